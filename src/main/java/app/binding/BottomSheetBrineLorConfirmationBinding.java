/*
 * Binds the SIM swap confirmation sheet. bind looks up six required children in the order ivClose,
 * tvTitle, tvMsisdn, tvText, btnPositive, btnNegative and passes them, with the root cast to
 * LinearLayout, to the constructor. Callers then read the public final fields, which stay fixed
 * for the binding's life. The first child that cannot be found ends the search with a
 * NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of bottom_sheet_sim_swap_confirmation: the confirmation of a SIM swap.
 */
public final class BottomSheetBrineLorConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvMsisdn;

  @NonNull
  public final MaterialTextView tvText;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  /**
   * Stores the views as given, without checks; only bind guarantees that none of them is null.
   */
  public BottomSheetBrineLorConfirmationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvMsisdn, @NonNull MaterialTextView tvText, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMsisdn = tvMsisdn;
    this.tvText = tvText;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBrineLorConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps straight to the error after it, with id still holding the
    // failed lookup's ID.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMsisdn;
      MaterialTextView tvMsisdn = TextUtils2.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = TextUtils2.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = TextUtils2.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = TextUtils2.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new BottomSheetBrineLorConfirmationBinding((LinearLayout) rootView, ivClose, tvTitle, tvMsisdn, tvText, btnPositive, btnNegative);
    }
    // The message uses the full resource name, for example one ending in id/tvMsisdn when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
