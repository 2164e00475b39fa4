/*
 * Binds the info bottom sheet. bind looks up each required child of an inflated layout by ID
 * through TextUtils2.findChildViewById. When all five exist, it wraps them with the root in one
 * object whose public fields callers read directly. A missing child aborts with a
 * NullPointerException naming that view's resource, and the root is cast to ConstraintLayout, so a
 * layout with another root type fails with a ClassCastException.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the title, description, numbered list, button and close icon of the info bottom sheet layout.
 */
public final class BottomInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCool;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stores the views without checking them; bind verifies every one before calling this.
   */
  public BottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCool,
      @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvTodo,
      @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCool = btnCool;
    this.ivClose = ivClose;
    this.rvTodo = rvTodo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    // The labelled block lets any failed lookup break out to the shared error code below and skip
    // the remaining lookups.
    missingId: {
      id = R.id.btnCool;
      MaterialButton btnCool = TextUtils2.findChildViewById(rootView, id);
      if (btnCool == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTodo;
      RecyclerView rvTodo = TextUtils2.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast assumes the layout root is a
      // ConstraintLayout.
      return new BottomInfoBinding((ConstraintLayout) rootView, btnCool, ivClose, rvTodo, tvDescription, tvTitle);
    }
    // getResourceName turns the ID into its full resource name for the message, for example one
    // ending in id/tvTitle.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
