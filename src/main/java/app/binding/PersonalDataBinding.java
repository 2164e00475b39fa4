/*
 * Binds an already inflated personal data screen: a confirm button, a nested toolbar binding, six
 * plain text views and a material title. bind walks a fixed list of ids under the given root,
 * stops at the first id it cannot find and reports it by resource name in a NullPointerException.
 * The toolbar is handled differently from the rest: its view is found, wrapped by
 * ToolbarBinding.bind, and that nested binding is stored in place of the raw view. The guidelines
 * gStart and gEnd must also be present for bind to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PersonalDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Holds the nested binding built from the toolbar view, so the toolbar's children are reached
   * through this object rather than through rootView.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDataLabel;

  @NonNull
  public final TextView tvEditPersonalData;

  @NonNull
  public final TextView tvPersonalData;

  @NonNull
  public final MaterialTextView tvTitle;

  public PersonalDataBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvChange,
      @NonNull TextView tvDataLabel, @NonNull TextView tvEditPersonalData,
      @NonNull TextView tvPersonalData, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvChange = tvChange;
    this.tvDataLabel = tvDataLabel;
    this.tvEditPersonalData = tvEditPersonalData;
    this.tvPersonalData = tvPersonalData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // that was tried.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Both guidelines are checked for presence; a layout without either one fails here, before
      // any text view is looked up.
      id = R.id.gEnd;
      Guideline gEnd = TextUtils2.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.gStart;
      Guideline gStart = TextUtils2.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining text views are checked. Any exception it
      // raises therefore surfaces first, and the missing-id message below is not produced for it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = TextUtils2.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = TextUtils2.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = TextUtils2.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDataLabel;
      TextView tvDataLabel = TextUtils2.findChildViewById(rootView, id);
      if (tvDataLabel == null) {
        break missingId;
      }

      id = R.id.tvEditPersonalData;
      TextView tvEditPersonalData = TextUtils2.findChildViewById(rootView, id);
      if (tvEditPersonalData == null) {
        break missingId;
      }

      id = R.id.tvPersonalData;
      TextView tvPersonalData = TextUtils2.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Argument order must match the constructor, where
      // several adjacent TextView parameters share a type and could be swapped without a compile
      // error.
      return new PersonalDataBinding((ConstraintLayout) rootView, btnConfirm,
          binding_toolbar, tvAddress, tvAddressLabel, tvChange, tvDataLabel, tvEditPersonalData,
          tvPersonalData, tvTitle);
    }
    // For example, if tvChange is absent, id is R.id.tvChange at the break, and the exception text
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
