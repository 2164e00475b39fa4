/*
 * Binds a contact-entry screen with email and phone inputs, their clear buttons, a phone input
 * layout and error text, a tab layout, a continue button, several texts and an included toolbar.
 * bind resolves the children in a fixed order and builds the toolbar's nested ToolbarBinding along
 * the way. It stops at the first missing id and throws with that id's resource name. Constructor
 * parameters carry descriptive names, while the fields keep the layout's id-style names, so
 * callers read the id-style fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PhoneEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageButton ibClearEmail;

  @NonNull
  public final ImageButton ibClearPhone;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvOrderWithItsme;

  @NonNull
  public final MaterialTextView tvPhoneError;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout vgPhoneLayout;

  /**
   * Parameter names differ from field names: for example, continueButton is stored as btnContinue
   * and phoneLayout as vgPhoneLayout. Match arguments by position, not by name.
   */
  public PhoneEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText phoneInput,
      @NonNull ImageButton clearEmailButton, @NonNull ImageButton clearPhoneButton,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView orderWithItsmeText, @NonNull MaterialTextView phoneErrorText,
      @NonNull TextView contentText, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout phoneLayout) {
    this.rootView = rootView;
    this.btnContinue = continueButton;
    this.etEmail = emailInput;
    this.etPhone = phoneInput;
    this.ibClearEmail = clearEmailButton;
    this.ibClearPhone = clearPhoneButton;
    this.phoneInputLayout = phoneInputLayout;
    this.toolbar = toolbar;
    this.tvOrderWithItsme = orderWithItsmeText;
    this.tvPhoneError = phoneErrorText;
    this.contentText = contentText;
    this.tabLayout = tabLayout;
    this.vgPhoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEntryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that was not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button continueButton = TextUtils2.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText emailInput = TextUtils2.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText phoneInput = TextUtils2.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Both guidelines must exist for bind to succeed, but neither gets a field.
      id = R.id.glLeft;
      Guideline glLeft = TextUtils2.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = TextUtils2.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.ibClearEmail;
      ImageButton clearEmailButton = TextUtils2.findChildViewById(rootView, id);
      if (clearEmailButton == null) {
        break missingId;
      }

      id = R.id.ibClearPhone;
      ImageButton clearPhoneButton = TextUtils2.findChildViewById(rootView, id);
      if (clearPhoneButton == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout phoneInputLayout = TextUtils2.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception, naming a toolbar child, before
      // the later ids here are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvOrderWithItsme;
      TextView orderWithItsmeText = TextUtils2.findChildViewById(rootView, id);
      if (orderWithItsmeText == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      MaterialTextView phoneErrorText = TextUtils2.findChildViewById(rootView, id);
      if (phoneErrorText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView contentText = TextUtils2.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      TabLayout tabLayout = TextUtils2.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // vgEditLayout must be present, but it is not stored; only vgPhoneLayout is passed on to the
      // constructor.
      id = R.id.vgEditLayout;
      ConstraintLayout vgEditLayout = TextUtils2.findChildViewById(rootView, id);
      if (vgEditLayout == null) {
        break missingId;
      }

      id = R.id.vgPhoneLayout;
      LinearLayout vgPhoneLayout = TextUtils2.findChildViewById(rootView, id);
      if (vgPhoneLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child lookup succeeded. The thirteen
      // arguments follow the constructor's positional order, and several share a type, so a swap
      // would still compile.
      return new PhoneEntryBinding((ConstraintLayout) rootView, continueButton, emailInput,
          phoneInput, clearEmailButton, clearPhoneButton, phoneInputLayout, binding_toolbar,
          orderWithItsmeText, phoneErrorText, contentText, tabLayout, vgPhoneLayout);
    }
    // For example, if etPhone is missing, id still holds R.id.etPhone and the exception text ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
