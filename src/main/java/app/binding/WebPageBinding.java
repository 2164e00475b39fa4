/*
 * Binds a web page screen made of a ConstraintLayout root, a back button image and a WebView. bind
 * requires four children in order (back button, logo, toolbar and WebView) and throws naming the
 * first one absent. The logo and toolbar must exist but are not stored.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.undo.app.R;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView backButton = TextUtils2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = TextUtils2.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A plain appcompat Toolbar found directly, unlike the screens that wrap their toolbar in
      // ToolbarBinding. The back button is looked up from the page root instead.
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = TextUtils2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only three views reach the constructor, and the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new WebPageBinding((ConstraintLayout) rootView, backButton, webView);
    }
    // Example: if ivLogo is absent, the back button check passes and id stays at R.id.ivLogo for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
