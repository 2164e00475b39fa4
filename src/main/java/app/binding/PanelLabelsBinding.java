/*
 * Holds a panel's linear root with an action button, a close image button and three text views,
 * and exposes the root through getRoot. It has no lookup method of its own, so every view must be
 * found before the constructor is called.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PanelLabelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialTextView tvFirst;

  @NonNull
  public final MaterialTextView tvSecond;

  @NonNull
  public final MaterialTextView tvThird;

  public PanelLabelsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnAction,
                              @NonNull ImageButton btnClose,
                              @NonNull MaterialTextView tvFirst,
                              @NonNull MaterialTextView tvSecond,
                              @NonNull MaterialTextView tvThird) {
    // Fields are assigned in parameter order. The three text views are told apart only by
    // position, so swapping arguments silently swaps which label each field refers to.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
