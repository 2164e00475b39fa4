/*
 * Binds the SIM card number layout: bind resolves the continue button, the number field, the
 * toolbar and the error text, wrapping the toolbar child in a ToolbarBinding, and returns all of
 * them with the root. The first missing child aborts with an exception naming its ID. The class
 * has no inflate method, so callers inflate the layout themselves and pass the root in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the SIM card number field, its error text and the continue button.
 */
public final class FragmentEnterSimCardNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etNumber;

  /**
   * Holds the nested holder built from the toolbar child, not the child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvError;

  /**
   * Public, so a holder can also be assembled without the lookups and null checks in bind.
   */
  public FragmentEnterSimCardNumberBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etNumber, @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView tvError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etNumber = etNumber;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterSimCardNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = TextUtils2.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View since only the holder built from it is stored.
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind runs before tvError is searched, so an exception from it surfaces even
      // when tvError is also missing.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvError;
      MaterialTextView tvError = TextUtils2.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentEnterSimCardNumberBinding((LinearLayout) rootView, btnContinue, etNumber, toolbar, tvError);
    }
    // Example: if etNumber is missing, id is R.id.etNumber at the break, so the message names it
    // and the toolbar and tvError are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
