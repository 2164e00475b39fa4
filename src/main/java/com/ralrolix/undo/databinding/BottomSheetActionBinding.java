/*
 * View binding for the action bottom sheet. bind finds six views under the given root in a fixed
 * order: the three buttons, the close icon, the subtitle, then the title. It keeps them, with the
 * root, in final fields. A missing view ends the labeled block early and becomes a
 * NullPointerException naming its resource, so every binding has all its fields filled. Both
 * negative buttons are bound every time; this class does not choose which one is shown.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the texts, the three buttons and the close icon of the action bottom sheet layout.
 */
public final class BottomSheetActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegativeFilled;

  @NonNull
  public final MaterialButton btnNegativeOutline;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  public BottomSheetActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegativeFilled,
      @NonNull MaterialButton btnNegativeOutline,
      @NonNull MaterialButton btnPositive,
      @NonNull AppCompatImageView ivClose,
      @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegativeFilled = btnNegativeFilled;
    this.btnNegativeOutline = btnNegativeOutline;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    // break missingId jumps past the return to the throw below, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.btnNegativeFilled;
      MaterialButton btnNegativeFilled = TextUtils2.findChildViewById(rootView, id);
      if (btnNegativeFilled == null) {
        break missingId;
      }

      id = R.id.btnNegativeOutline;
      MaterialButton btnNegativeOutline = TextUtils2.findChildViewById(rootView, id);
      if (btnNegativeOutline == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = TextUtils2.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = TextUtils2.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new BottomSheetActionBinding((ConstraintLayout) rootView, btnNegativeFilled, btnNegativeOutline, btnPositive, ivClose, tvSubtitle, tvTitle);
    }
    // getResourceName turns the failed int ID into its package:type/entry name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
