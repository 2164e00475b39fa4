/*
 * Groups a coordinator layout root with two image views and returns that root from getRoot.
 * Construction only stores the passed views; no lookup happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorImagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  public CoordinatorImagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
