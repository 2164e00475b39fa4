/*
 * Binds a LinearLayout row that holds two MaterialTextViews, the number and the text. bind finds
 * both by ID under the given root and builds the binding, or throws naming the first one that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the number and the text of one row of the info sheet's list.
 */
public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvText;

  public ItemTodoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvNumber,
      @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.tvNumber;
      MaterialTextView tvNumber = TextUtils2.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = TextUtils2.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemTodoBinding((LinearLayout) rootView, tvNumber, tvText);
    }
    // If tvNumber is absent, the tvText lookup never runs, so the message names tvNumber even when
    // both are missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
