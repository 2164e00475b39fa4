/*
 * Connects the inflated settings layout to typed fields. bind takes a root that is already
 * inflated, looks up each required child by its R.id, and either returns a binding holding all of
 * them or throws. The lookups run in a fixed order inside one labeled block, and a shared id
 * variable records which lookup is current. The first absent view therefore ends the search, and
 * its resource name goes into the exception. No inflate method exists here, so callers inflate the
 * layout themselves and pass its root, which must be a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.toggle.UndoToggleView;

/**
 * Holds the rows of the settings screen: account, personal data, language, SIM, passcode, biometrics, notifications, log out and delete account.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; it is public here and is also
   * returned by getRoot, so both give the identical view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every view field is assigned once in the constructor. When built by bind, each holds the view
   * found under the R.id of the same name, and bind throws before construction if any is absent,
   * so none is null.
   */
  @NonNull
  public final MaterialCardView cvAccountSettings;

  @NonNull
  public final MaterialCardView cvBiometrics;

  @NonNull
  public final MaterialCardView cvLanguage;

  @NonNull
  public final MaterialCardView cvPasscode;

  @NonNull
  public final MaterialCardView cvPersonalData;

  @NonNull
  public final MaterialCardView cvSim;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaterialTextView mtvAddress;

  @NonNull
  public final MaterialTextView mtvAppVersion;

  @NonNull
  public final MaterialTextView mtvDeleteAccount;

  @NonNull
  public final MaterialTextView mtvEmail;

  @NonNull
  public final MaterialTextView mtvLanguage;

  @NonNull
  public final MaterialTextView mtvLogOut;

  @NonNull
  public final MaterialTextView mtvNSCE;

  @NonNull
  public final MaterialTextView mtvPassword;

  @NonNull
  public final MaterialTextView mtvPersonalDate;

  @NonNull
  public final MaterialTextView mtvPhoneNumber;

  @NonNull
  public final MaterialTextView mtvPUK1;

  @NonNull
  public final MaterialTextView mtvPUK2;

  @NonNull
  public final UndoToggleView tBiometrics;

  @NonNull
  public final UndoToggleView tNotification;

  @NonNull
  public final UndoToggleView tPasscode;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view class under vBiometricsSeparator; only its
   * presence is checked.
   */
  @NonNull
  public final View vBiometricsSeparator;

  /**
   * Private, so instances only come from bind after every lookup has succeeded. Arguments are
   * positional and many share the MaterialTextView type, so swapping two of them in the call from
   * bind would still compile and silently wire the wrong views.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvAccountSettings, @NonNull MaterialCardView cvBiometrics, @NonNull MaterialCardView cvLanguage, @NonNull MaterialCardView cvPasscode, @NonNull MaterialCardView cvPersonalData, @NonNull MaterialCardView cvSim, @NonNull ImageView ivBackButton, @NonNull LinearLayout llContent, @NonNull MaterialTextView mtvAddress, @NonNull MaterialTextView mtvAppVersion, @NonNull MaterialTextView mtvDeleteAccount, @NonNull MaterialTextView mtvEmail, @NonNull MaterialTextView mtvLanguage, @NonNull MaterialTextView mtvLogOut, @NonNull MaterialTextView mtvNSCE, @NonNull MaterialTextView mtvPassword, @NonNull MaterialTextView mtvPersonalDate, @NonNull MaterialTextView mtvPhoneNumber, @NonNull MaterialTextView mtvPUK1, @NonNull MaterialTextView mtvPUK2, @NonNull UndoToggleView tBiometrics, @NonNull UndoToggleView tNotification, @NonNull UndoToggleView tPasscode, @NonNull MaterialTextView tvTitle, @NonNull View vBiometricsSeparator) {
    this.rootView = rootView;
    this.cvAccountSettings = cvAccountSettings;
    this.cvBiometrics = cvBiometrics;
    this.cvLanguage = cvLanguage;
    this.cvPasscode = cvPasscode;
    this.cvPersonalData = cvPersonalData;
    this.cvSim = cvSim;
    this.ivBackButton = ivBackButton;
    this.llContent = llContent;
    this.mtvAddress = mtvAddress;
    this.mtvAppVersion = mtvAppVersion;
    this.mtvDeleteAccount = mtvDeleteAccount;
    this.mtvEmail = mtvEmail;
    this.mtvLanguage = mtvLanguage;
    this.mtvLogOut = mtvLogOut;
    this.mtvNSCE = mtvNSCE;
    this.mtvPassword = mtvPassword;
    this.mtvPersonalDate = mtvPersonalDate;
    this.mtvPhoneNumber = mtvPhoneNumber;
    this.mtvPUK1 = mtvPUK1;
    this.mtvPUK2 = mtvPUK2;
    this.tBiometrics = tBiometrics;
    this.tNotification = tNotification;
    this.tPasscode = tPasscode;
    this.tvTitle = tvTitle;
    this.vBiometricsSeparator = vBiometricsSeparator;
  }

  /**
   * Returns the stored root without any lookup; it is final, so ViewBinding callers always get the
   * LinearLayout given to bind.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the settings layout, not a parent of it, since it is cast to
   * LinearLayout at the end. Each lookup result is null-checked, and a null ends the labeled block
   * at once, so later views are never searched.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup came back null.
    int id;
    missingId: {
      // Lookup order decides which view is reported: if cvBiometrics and mtvEmail were both
      // absent, the block breaks at cvBiometrics and only that name appears in the exception.
      id = R.id.cvAccountSettings;
      MaterialCardView cvAccountSettings = TextUtils2.findChildViewById(rootView, id);
      if (cvAccountSettings == null) {
        break missingId;
      }

      id = R.id.cvBiometrics;
      MaterialCardView cvBiometrics = TextUtils2.findChildViewById(rootView, id);
      if (cvBiometrics == null) {
        break missingId;
      }

      id = R.id.cvLanguage;
      MaterialCardView cvLanguage = TextUtils2.findChildViewById(rootView, id);
      if (cvLanguage == null) {
        break missingId;
      }

      id = R.id.cvPasscode;
      MaterialCardView cvPasscode = TextUtils2.findChildViewById(rootView, id);
      if (cvPasscode == null) {
        break missingId;
      }

      id = R.id.cvPersonalData;
      MaterialCardView cvPersonalData = TextUtils2.findChildViewById(rootView, id);
      if (cvPersonalData == null) {
        break missingId;
      }

      id = R.id.cvSim;
      MaterialCardView cvSim = TextUtils2.findChildViewById(rootView, id);
      if (cvSim == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = TextUtils2.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mtvAddress;
      MaterialTextView mtvAddress = TextUtils2.findChildViewById(rootView, id);
      if (mtvAddress == null) {
        break missingId;
      }

      id = R.id.mtvAppVersion;
      MaterialTextView mtvAppVersion = TextUtils2.findChildViewById(rootView, id);
      if (mtvAppVersion == null) {
        break missingId;
      }

      id = R.id.mtvDeleteAccount;
      MaterialTextView mtvDeleteAccount = TextUtils2.findChildViewById(rootView, id);
      if (mtvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.mtvEmail;
      MaterialTextView mtvEmail = TextUtils2.findChildViewById(rootView, id);
      if (mtvEmail == null) {
        break missingId;
      }

      id = R.id.mtvLanguage;
      MaterialTextView mtvLanguage = TextUtils2.findChildViewById(rootView, id);
      if (mtvLanguage == null) {
        break missingId;
      }

      id = R.id.mtvLogOut;
      MaterialTextView mtvLogOut = TextUtils2.findChildViewById(rootView, id);
      if (mtvLogOut == null) {
        break missingId;
      }

      id = R.id.mtvNSCE;
      MaterialTextView mtvNSCE = TextUtils2.findChildViewById(rootView, id);
      if (mtvNSCE == null) {
        break missingId;
      }

      id = R.id.mtvPassword;
      MaterialTextView mtvPassword = TextUtils2.findChildViewById(rootView, id);
      if (mtvPassword == null) {
        break missingId;
      }

      id = R.id.mtvPersonalDate;
      MaterialTextView mtvPersonalDate = TextUtils2.findChildViewById(rootView, id);
      if (mtvPersonalDate == null) {
        break missingId;
      }

      id = R.id.mtvPhoneNumber;
      MaterialTextView mtvPhoneNumber = TextUtils2.findChildViewById(rootView, id);
      if (mtvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mtvPUK1;
      MaterialTextView mtvPUK1 = TextUtils2.findChildViewById(rootView, id);
      if (mtvPUK1 == null) {
        break missingId;
      }

      id = R.id.mtvPUK2;
      MaterialTextView mtvPUK2 = TextUtils2.findChildViewById(rootView, id);
      if (mtvPUK2 == null) {
        break missingId;
      }

      id = R.id.tBiometrics;
      // The lookup result is assigned straight to UndoToggleView, so a view of another class under
      // this ID would fail here with a ClassCastException rather than the missing-view message.
      UndoToggleView tBiometrics = TextUtils2.findChildViewById(rootView, id);
      if (tBiometrics == null) {
        break missingId;
      }

      id = R.id.tNotification;
      UndoToggleView tNotification = TextUtils2.findChildViewById(rootView, id);
      if (tNotification == null) {
        break missingId;
      }

      id = R.id.tPasscode;
      UndoToggleView tPasscode = TextUtils2.findChildViewById(rootView, id);
      if (tPasscode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBiometricsSeparator;
      View vBiometricsSeparator = TextUtils2.findChildViewById(rootView, id);
      if (vBiometricsSeparator == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The root cast happens last, so a root
      // of the wrong type surfaces as a ClassCastException only after every child was found.
      return new FragmentSettingsBinding((LinearLayout) rootView, cvAccountSettings, cvBiometrics, cvLanguage, cvPasscode, cvPersonalData, cvSim, ivBackButton, llContent, mtvAddress, mtvAppVersion, mtvDeleteAccount, mtvEmail, mtvLanguage, mtvLogOut, mtvNSCE, mtvPassword, mtvPersonalDate, mtvPhoneNumber, mtvPUK1, mtvPUK2, tBiometrics, tNotification, tPasscode, tvTitle, vBiometricsSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:id/name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // :id/cvSim when that card is absent; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
