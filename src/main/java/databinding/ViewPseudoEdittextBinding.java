/*
 * Binds the arrow, hint and text views of the pseudo edit text once its children sit inside a host
 * view. inflate puts the children into parent and binds parent, so getRoot returns the host. bind
 * checks the three ids in order and throws with the name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the hint, the text and the arrow of the pseudo edit text layout, which is merged into the
 * view itself.
 */
public final class ViewPseudoEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText;

  private ViewPseudoEdittextBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so it is always inflated into parent.
   */
  @NonNull
  public static ViewPseudoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.view_pseudo_edittext, parent, true);
    // Binding parent rather than an inflated root is what makes getRoot return the host view.
    return bind(parent);
  }

  @NonNull
  public static ViewPseudoEdittextBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the message after a break names the missing view. For example,
    // a layout without tvText fails only after ivArrow and tvHint were both found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = TextUtils2.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = TextUtils2.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = TextUtils2.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any host view type can be the root.
      return new ViewPseudoEdittextBinding(rootView, ivArrow, tvHint, tvText);
    }
    // getResourceName turns the failed id back into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
