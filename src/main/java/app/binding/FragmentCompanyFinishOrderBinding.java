/*
 * Binds the business finish-order layout: bind looks up the OK button and the logout text under a
 * given root and returns them with the root in a holder of final fields, or throws naming the
 * first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the button to the company site and the logout link of the business finish-order screen.
 */
public final class FragmentCompanyFinishOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView tvLogout;

  public FragmentCompanyFinishOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialTextView tvLogout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up btnOk before tvLogout; when both are missing only btnOk is reported, because the
   * first null leaves the labeled block at once.
   */
  @NonNull
  public static FragmentCompanyFinishOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = TextUtils2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      MaterialTextView tvLogout = TextUtils2.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException otherwise.
      return new FragmentCompanyFinishOrderBinding((LinearLayout) rootView, btnOk, tvLogout);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
