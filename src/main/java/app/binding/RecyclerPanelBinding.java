/*
 * Holds a panel with a linear root, an action button, a close image button, a RecyclerView list
 * and title and subtitle text views. Only the constructor fills these fields, and getRoot returns
 * the root so the panel can be shown or added to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvSubtitle;

  public RecyclerPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageButton btnClose,
      @NonNull RecyclerView rvList, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvSubtitle) {
    // Fields keep exactly the views passed in; no lookup or type check happens in this class.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
