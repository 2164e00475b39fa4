/*
 * Gives typed access to seventeen children of one password layout with a ConstraintLayout root: a
 * continue button, three password fields with three eye icons, three Group helpers, a nested
 * toolbar binding and six text views. bind looks them up by id in the same alphabetical order as
 * the fields and throws on the first one absent. The toolbar is found as a plain view and wrapped
 * by ToolbarBinding.bind before the lookups continue. The public constructor builds an instance
 * from views the caller already holds, without any lookups.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import app.binding.ToolbarBinding;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the title, the three password fields with their eye icons, the error and condition texts, the field groups and the continue button of the password layout.
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
   * it references, so it switches a set of views together.
   */
  @NonNull
  public final Group gConfirm;

  @NonNull
  public final Group gNewPassword;

  @NonNull
  public final Group gPassword;

  @NonNull
  public final ImageView ivConfirmHideShow;

  @NonNull
  public final ImageView ivEnterHideShow;

  @NonNull
  public final ImageView ivHideShow;

  /**
   * A nested binding, so the toolbar's own children are reached through it instead of through
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvConfirmError;

  @NonNull
  public final MaterialTextView tvEnterError;

  @NonNull
  public final MaterialTextView tvPasswordConditions;

  @NonNull
  public final MaterialTextView tvPasswordLabel;

  @NonNull
  public final MaterialTextView tvResetPassword;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etPassword,
      @NonNull Group gConfirm,
      @NonNull Group gNewPassword,
      @NonNull Group gPassword,
      @NonNull ImageView ivConfirmHideShow,
      @NonNull ImageView ivEnterHideShow,
      @NonNull ImageView ivHideShow,
      @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView tvConfirmError,
      @NonNull MaterialTextView tvEnterError,
      @NonNull MaterialTextView tvPasswordConditions,
      @NonNull MaterialTextView tvPasswordLabel,
      @NonNull MaterialTextView tvResetPassword,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.gConfirm = gConfirm;
    this.gNewPassword = gNewPassword;
    this.gPassword = gPassword;
    this.ivConfirmHideShow = ivConfirmHideShow;
    this.ivEnterHideShow = ivEnterHideShow;
    this.ivHideShow = ivHideShow;
    this.toolbar = toolbar;
    this.tvConfirmError = tvConfirmError;
    this.tvEnterError = tvEnterError;
    this.tvPasswordConditions = tvPasswordConditions;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvResetPassword = tvResetPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup and the break keeps it, so the error names the first
    // absent view. For example, if the first six views are found but gPassword is not, the message
    // names gPassword and the ten later views, the toolbar included, are never searched.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = TextUtils2.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = TextUtils2.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = TextUtils2.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.gConfirm;
      Group gConfirm = TextUtils2.findChildViewById(rootView, id);
      if (gConfirm == null) {
        break missingId;
      }

      id = R.id.gNewPassword;
      Group gNewPassword = TextUtils2.findChildViewById(rootView, id);
      if (gNewPassword == null) {
        break missingId;
      }

      id = R.id.gPassword;
      Group gPassword = TextUtils2.findChildViewById(rootView, id);
      if (gPassword == null) {
        break missingId;
      }

      id = R.id.ivConfirmHideShow;
      ImageView ivConfirmHideShow = TextUtils2.findChildViewById(rootView, id);
      if (ivConfirmHideShow == null) {
        break missingId;
      }

      id = R.id.ivEnterHideShow;
      ImageView ivEnterHideShow = TextUtils2.findChildViewById(rootView, id);
      if (ivEnterHideShow == null) {
        break missingId;
      }

      id = R.id.ivHideShow;
      ImageView ivHideShow = TextUtils2.findChildViewById(rootView, id);
      if (ivHideShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarBinding.bind uses it; a null result still
      // breaks out with id naming toolbar.
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught here and pass straight out of this
      // method, skipping the missing-view message.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvConfirmError;
      MaterialTextView tvConfirmError = TextUtils2.findChildViewById(rootView, id);
      if (tvConfirmError == null) {
        break missingId;
      }

      id = R.id.tvEnterError;
      MaterialTextView tvEnterError = TextUtils2.findChildViewById(rootView, id);
      if (tvEnterError == null) {
        break missingId;
      }

      id = R.id.tvPasswordConditions;
      MaterialTextView tvPasswordConditions = TextUtils2.findChildViewById(rootView, id);
      if (tvPasswordConditions == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      MaterialTextView tvPasswordLabel = TextUtils2.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      MaterialTextView tvResetPassword = TextUtils2.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, btnContinue, etConfirmPassword, etNewPassword, etPassword, gConfirm, gNewPassword, gPassword, ivConfirmHideShow, ivEnterHideShow, ivHideShow, toolbar, tvConfirmError, tvEnterError, tvPasswordConditions, tvPasswordLabel, tvResetPassword, tvTitle);
    }
    // Turns the failing id into its resource name, ending in id/ plus the view's id name, so the
    // exception text identifies the view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
