package com.ralrolix.undo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the close button and the web view of a web page with its close button on the right.
 */
public final class FragmentWebViewWithToolbarRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final WebView webView;

  public FragmentWebViewWithToolbarRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewWithToolbarRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = TextUtils2.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewWithToolbarRightBinding((LinearLayout) rootView, ivBackButton, webView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
