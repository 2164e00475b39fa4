/*
 * Wraps the legend row's root LinearLayout and exposes no child views, so the legend's contents
 * cannot be reached through this binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the row of the seven week-day initials above the date picker's calendar.
 */
public final class ItemCalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No lookup happens here: bind only casts, so a root that is not a LinearLayout throws a
   * ClassCastException.
   */
  @NonNull
  public static ItemCalendarDayLegendBinding bind(@NonNull View rootView) {
    return new ItemCalendarDayLegendBinding((LinearLayout) rootView);
  }
}
