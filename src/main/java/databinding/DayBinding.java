/*
 * Binds a calendar day cell: bind resolves bgStart, bgEnd and tvDay in that order under a
 * FrameLayout root and throws naming the first one missing. bind is the only factory, so the cell
 * view is built elsewhere; DayViewContainer takes the resulting binding and passes its root to the
 * calendar's ViewContainer.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds a day cell of the date picker's calendar: the day number and the two halves of the
 * selection strip behind it.
 */
public final class DayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgStart;

  @NonNull
  public final View bgEnd;

  @NonNull
  public final TextView tvDay;

  private DayBinding(@NonNull FrameLayout rootView, @NonNull View bgStart, @NonNull View bgEnd,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.bgStart = bgStart;
    this.bgEnd = bgEnd;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgStart;
      View bgStart = TextUtils2.findChildViewById(rootView, id);
      if (bgStart == null) {
        break missingId;
      }

      id = R.id.bgEnd;
      View bgEnd = TextUtils2.findChildViewById(rootView, id);
      if (bgEnd == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = TextUtils2.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException unless
      // the root is a FrameLayout.
      return new DayBinding((FrameLayout) rootView, bgStart, bgEnd, tvDay);
    }
    // With only tvDay missing, both background lookups succeed and the message ends in id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
