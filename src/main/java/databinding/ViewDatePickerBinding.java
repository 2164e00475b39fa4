/*
 * Binds the date picker layout, whose LinearLayout root holds an included legend row and a
 * CalendarView. bind finds both by id and wraps the legend through
 * ItemCalendarDayLegendBinding.bind. It throws with the resource name of the first id that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Holds the week-day legend and the calendar of the date picker view.
 */
public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCalendarDayLegendBinding legendLayout;

  @NonNull
  public final CalendarView vCalendar;

  private ViewDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCalendarDayLegendBinding legendLayout, @NonNull CalendarView vCalendar) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.vCalendar = vCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // layout's root, not parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.legendLayout;
      // The legend is held as a plain View because it is handed on to
      // ItemCalendarDayLegendBinding.bind, which casts it to LinearLayout.
      View legendLayout = TextUtils2.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.vCalendar;
      CalendarView vCalendar = TextUtils2.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }

      // The root cast and the nested bind both run only after both lookups succeed. A root or
      // legend of the wrong type therefore fails with a ClassCastException, not with the
      // missing-view message.
      return new ViewDatePickerBinding((LinearLayout) rootView,
          ItemCalendarDayLegendBinding.bind(legendLayout), vCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
