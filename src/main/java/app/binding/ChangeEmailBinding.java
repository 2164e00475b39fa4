/*
 * Exposes the change-e-mail layout's continue button, e-mail field, error text and a nested
 * ToolbarBinding for an included toolbar. bind resolves the plain views directly. For the toolbar
 * it first finds the included root by ID and then delegates to ToolbarBinding.bind. So this method
 * reports a missing include itself, while anything inside the include is left to
 * ToolbarBinding.bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the e-mail field, its error text and the continue button of the change-e-mail layout.
 */
public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * A nested binding rather than a view, so callers reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvPhoneError;

  public ChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText etEmail,
      @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView tvPhoneError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
    this.tvPhoneError = tvPhoneError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = TextUtils2.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested binding is created before tvPhoneError is looked up, so any failure inside
      // ToolbarBinding.bind surfaces before a missing tvPhoneError would be reported.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvPhoneError;
      MaterialTextView tvPhoneError = TextUtils2.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      return new ChangeEmailBinding((ConstraintLayout) rootView, btnContinue, etEmail, toolbar, tvPhoneError);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
