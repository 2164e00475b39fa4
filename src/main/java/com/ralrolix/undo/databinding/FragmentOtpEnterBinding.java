/*
 * Wraps the code-entry layout, rooted at a ConstraintLayout, and its five required views: the
 * resend button, back button, error text, title and the OtpProgressView. bind looks them up in
 * that order under the given root and throws a NullPointerException naming the first missing id.
 * Otherwise it passes them to the constructor with the root cast to ConstraintLayout.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.progress.OtpProgressView;

/**
 * Holds the back button, the title, the code row, its error text and the resend button of the code layout.
 */
public final class FragmentOtpEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResend;

  /**
   * A plain ImageView here, while the personal data and portfolio bindings hold their back buttons
   * as AppCompatImageView.
   */
  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvErrorText;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The code row is a single OtpProgressView; this binding sets no length, value or listener on
   * it.
   */
  @NonNull
  public final OtpProgressView vOtp;

  public FragmentOtpEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResend,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialTextView tvErrorText,
      @NonNull MaterialTextView tvTitle,
      @NonNull OtpProgressView vOtp) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.ivBackButton = ivBackButton;
    this.tvErrorText = tvErrorText;
    this.tvTitle = tvTitle;
    this.vOtp = vOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpEnterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to the id just tried, which the code
    // below turns into a resource name for the exception.
    missingId: {
      id = R.id.btnResend;
      MaterialButton btnResend = TextUtils2.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      MaterialTextView tvErrorText = TextUtils2.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOtp;
      OtpProgressView vOtp = TextUtils2.findChildViewById(rootView, id);
      if (vOtp == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException, and
      // only after all five lookups have passed.
      return new FragmentOtpEnterBinding((ConstraintLayout) rootView, btnResend, ivBackButton, tvErrorText, tvTitle, vOtp);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
