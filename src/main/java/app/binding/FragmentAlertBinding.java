/*
 * Wraps an inflated alert view and exposes its two buttons, back icon, title and an inner
 * LinearLayout named vgRoot. bind looks up each one in order and stops at the first null result to
 * throw with that view's resource name. Otherwise it returns a binding holding all of them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the background, back button, title and the two buttons of the alert dialog layout.
 */
public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Looked up by ID like the other children, separately from rootView.
   */
  @NonNull
  public final LinearLayout vgRoot;

  public FragmentAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative,
      @NonNull MaterialButton btnPositive,
      @NonNull AppCompatImageView ivBackButton,
      @NonNull MaterialTextView tvTitle,
      @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
    this.vgRoot = vgRoot;
  }

  /**
   * Declared to return View rather than LinearLayout, so callers that need LinearLayout methods on
   * the root use the public rootView field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = TextUtils2.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = TextUtils2.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgRoot;
      LinearLayout vgRoot = TextUtils2.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all five
      // lookups have succeeded.
      return new FragmentAlertBinding((LinearLayout) rootView, btnNegative, btnPositive, ivBackButton, tvTitle, vgRoot);
    }
    // Only the failed lookup's ID reaches this line. A missing btnNegative, for example, stops
    // bind before btnPositive is tried.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
