/*
 * Binds an already inflated screen for entering a SIM name: a confirm button, the text input, a
 * title, a nested toolbar binding and a text view for the invalid-name case. bind checks seven ids
 * in order, two of them guidelines, and turns the toolbar view into a ToolbarBinding before
 * checking the last text view. The first id it cannot find becomes a NullPointerException naming
 * that view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SimNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText etSimName;

  @NonNull
  public final MaterialTextView title;

  /**
   * Holds the nested binding created from the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvSimNameNotValid;

  public SimNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull TextInputEditText etSimName, @NonNull MaterialTextView title,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView tvSimNameNotValid) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSimName = etSimName;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSimNameNotValid = tvSimNameNotValid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etSimName;
      TextInputEditText etSimName = TextUtils2.findChildViewById(rootView, id);
      if (etSimName == null) {
        break missingId;
      }

      // Both guidelines must exist for bind to succeed; a missing glLeft throws before glRight,
      // title or toolbar are looked up.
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

      id = R.id.title;
      MaterialTextView title = TextUtils2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapping happens mid-sequence, so the toolbar binding is built even when the following
      // tvSimNameNotValid lookup then fails.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvSimNameNotValid;
      MaterialTextView tvSimNameNotValid = TextUtils2.findChildViewById(rootView, id);
      if (tvSimNameNotValid == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new SimNameBinding((ConstraintLayout) rootView, btnConfirm, etSimName, title,
          binding_toolbar, tvSimNameNotValid);
    }
    // For example, without tvSimNameNotValid in the layout, id still equals R.id.tvSimNameNotValid
    // here, and that view's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
