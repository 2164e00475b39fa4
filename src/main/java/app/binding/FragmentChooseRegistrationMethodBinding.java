/*
 * Turns an already inflated registration-method layout into typed view references: bind finds the
 * two buttons and the title under the given root by resource ID, then either wraps them with the
 * root in this holder of final fields or throws naming the first ID it could not find. The class
 * has no inflate method, so callers inflate the layout themselves and pass its root to bind;
 * getRoot then hands that same root back.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the title and the two sign-in buttons of the registration method layout.
 */
public final class FragmentChooseRegistrationMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnItsMe;

  @NonNull
  public final MaterialButton btnPhoneOrEmail;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The constructor is public, so code can build a holder directly and skip every lookup and null
   * check that bind performs.
   */
  public FragmentChooseRegistrationMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnItsMe,
      @NonNull MaterialButton btnPhoneOrEmail,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnItsMe = btnItsMe;
    this.btnPhoneOrEmail = btnPhoneOrEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRegistrationMethodBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.btnItsMe;
      MaterialButton btnItsMe = TextUtils2.findChildViewById(rootView, id);
      if (btnItsMe == null) {
        break missingId;
      }

      id = R.id.btnPhoneOrEmail;
      MaterialButton btnPhoneOrEmail = TextUtils2.findChildViewById(rootView, id);
      if (btnPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentChooseRegistrationMethodBinding((ConstraintLayout) rootView, btnItsMe, btnPhoneOrEmail, tvTitle);
    }
    // Reached only through a break. Example: if btnPhoneOrEmail is absent, id still holds
    // R.id.btnPhoneOrEmail, so the message names that entry and tvTitle is never looked up.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
