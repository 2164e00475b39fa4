/*
 * Binds a Toolbar root with its back button image and progress text. ActionButtonsBinding and
 * PhoneEntryBinding reuse it for their included toolbars. bind checks the back button, casts the
 * root to Toolbar, then checks the progress text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialTextView progressText;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull MaterialTextView progressText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView backButton = TextUtils2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that has a back button but is not a
      // Toolbar throws ClassCastException before tvProgress is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvProgress;
      MaterialTextView progressText = TextUtils2.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, backButton, progressText);
    }
    // Bindings that nest this one see the exception directly. It names ivBackButton or tvProgress,
    // whichever was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
