package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the text, the thumb-up picture and the OK button of the green order result layout.
 */
public final class FragmentPlacedOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView ivThumbUp;

  public FragmentPlacedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvTitle,
      @NonNull MaterialButton btnOk, @NonNull ImageView ivThumbUp) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnOk = btnOk;
    this.ivThumbUp = ivThumbUp;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacedOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = TextUtils2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivThumbUp;
      ImageView ivThumbUp = TextUtils2.findChildViewById(rootView, id);
      if (ivThumbUp == null) {
        break missingId;
      }

      return new FragmentPlacedOrderBinding((LinearLayout) rootView, tvTitle, btnOk, ivThumbUp);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
