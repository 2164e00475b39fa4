/*
 * Holds a linear layout root together with an action button, a navigation image button and an icon
 * image view. It stores only what its constructor receives and returns the root from getRoot, as
 * ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton imNavigation;

  @NonNull
  public final ImageView ivIcon;

  public LinearButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageButton imNavigation, @NonNull ImageView ivIcon) {
    // No lookup happens here; callers must find each view first.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imNavigation = imNavigation;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
