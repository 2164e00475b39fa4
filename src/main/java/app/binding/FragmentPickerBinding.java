/*
 * Holds the views of the picker layout, which bind finds under a LinearLayout root. bind looks up
 * six ids in order and throws at the first missing one, naming it, so a binding it returns has
 * every view set; the constructor stores its arguments unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the back and info icons, the title, the list of choices, the text field of an editable choice and the confirm button of the picker.
 */
public final class FragmentPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Required by bind like every other field, so this view has to be in the layout whether or not
   * any choice uses it.
   */
  @NonNull
  public final AppCompatEditText etEditable;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Public, so besides the null-checked path through bind a caller can build an instance directly
   * from views it already holds, and nothing here checks them.
   */
  public FragmentPickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull AppCompatEditText etEditable, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivInfo, @NonNull RecyclerView rvItems, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etEditable = etEditable;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, skipping the constructor call, and falls through to
    // the throw below with id left at the failed lookup.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etEditable;
      AppCompatEditText etEditable = TextUtils2.findChildViewById(rootView, id);
      if (etEditable == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = TextUtils2.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = TextUtils2.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = TextUtils2.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Last check. If ivInfo were the only absent view, control would never get here and the
      // message would name ivInfo instead.
      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPickerBinding((LinearLayout) rootView, btnConfirm, etEditable, ivBack, ivInfo, rvItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
