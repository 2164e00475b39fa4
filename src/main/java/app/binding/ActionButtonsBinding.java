/*
 * Binds a ConstraintLayout screen that holds cancel, set and skip buttons, a title text and an
 * included toolbar. bind resolves each required child in a fixed order, builds the toolbar's
 * nested ToolbarBinding along the way, and throws on the first child it cannot find. getRoot
 * returns the layout for the host to display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton setButton;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Stored as a nested binding rather than a raw view, so callers reach the toolbar's back button
   * and progress text through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView titleText;

  public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton setButton,
      @NonNull MaterialButton skipButton, @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.setButton = setButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = TextUtils2.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSet;
      MaterialButton setButton = TextUtils2.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton skipButton = TextUtils2.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Both guidelines must exist for bind to succeed, although the binding keeps no field for
      // either of them.
      id = R.id.gEnd;
      Guideline gEnd = TextUtils2.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.gStart;
      Guideline gStart = TextUtils2.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception, naming a toolbar child, before
      // tvTitle is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvTitle;
      MaterialTextView titleText = TextUtils2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every child was found, and it throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActionButtonsBinding((ConstraintLayout) rootView, cancelButton, setButton,
          skipButton, binding_toolbar, titleText);
    }
    // Reached only through a break. For example, if btnSkip is absent, id still equals
    // R.id.btnSkip and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
