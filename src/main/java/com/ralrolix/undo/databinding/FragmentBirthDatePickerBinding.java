/*
 * Gives typed access to the three RecyclerView wheels and the confirm button of one picker layout.
 * bind finds them by id (day, month, year, then the button) and throws naming the first one
 * missing. The public constructor builds an instance from given views without any lookup.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the day, month and year wheels and the confirm button of the birth date picker layout.
 */
public final class FragmentBirthDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDayPicker;

  @NonNull
  public final RecyclerView rvMonthPicker;

  @NonNull
  public final RecyclerView rvYearPicker;

  @NonNull
  public final MaterialButton btnConfirm;

  public FragmentBirthDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDayPicker,
      @NonNull RecyclerView rvMonthPicker,
      @NonNull RecyclerView rvYearPicker,
      @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.rvDayPicker = rvDayPicker;
    this.rvMonthPicker = rvMonthPicker;
    this.rvYearPicker = rvYearPicker;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Since id is assigned before each search and the break leaves it untouched, a missing
    // rvMonthPicker yields an error naming rvMonthPicker, and rvYearPicker and btnConfirm are
    // never searched.
    missingId: {
      id = R.id.rvDayPicker;
      RecyclerView rvDayPicker = TextUtils2.findChildViewById(rootView, id);
      if (rvDayPicker == null) {
        break missingId;
      }

      id = R.id.rvMonthPicker;
      RecyclerView rvMonthPicker = TextUtils2.findChildViewById(rootView, id);
      if (rvMonthPicker == null) {
        break missingId;
      }

      id = R.id.rvYearPicker;
      RecyclerView rvYearPicker = TextUtils2.findChildViewById(rootView, id);
      if (rvYearPicker == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All four views were found by this point; the root must itself be a LinearLayout for the
      // cast to succeed.
      return new FragmentBirthDatePickerBinding((LinearLayout) rootView, rvDayPicker, rvMonthPicker, rvYearPicker, btnConfirm);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
