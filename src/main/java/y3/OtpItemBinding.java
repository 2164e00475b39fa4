/*
 * Binds one code-digit item layout: bind finds the digit TextView under the given root and wraps
 * both, or throws naming the missing id.
 */
package y3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds one digit box of the code row: its frame and its digit.
 */
public final class OtpItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The box itself, the root of the item layout.
   */
  @NonNull
  public final FrameLayout vgContainer;

  @NonNull
  public final TextView tvItem;

  public OtpItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    // vgContainer is the same object as rootView, so work done on either one acts on the same
    // view.
    this.vgContainer = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = TextUtils2.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails this cast with
      // ClassCastException.
      return new OtpItemBinding((FrameLayout) rootView, tvItem);
    }
    // This point is reached only through the break, when tvItem is missing; getResourceName gives
    // the package:id/name form used in the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
