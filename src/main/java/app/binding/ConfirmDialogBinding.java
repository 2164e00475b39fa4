/*
 * Wraps a dialog layout's root, its negative and positive buttons and its title so callers reach
 * them as fields instead of repeating lookups. bind is the entry point: it searches the given root
 * for each required id in turn. It then either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView tvTitle;

  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id is set
    // before each lookup. After a break, id therefore still holds the id whose lookup came back
    // null.
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = TextUtils2.findView(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = TextUtils2.findView(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type ends in
      // ClassCastException rather than the missing-view message.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          tvTitle);
    }
    // getResourceName gives the readable package:id/name form. For example, a missing btnPositive
    // puts that view's full resource name at the end of the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
