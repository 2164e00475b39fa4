/*
 * Gives typed access to the close icon, the three text views and the button of one sheet layout.
 * Both inflate overloads create the view tree and then hand its root to bind, which looks each
 * child up by id in a fixed order and throws on the first one not found. bind can also be called
 * directly on a root that is already inflated.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the add-wearable sheet: its close button, the type, brand and model fields and the add button.
 */
public final class BottomSheetZenreNixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialTextView mtvType;

  @NonNull
  public final MaterialTextView mtvBrand;

  @NonNull
  public final MaterialTextView mtvModel;

  @NonNull
  public final MaterialButton btnZenreNix;

  private BottomSheetZenreNixBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull MaterialTextView mtvType, @NonNull MaterialTextView mtvBrand, @NonNull MaterialTextView mtvModel, @NonNull MaterialButton btnZenreNix) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mtvType = mtvType;
    this.mtvBrand = mtvBrand;
    this.mtvModel = mtvModel;
    this.btnZenreNix = btnZenreNix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZenreNixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZenreNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always left to the step below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_wearable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZenreNixBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, if mtvType is found but mtvBrand is not, the error names mtvBrand, and mtvModel and
    // btnZenreNix are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mtvType;
      MaterialTextView mtvType = TextUtils2.findChildViewById(rootView, id);
      if (mtvType == null) {
        break missingId;
      }

      id = R.id.mtvBrand;
      MaterialTextView mtvBrand = TextUtils2.findChildViewById(rootView, id);
      if (mtvBrand == null) {
        break missingId;
      }

      id = R.id.mtvModel;
      MaterialTextView mtvModel = TextUtils2.findChildViewById(rootView, id);
      if (mtvModel == null) {
        break missingId;
      }

      id = R.id.btnZenreNix;
      MaterialButton btnZenreNix = TextUtils2.findChildViewById(rootView, id);
      if (btnZenreNix == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new BottomSheetZenreNixBinding((LinearLayout) rootView, ivClose, mtvType, mtvBrand, mtvModel, btnZenreNix);
    }
    // Turns the numeric id into its resource name, which ends in id/ plus the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
