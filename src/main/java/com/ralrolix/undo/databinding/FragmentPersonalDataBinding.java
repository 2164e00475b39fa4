/*
 * Wraps the personal data layout, rooted at a CoordinatorLayout, with its app bar, progress text,
 * back button, scrolling content, three text inputs and next button. bind finds each one by id
 * under the root in field order. It throws a NullPointerException naming the first id that returns
 * null, and otherwise builds the binding with the root cast to CoordinatorLayout. Unlike the
 * alphabetical lookups in the Tariff tab binding, the order here follows the fields, so the
 * reported missing view is the earliest one listed.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.keyboard_offset_scroll_view.KeyboardOffsetNestedScrollView;

/**
 * Holds the app bar, the name and birth date fields and the next button of the personal data layout.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * AppBarLayout coordinates its scrolling through a CoordinatorLayout parent, and the root here
   * is one, but this binding only stores the reference and configures no behavior.
   */
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final MaterialTextView tvProgress;

  @NonNull
  public final AppCompatImageView ivBackButton;

  /**
   * The scrolling content container; the binding does no keyboard or scroll setup of its own and
   * only hands the view out.
   */
  @NonNull
  public final KeyboardOffsetNestedScrollView nsvContent;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * Same class as the name fields; the binding sets no input type, formatter or picker on it.
   */
  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final MaterialButton btnNext;

  public FragmentPersonalDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abl,
      @NonNull MaterialTextView tvProgress,
      @NonNull AppCompatImageView ivBackButton,
      @NonNull KeyboardOffsetNestedScrollView nsvContent,
      @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etBirthDate,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.abl = abl;
    this.tvProgress = tvProgress;
    this.ivBackButton = ivBackButton;
    this.nsvContent = nsvContent;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etBirthDate = etBirthDate;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so a break leaves the failed id in place for the
    // message after the block.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      MaterialTextView tvProgress = TextUtils2.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      id = R.id.etFirstName;
      TextInputEditText etFirstName = TextUtils2.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = TextUtils2.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = TextUtils2.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = TextUtils2.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three TextInputEditText arguments
      // share a type, so swapping them would still compile but bind the wrong fields.
      return new FragmentPersonalDataBinding((CoordinatorLayout) rootView, abl, tvProgress, ivBackButton, nsvContent, etFirstName, etLastName, etBirthDate, btnNext);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
