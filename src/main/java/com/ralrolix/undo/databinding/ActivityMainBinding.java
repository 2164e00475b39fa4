/*
 * View binding for the main activity. bind looks up the loader background and the loader image by
 * ID under the given root and wraps them together with the root, cast to ConstraintLayout. The
 * lookups run in order. The first one that finds nothing breaks out of the labeled block, and the
 * exception names that view's resource. A caller gets either a complete binding or an exception,
 * never one that is partly filled.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the root, the loader background and the loader image of the main activity layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View ivProgressBackground;

  @NonNull
  public final AppCompatImageView pbLoader;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivProgressBackground,
      @NonNull AppCompatImageView pbLoader) {
    this.rootView = rootView;
    this.ivProgressBackground = ivProgressBackground;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.iv_progress_background;
      View ivProgressBackground = TextUtils2.findChildViewById(rootView, id);
      if (ivProgressBackground == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      AppCompatImageView pbLoader = TextUtils2.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      // The cast needs a root that is a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivProgressBackground, pbLoader);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact ID
    // that was missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
