/*
 * Wraps an inflated view and exposes a nested ToolbarBinding, an UndoToggleView, a description
 * text and a continue button. bind finds the toolbar root and the other three views by ID. Only
 * after all of them are present does it turn the toolbar view into a ToolbarBinding while building
 * the result.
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
import com.ralrolix.undo.brandbook.toggle.UndoToggleView;

/**
 * Binding of fragment_sim_swap_type: the choice between an eSIM and a SIM card of a SIM swap.
 */
public final class FragmentBrineLorTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a nested binding, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final UndoToggleView tSimType;

  @NonNull
  public final MaterialTextView tvSimTypeDescription;

  @NonNull
  public final MaterialButton btnContinue;

  public FragmentBrineLorTypeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull UndoToggleView tSimType, @NonNull MaterialTextView tvSimTypeDescription, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tSimType = tSimType;
    this.tvSimTypeDescription = tvSimTypeDescription;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrineLorTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Kept as a plain View here; it is not bound until every other lookup has passed.
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tSimType;
      UndoToggleView tSimType = TextUtils2.findChildViewById(rootView, id);
      if (tSimType == null) {
        break missingId;
      }

      id = R.id.tvSimTypeDescription;
      MaterialTextView tvSimTypeDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvSimTypeDescription == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Because ToolbarBinding.bind runs last, a missing tSimType, tvSimTypeDescription or
      // btnContinue is reported before ToolbarBinding.bind is ever called.
      return new FragmentBrineLorTypeBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar), tSimType, tvSimTypeDescription, btnContinue);
    }
    // id names the lookup that returned null, among the four done in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
