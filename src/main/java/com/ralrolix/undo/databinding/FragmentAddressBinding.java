/*
 * Gives typed access to the ten children of an edit-address layout: a spacer, the next button,
 * five address fields, the back icon, a scroll container and the title. bind looks them up by id
 * in a fixed order, from bottomSpace to titleText, and throws on the first one that is absent, so
 * a layout missing any of them cannot produce a binding. The binding stores only these references
 * and the root, and getRoot hands back the root that bind received.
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
 * Holds the address fields, the title and the save button of the edit-address screen.
 */
public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound like the other views even though a Space draws nothing, so the layout must still contain
   * it or bind fails.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etStreetBox;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetNumber;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final KeyboardOffsetNestedScrollView nsvContent;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace, @NonNull MaterialButton btnNext, @NonNull TextInputEditText etCity, @NonNull TextInputEditText etStreetBox, @NonNull TextInputEditText etStreetName, @NonNull TextInputEditText etStreetNumber, @NonNull TextInputEditText etZipCode, @NonNull AppCompatImageView ivBackButton, @NonNull KeyboardOffsetNestedScrollView nsvContent, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnNext = btnNext;
    this.etCity = etCity;
    this.etStreetBox = etStreetBox;
    this.etStreetName = etStreetName;
    this.etStreetNumber = etStreetNumber;
    this.etZipCode = etZipCode;
    this.ivBackButton = ivBackButton;
    this.nsvContent = nsvContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten right before each lookup and the break leaves it unchanged, so after a
    // null result it still names the view that failed. For example, with bottomSpace, btnNext and
    // etCity present but etStreetBox absent, the error names etStreetBox and the six later views
    // are never searched.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = TextUtils2.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = TextUtils2.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = TextUtils2.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etStreetBox;
      TextInputEditText etStreetBox = TextUtils2.findChildViewById(rootView, id);
      if (etStreetBox == null) {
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

      id = R.id.etZipCode;
      TextInputEditText etZipCode = TextUtils2.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      KeyboardOffsetNestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = TextUtils2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must itself be a
      // LinearLayout or the cast throws.
      return new FragmentAddressBinding((LinearLayout) rootView, bottomSpace, btnNext, etCity, etStreetBox, etStreetName, etStreetNumber, etZipCode, ivBackButton, nsvContent, titleText);
    }
    // getResourceName converts the failing id into its full resource name, ending in id/ plus the
    // view's id name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
