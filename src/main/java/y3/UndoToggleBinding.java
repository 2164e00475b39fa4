/*
 * Binds the toggle layout: bind finds the two variant TextViews under any root view and keeps that
 * root uncast. The constructor is private, so bind is the only way to build an instance, and a
 * missing variant throws naming its id.
 */
package y3;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the two variants of the toggle layout, which is merged into the toggle view itself.
 */
public final class UndoToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFirstVariant;

  @NonNull
  public final TextView tvSecondVariant;

  private UndoToggleBinding(@NonNull View rootView, @NonNull TextView tvFirstVariant,
      @NonNull TextView tvSecondVariant) {
    this.rootView = rootView;
    this.tvFirstVariant = tvFirstVariant;
    this.tvSecondVariant = tvSecondVariant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UndoToggleBinding bind(@NonNull View rootView) {
    // The lookups run first variant, then second, and the id left here after a break names the
    // first one missing.
    int id;
    missingId: {
      id = R.id.tvFirstVariant;
      TextView tvFirstVariant = TextUtils2.findChildViewById(rootView, id);
      if (tvFirstVariant == null) {
        break missingId;
      }

      id = R.id.tvSecondVariant;
      TextView tvSecondVariant = TextUtils2.findChildViewById(rootView, id);
      if (tvSecondVariant == null) {
        break missingId;
      }

      // The root is not cast, unlike in the other bindings, so it may be any View type.
      return new UndoToggleBinding(rootView, tvFirstVariant, tvSecondVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
