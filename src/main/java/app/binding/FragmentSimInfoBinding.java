/*
 * Wraps an inflated SIM info layout: bind looks up six required children by R.id in a fixed order,
 * returns a binding holding them when all exist, and otherwise throws naming the first one not
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the number, the PUK codes and the NSCE of the SIM info screen.
 */
public final class FragmentSimInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView mtvNSCE;

  @NonNull
  public final MaterialTextView mtvPhoneNumber;

  @NonNull
  public final MaterialTextView mtvPUK1;

  @NonNull
  public final MaterialTextView mtvPUK2;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so only bind builds instances, and every field holds a view that was found.
   */
  private FragmentSimInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull MaterialTextView mtvNSCE, @NonNull MaterialTextView mtvPhoneNumber, @NonNull MaterialTextView mtvPUK1, @NonNull MaterialTextView mtvPUK2, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.mtvNSCE = mtvNSCE;
    this.mtvPhoneNumber = mtvPhoneNumber;
    this.mtvPUK1 = mtvPUK1;
    this.mtvPUK2 = mtvPUK2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be the layout's LinearLayout root, since it is cast only after all six
   * lookups succeed. The shared id variable keeps the last requested ID, so a null result breaks
   * out of the labeled block with the failing ID in hand. For example, with mtvPUK1 absent,
   * mtvPUK2 and tvTitle are never looked up.
   */
  @NonNull
  public static FragmentSimInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.mtvNSCE;
      MaterialTextView mtvNSCE = TextUtils2.findChildViewById(rootView, id);
      if (mtvNSCE == null) {
        break missingId;
      }

      id = R.id.mtvPhoneNumber;
      MaterialTextView mtvPhoneNumber = TextUtils2.findChildViewById(rootView, id);
      if (mtvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mtvPUK1;
      MaterialTextView mtvPUK1 = TextUtils2.findChildViewById(rootView, id);
      if (mtvPUK1 == null) {
        break missingId;
      }

      id = R.id.mtvPUK2;
      MaterialTextView mtvPUK2 = TextUtils2.findChildViewById(rootView, id);
      if (mtvPUK2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSimInfoBinding((LinearLayout) rootView, ivBackButton, mtvNSCE, mtvPhoneNumber, mtvPUK1, mtvPUK2, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:id/name form used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
