/*
 * Wraps an inflated account settings view and exposes its back button, e-mail and password texts,
 * the change and edit links, the delete-account text and a Group named gPassword. The constructor
 * is private, so bind is the only entry point. It checks all seven children in order and returns a
 * binding only when each is present; otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the e-mail and password rows of the account settings screen, with their change links and the delete-account link.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views are shown or hidden together.
   */
  @NonNull
  public final Group gPassword;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView mtvDeleteAccount;

  @NonNull
  public final MaterialTextView tvChangePassword;

  @NonNull
  public final MaterialTextView tvEditEmail;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvPassword;

  /**
   * Private, so instances exist only after bind has found every view and no field can be null.
   */
  private FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group gPassword, @NonNull ImageView ivBackButton, @NonNull MaterialTextView mtvDeleteAccount, @NonNull MaterialTextView tvChangePassword, @NonNull MaterialTextView tvEditEmail, @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvPassword) {
    this.rootView = rootView;
    this.gPassword = gPassword;
    this.ivBackButton = ivBackButton;
    this.mtvDeleteAccount = mtvDeleteAccount;
    this.tvChangePassword = tvChangePassword;
    this.tvEditEmail = tvEditEmail;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. With tvEditEmail and tvEmail both missing, id is
    // R.id.tvEditEmail when the block exits, and that name appears in the message.
    missingId: {
      id = R.id.gPassword;
      Group gPassword = TextUtils2.findChildViewById(rootView, id);
      if (gPassword == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.mtvDeleteAccount;
      MaterialTextView mtvDeleteAccount = TextUtils2.findChildViewById(rootView, id);
      if (mtvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      MaterialTextView tvChangePassword = TextUtils2.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      MaterialTextView tvEditEmail = TextUtils2.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = TextUtils2.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      MaterialTextView tvPassword = TextUtils2.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // though every child was found.
      return new FragmentAccountSettingsBinding((ConstraintLayout) rootView, gPassword, ivBackButton, mtvDeleteAccount, tvChangePassword, tvEditEmail, tvEmail, tvPassword);
    }
    // The local missingId shares its name with the block label, which Java allows because labels
    // live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
