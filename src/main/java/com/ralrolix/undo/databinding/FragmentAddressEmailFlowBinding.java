/*
 * Gives typed access to the back icon, progress text, scroll container, five address fields,
 * spacer and next button of one order-flow layout. bind looks the ten children up by id in the
 * same order as the fields are declared and throws on the first one not found. The public
 * constructor lets callers assemble an instance from views they already hold, without any of these
 * lookups.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.keyboard_offset_scroll_view.KeyboardOffsetNestedScrollView;

/**
 * Holds the progress, the address fields and the next button of the order's address layout.
 */
public final class FragmentAddressEmailFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvProgress;

  @NonNull
  public final KeyboardOffsetNestedScrollView nsvContent;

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
  public final Space sBottom;

  @NonNull
  public final MaterialButton btnNext;

  public FragmentAddressEmailFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackButton,
      @NonNull MaterialTextView tvProgress,
      @NonNull KeyboardOffsetNestedScrollView nsvContent,
      @NonNull TextInputEditText etStreetName,
      @NonNull TextInputEditText etStreetNumber,
      @NonNull TextInputEditText etStreetBox,
      @NonNull TextInputEditText etZipCode,
      @NonNull TextInputEditText etCity,
      @NonNull Space sBottom,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvProgress = tvProgress;
    this.nsvContent = nsvContent;
    this.etStreetName = etStreetName;
    this.etStreetNumber = etStreetNumber;
    this.etStreetBox = etStreetBox;
    this.etZipCode = etZipCode;
    this.etCity = etCity;
    this.sBottom = sBottom;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressEmailFlowBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being searched, and a break leaves it there. So if
    // ivBackButton, tvProgress and nsvContent are found but etStreetName is not, the exception
    // names etStreetName and the six remaining views are never searched.
    missingId: {
      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      MaterialTextView tvProgress = TextUtils2.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      KeyboardOffsetNestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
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

      // The spacer is required like every other view, so a layout without it fails here even
      // though it only takes up space.
      id = R.id.sBottom;
      Space sBottom = TextUtils2.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = TextUtils2.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new FragmentAddressEmailFlowBinding((LinearLayout) rootView, ivBackButton, tvProgress, nsvContent, etStreetName, etStreetNumber, etStreetBox, etZipCode, etCity, sBottom, btnNext);
    }
    // Resolves the failing id to its resource name, ending in id/ plus the view's id name, for the
    // message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
