/*
 * Gathers the views of one device card so callers can set its texts and reach the delete icon
 * without lookups. The public constructor only stores the five references it receives in final
 * fields, and getRoot returns the stored ConstraintLayout, so the caller must find every view
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one device card: its name, total and average emission and the delete icon. Built by
 * DeviceCardInflater.
 */
public final class ItemDeviceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MaterialTextView mtvDeviceModel;

  @NonNull
  public final MaterialTextView mtvTotalAverage;

  @NonNull
  public final MaterialTextView mtvTotalSum;

  public ItemDeviceCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull MaterialTextView mtvDeviceModel, @NonNull MaterialTextView mtvTotalAverage,
      @NonNull MaterialTextView mtvTotalSum) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.mtvDeviceModel = mtvDeviceModel;
    this.mtvTotalAverage = mtvTotalAverage;
    this.mtvTotalSum = mtvTotalSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
