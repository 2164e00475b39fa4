/*
 * Binds a frame to the pager it contains. A binding is produced either from the constructor or
 * from bind, which fails fast when the pager is absent and exposes the frame through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds a FrameLayout root and its ViewPager2 (id vpContainer).
 */
public final class PagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  public PagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // With only one child to check, a plain if replaces the labeled-break pattern, yet the
    // exception text matches the other bindings.
    int id = R.id.vpContainer;
    ViewPager2 pager = TextUtils2.findChildViewById(rootView, id);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The frame cast runs only after the pager was found, and a root that is not a FrameLayout
    // throws ClassCastException.
    return new PagerBinding((FrameLayout) rootView, pager);
  }
}
