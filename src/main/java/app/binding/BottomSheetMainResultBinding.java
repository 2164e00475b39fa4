/*
 * Wraps an already inflated result sheet view and exposes its OK button, close icon and title as
 * typed, non-null fields. Instances come from bind, which looks up each child by resource ID in a
 * fixed order. If any lookup yields no view, bind throws a NullPointerException naming the first
 * ID that failed.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the title, the OK button and the close icon of the result bottom sheet.
 */
public final class BottomSheetMainResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvTitle;

  public BottomSheetMainResultBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk, @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id still
    // holds the ID of the lookup that failed, and later lookups are never attempted.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = TextUtils2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new BottomSheetMainResultBinding((ConstraintLayout) rootView, btnOk, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
