/*
 * Finds the OK button, back image and title of the reset-password layout under a ConstraintLayout
 * root. bind checks the three ids in order and throws at the first missing one. The public
 * constructor also lets a caller build a binding directly, without those checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the back button, the sent-link title and the OK button of the reset-password layout.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk,
      @NonNull ImageView ivBack,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Not marked final, but the class is final, so no subclass can override it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = TextUtils2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = TextUtils2.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnOk, ivBack, tvTitle);
    }
    // Only reached via a break. For a layout that has btnOk but no ivBack, id still equals
    // R.id.ivBack here and the message names it.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
