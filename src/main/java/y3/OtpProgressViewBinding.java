/*
 * Binds the code-entry layout. bind looks up the input EditText and then the item row under the
 * given root, and the constructor stores them together with the root. A missing view stops the
 * lookups at once and throws, naming that view's id.
 */
package y3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the row of digit boxes and the hidden field that takes the code.
 */
public final class OtpProgressViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout vgItemsContainer;

  public OtpProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOtp,
      @NonNull LinearLayout vgItemsContainer) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.vgItemsContainer = vgItemsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpProgressViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view; if
    // both are missing, etOtp is the one reported.
    int id;
    missingId: {
      id = R.id.etOtp;
      EditText etOtp = TextUtils2.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.vgItemsContainer;
      LinearLayout vgItemsContainer = TextUtils2.findChildViewById(rootView, id);
      if (vgItemsContainer == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new OtpProgressViewBinding((ConstraintLayout) rootView, etOtp, vgItemsContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
