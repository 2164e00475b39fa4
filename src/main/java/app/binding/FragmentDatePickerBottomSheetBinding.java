/*
 * Binds the date picker sheet layout: bind fetches four required children under a given root in a
 * fixed order and returns them with the root in a holder of final fields, throwing on the first
 * one absent. The private constructor leaves bind as the only way to get an instance, so every
 * field of a holder has passed a null check.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.ralrolix.undo.brandbook.date_picker_view.DatePickerView;

/**
 * Holds the date picker sheet: the back button, the chosen period, the calendar and the confirm button.
 */
public final class FragmentDatePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvPeriodCustom;

  @NonNull
  public final DatePickerView dpvCalendar;

  @NonNull
  public final MaterialButton btnConfirm;

  private FragmentDatePickerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton,
      @NonNull TextView tvPeriodCustom, @NonNull DatePickerView dpvCalendar, @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvPeriodCustom = tvPeriodCustom;
    this.dpvCalendar = dpvCalendar;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast; the value is
   * the same root given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Search order is ivBackButton, tvPeriodCustom, dpvCalendar, btnConfirm; id is overwritten
   * before each search so that on a break it names the view that failed.
   */
  @NonNull
  public static FragmentDatePickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvPeriodCustom;
      TextView tvPeriodCustom = TextUtils2.findChildViewById(rootView, id);
      if (tvPeriodCustom == null) {
        break missingId;
      }

      id = R.id.dpvCalendar;
      DatePickerView dpvCalendar = TextUtils2.findChildViewById(rootView, id);
      if (dpvCalendar == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new FragmentDatePickerBottomSheetBinding((LinearLayout) rootView, ivBackButton, tvPeriodCustom,
          dpvCalendar, btnConfirm);
    }
    // Example: with dpvCalendar absent the block breaks while id is R.id.dpvCalendar, so the
    // message names that entry and btnConfirm is never searched. This local may share the label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
