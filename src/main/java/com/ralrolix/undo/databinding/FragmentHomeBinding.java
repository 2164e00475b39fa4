/*
 * Wraps the home layout's root and its two required children so callers reach them without
 * repeated lookups. bind finds the container, then the navigator, under the given root. It then
 * either builds the binding with the root cast to ConstraintLayout or throws, naming the first id
 * it could not find.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar;

/**
 * Holds the tab container and the bottom navigation bar of the home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationBar navigator;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull BottomNavigationBar navigator) {
    this.rootView = rootView;
    this.container = container;
    this.navigator = navigator;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the code after the block can name that view; when both views are found, the return skips
    // the throw.
    missingId: {
      id = R.id.container;
      FrameLayout container = TextUtils2.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navigator;
      BottomNavigationBar navigator = TextUtils2.findChildViewById(rootView, id);
      if (navigator == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, container, navigator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
