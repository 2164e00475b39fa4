/*
 * Binds the shimmer placeholder to its single required LinearLayout under a FrameLayout root. bind
 * is its only factory, so it always works on a view tree that was already built somewhere else.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the placeholder shown while the SIM cards load.
 */
public final class LayoutShimmerMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  public LayoutShimmerMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = TextUtils2.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Reached only when llMain was found; the root cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new LayoutShimmerMainBinding((FrameLayout) rootView, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
