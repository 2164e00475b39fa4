/*
 * Holds direct references to the views of one row layout: a constraint root, three material
 * buttons, an image button and two text views. It only stores what its constructor receives and
 * returns the root from getRoot. It has no bind or inflate method, so each view must be found
 * elsewhere before the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFirst;

  @NonNull
  public final MaterialButton btnSecond;

  @NonNull
  public final MaterialButton btnThird;

  @NonNull
  public final ImageButton ibIcon;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFirst,
      @NonNull MaterialButton btnSecond, @NonNull MaterialButton btnThird,
      @NonNull ImageButton ibIcon, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    // Each argument is kept as given; nothing in this class looks views up or checks them.
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.ibIcon = ibIcon;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
