/*
 * Binds a usage history row: inflate builds item_usage_history and hands the root to bind, which
 * resolves one image view and six text views by id and throws on the first one missing. The text
 * views form a left and a right column of top, middle and bottom lines. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the direction arrow and the texts of one usage history row.
 */
public final class ItemUsageHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHasIncoming;

  @NonNull
  public final MaterialTextView mtvLeftBottom;

  @NonNull
  public final MaterialTextView mtvLeftMiddle;

  @NonNull
  public final MaterialTextView mtvLeftTop;

  @NonNull
  public final MaterialTextView mtvRightBottom;

  @NonNull
  public final MaterialTextView mtvRightMiddle;

  @NonNull
  public final MaterialTextView mtvRightTop;

  /**
   * Public, unlike in the sustainability bindings, so a binding can be built directly from views
   * that never went through bind's checks.
   */
  public ItemUsageHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHasIncoming, @NonNull MaterialTextView mtvLeftBottom, @NonNull MaterialTextView mtvLeftMiddle, @NonNull MaterialTextView mtvLeftTop, @NonNull MaterialTextView mtvRightBottom, @NonNull MaterialTextView mtvRightMiddle, @NonNull MaterialTextView mtvRightTop) {
    this.rootView = rootView;
    this.ivHasIncoming = ivHasIncoming;
    this.mtvLeftBottom = mtvLeftBottom;
    this.mtvLeftMiddle = mtvLeftMiddle;
    this.mtvLeftTop = mtvLeftTop;
    this.mtvRightBottom = mtvRightBottom;
    this.mtvRightMiddle = mtvRightMiddle;
    this.mtvRightTop = mtvRightTop;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivHasIncoming first, then the left column from bottom to top, then the right
    // column from bottom to top; id keeps the last one tried, so a break leaves the missing view's
    // id.
    missingId: {
      id = R.id.ivHasIncoming;
      AppCompatImageView ivHasIncoming = TextUtils2.findChildViewById(rootView, id);
      if (ivHasIncoming == null) {
        break missingId;
      }

      id = R.id.mtvLeftBottom;
      MaterialTextView mtvLeftBottom = TextUtils2.findChildViewById(rootView, id);
      if (mtvLeftBottom == null) {
        break missingId;
      }

      id = R.id.mtvLeftMiddle;
      MaterialTextView mtvLeftMiddle = TextUtils2.findChildViewById(rootView, id);
      if (mtvLeftMiddle == null) {
        break missingId;
      }

      id = R.id.mtvLeftTop;
      MaterialTextView mtvLeftTop = TextUtils2.findChildViewById(rootView, id);
      if (mtvLeftTop == null) {
        break missingId;
      }

      id = R.id.mtvRightBottom;
      MaterialTextView mtvRightBottom = TextUtils2.findChildViewById(rootView, id);
      if (mtvRightBottom == null) {
        break missingId;
      }

      id = R.id.mtvRightMiddle;
      MaterialTextView mtvRightMiddle = TextUtils2.findChildViewById(rootView, id);
      if (mtvRightMiddle == null) {
        break missingId;
      }

      id = R.id.mtvRightTop;
      MaterialTextView mtvRightTop = TextUtils2.findChildViewById(rootView, id);
      if (mtvRightTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUsageHistoryBinding((ConstraintLayout) rootView, ivHasIncoming, mtvLeftBottom, mtvLeftMiddle, mtvLeftTop, mtvRightBottom, mtvRightMiddle, mtvRightTop);
    }
    // With ivHasIncoming present but mtvRightTop absent, the six earlier lookups succeed and the
    // message ends in id/mtvRightTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
