/*
 * Keeps a ConstraintLayout root together with an ImageView and a WebView as public fields, and
 * getRoot returns that same root. Nothing here finds or checks a view: the constructor stores
 * exactly the three references it is given, so they must be looked up before it is called, and the
 * @NonNull marks are hints rather than runtime checks.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the back button and the web view of the web page layout with a toolbar; the fragment
 * looks the views up itself and passes them in.
 */
public final class FragmentWebViewWithToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final WebView webView;

  public FragmentWebViewWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
