/*
 * Wraps a dialog layout that shows an OK button, a thumb-up image and a title. bind searches the
 * given root for those three ids in order. It either returns a binding holding them or throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ThumbUpDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView ivThumbUp;

  @NonNull
  public final MaterialTextView tvTitle;

  public ThumbUpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
                                @NonNull AppCompatImageView ivThumbUp,
                                @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivThumbUp = ivThumbUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This method tries to find view by id
   */
  @NonNull
  public static ThumbUpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the code after the block name the failing view;
    // the break skips construction entirely.
    missingId: {
      id = R.id.btnOk;
      // Like ConfirmDialogBinding, this class uses TextUtils2.findView, while the other bindings
      // use findChildViewById; in both cases only a null result is treated as missing.
      MaterialButton btnOk = TextUtils2.findView(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivThumbUp;
      AppCompatImageView ivThumbUp = TextUtils2.findView(rootView, id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view message.
      return new ThumbUpDialogBinding((ConstraintLayout) rootView, btnOk, ivThumbUp, tvTitle);
    }
    // For example, if btnOk was found but ivThumbUp is absent, id holds R.id.ivThumbUp, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
