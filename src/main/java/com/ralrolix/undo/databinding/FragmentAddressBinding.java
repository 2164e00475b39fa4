package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_address: the shipping address form of a SIM swap.
 */
public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetNumber;

  @NonNull
  public final TextInputEditText etStreetBox;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final FrameLayout bottomSpace;

  @NonNull
  public final MaterialButton btnNext;

  public FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBackButton, @NonNull NestedScrollView nsvContent, @NonNull TextInputEditText etStreetName, @NonNull TextInputEditText etStreetNumber, @NonNull TextInputEditText etStreetBox, @NonNull TextInputEditText etZipCode, @NonNull TextInputEditText etCity, @NonNull FrameLayout bottomSpace, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.nsvContent = nsvContent;
    this.etStreetName = etStreetName;
    this.etStreetNumber = etStreetNumber;
    this.etStreetBox = etStreetBox;
    this.etZipCode = etZipCode;
    this.etCity = etCity;
    this.bottomSpace = bottomSpace;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      TextInputEditText etStreetName = TextUtils2.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      TextInputEditText etStreetNumber = TextUtils2.findChildViewById(rootView, id);
      if (etStreetNumber == null) {
        break missingId;
      }

      id = R.id.etStreetBox;
      TextInputEditText etStreetBox = TextUtils2.findChildViewById(rootView, id);
      if (etStreetBox == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = TextUtils2.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = TextUtils2.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      FrameLayout bottomSpace = TextUtils2.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = TextUtils2.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentAddressBinding((LinearLayout) rootView, ivBackButton, nsvContent, etStreetName, etStreetNumber, etStreetBox, etZipCode, etCity, bottomSpace, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
