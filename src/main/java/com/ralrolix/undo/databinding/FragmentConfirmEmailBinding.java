/*
 * Gives typed access to a toolbar and three text views of one layout whose root is a
 * ConstraintLayout. bind finds the toolbar view by id and wraps it in its own ToolbarBinding, then
 * finds the text views in order, throwing on the first child not found.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import app.binding.ToolbarBinding;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the e-mail address and the resend and change links of the confirm-e-mail layout.
 */
public final class FragmentConfirmEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvChange;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvResend;

  public FragmentConfirmEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView tvChange,
      @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvResend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is only handed to ToolbarBinding.bind; a
      // null result still breaks out with id naming toolbar.
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind is not caught here, so it leaves this method
      // as is instead of producing the missing-view message.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvChange;
      MaterialTextView tvChange = TextUtils2.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = TextUtils2.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvResend;
      MaterialTextView tvResend = TextUtils2.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new FragmentConfirmEmailBinding((ConstraintLayout) rootView, toolbar, tvChange, tvEmail, tvResend);
    }
    // Resolves the failing id to its resource name, so the message shows which view is absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
