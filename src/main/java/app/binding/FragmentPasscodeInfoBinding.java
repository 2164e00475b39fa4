/*
 * Finds the back button and the three text views of the passcode info layout under a given root
 * and holds them in final fields. bind checks ivBackButton, tvBiometrics, tvPasscode and
 * tvShowPasscode in that order and throws as soon as one is missing, so a returned binding always
 * has all four.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the passcode line, its show button and the biometrics line of the passcode info screen.
 */
public final class FragmentPasscodeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvBiometrics;

  @NonNull
  public final MaterialTextView tvPasscode;

  @NonNull
  public final MaterialTextView tvShowPasscode;

  /**
   * Private, so every instance comes from bind and has passed its null checks; the arguments are
   * stored as given.
   */
  private FragmentPasscodeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull MaterialTextView tvBiometrics, @NonNull MaterialTextView tvPasscode, @NonNull MaterialTextView tvShowPasscode) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvBiometrics = tvBiometrics;
    this.tvPasscode = tvPasscode;
    this.tvShowPasscode = tvShowPasscode;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasscodeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvBiometrics;
      MaterialTextView tvBiometrics = TextUtils2.findChildViewById(rootView, id);
      if (tvBiometrics == null) {
        break missingId;
      }

      id = R.id.tvPasscode;
      MaterialTextView tvPasscode = TextUtils2.findChildViewById(rootView, id);
      if (tvPasscode == null) {
        break missingId;
      }

      id = R.id.tvShowPasscode;
      MaterialTextView tvShowPasscode = TextUtils2.findChildViewById(rootView, id);
      if (tvShowPasscode == null) {
        break missingId;
      }

      return new FragmentPasscodeInfoBinding((LinearLayout) rootView, ivBackButton, tvBiometrics, tvPasscode, tvShowPasscode);
    }
    // Reached only through a break, when id still holds the failed lookup. For example, a layout
    // without tvPasscode ends here after ivBackButton and tvBiometrics were found, and the message
    // names tvPasscode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
