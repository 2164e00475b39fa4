/*
 * Inflates or wraps the refurbished-phone sheet layout and exposes its title, radio group, the two
 * radio buttons and the specify button. inflate builds the view tree from
 * R.layout.bottom_sheet_refurbished, optionally adds it to a parent, then hands it to bind. bind
 * looks up each child and throws if any is missing. The root is private here and reachable only
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the refurbished-phone sheet: its title, the new and refurbished choices and the specify button.
 */
public final class BottomSheetRefurbishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbRefurbished;

  @NonNull
  public final MaterialButton btnSpecify;

  private BottomSheetRefurbishedBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTitle, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNew, @NonNull RadioButton rbRefurbished, @NonNull MaterialButton btnSpecify) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.radioGroup = radioGroup;
    this.rbNew = rbNew;
    this.rbRefurbished = rbRefurbished;
    this.btnSpecify = btnSpecify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRefurbishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the result is detached and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRefurbishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent to create the root's layout
    // params without attaching it. Attachment is done separately below, so bind always receives
    // the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_refurbished, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRefurbishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = TextUtils2.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbNew;
      RadioButton rbNew = TextUtils2.findChildViewById(rootView, id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rbRefurbished;
      RadioButton rbRefurbished = TextUtils2.findChildViewById(rootView, id);
      if (rbRefurbished == null) {
        break missingId;
      }

      id = R.id.btnSpecify;
      MaterialButton btnSpecify = TextUtils2.findChildViewById(rootView, id);
      if (btnSpecify == null) {
        break missingId;
      }

      // All five lookups must succeed before the constructor runs, so a partly bound instance
      // never exists.
      return new BottomSheetRefurbishedBinding((LinearLayout) rootView, tvTitle, radioGroup, rbNew, rbRefurbished, btnSpecify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
