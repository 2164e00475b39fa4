/*
 * Binds a ConstraintLayout holding a single WebView, exposing the WebView as a field and returning
 * the layout from getRoot.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.undo.app.R;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  public WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // Only one id is checked, yet the labeled-block pattern is kept, so the missing-view message
    // has the same form as in the other bindings.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = TextUtils2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast happens after the WebView was found, and any other root type throws
      // ClassCastException.
      return new WebContentBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only when the webView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
