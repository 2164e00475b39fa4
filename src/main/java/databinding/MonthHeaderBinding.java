/*
 * Wraps a layout whose root is itself the month text view, so rootView and tvMonth always refer to
 * the same object.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the month header of the date picker's calendar, a single text view.
 */
public final class MonthHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMonth;

  private MonthHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthHeaderBinding bind(@NonNull View rootView) {
    // Both fields come from casting the one root. A root that is not a TextView throws a
    // ClassCastException, and no id is ever looked up.
    TextView tvMonth = (TextView) rootView;
    return new MonthHeaderBinding((TextView) rootView, tvMonth);
  }
}
