/*
 * Wraps a row whose whole layout is one TextView: bind checks the root for null and casts it
 * without any child lookups, and inflate always goes through bind.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import be.undo.app.R;

/**
 * Holds the single text view of a date picker row.
 */
public final class ItemDatePickerBinding implements ViewBinding {
  /**
   * Public, so it can be read without calling getRoot.
   */
  @NonNull
  public final TextView rootView;

  private ItemDatePickerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only way bind can fail; the cast itself throws
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemDatePickerBinding((TextView) rootView);
  }
}
