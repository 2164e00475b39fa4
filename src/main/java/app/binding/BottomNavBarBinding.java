/*
 * Pairs a LinearLayout root with the brandbook BottomNavigationBar it contains. There is no bind
 * or inflate method here, so callers must build it through the constructor, passing both views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavBar;

  public BottomNavBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavBar) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
