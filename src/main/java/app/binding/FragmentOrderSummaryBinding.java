/*
 * Binds the order summary's views under a given root: the confirm button, the shipping group, the
 * back button, the summary list and the shipping and total price texts. bind looks up the six ids
 * one after another, stops at the first that comes back null and throws with that id's resource
 * name. Only when all six are found does it build the binding, whose private constructor just
 * stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the back button, the SIM list, the shipping and total rows and the confirm button of the
 * order summary.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout gShipping;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RecyclerView rvOrderSummary;

  @NonNull
  public final MaterialTextView tvShippingPrice;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  private FragmentOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull LinearLayout gShipping, @NonNull ImageView ivBackButton, @NonNull RecyclerView rvOrderSummary, @NonNull MaterialTextView tvShippingPrice, @NonNull MaterialTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.gShipping = gShipping;
    this.ivBackButton = ivBackButton;
    this.rvOrderSummary = rvOrderSummary;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw after it, so the return is
    // reached only when all six views are non-null.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gShipping;
      LinearLayout gShipping = TextUtils2.findChildViewById(rootView, id);
      if (gShipping == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.rvOrderSummary;
      RecyclerView rvOrderSummary = TextUtils2.findChildViewById(rootView, id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tvShippingPrice;
      MaterialTextView tvShippingPrice = TextUtils2.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MaterialTextView tvTotalPrice = TextUtils2.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no check; a root of another type throws
      // ClassCastException here even though all six children were found.
      return new FragmentOrderSummaryBinding((LinearLayout) rootView, btnConfirm, gShipping, ivBackButton, rvOrderSummary, tvShippingPrice, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // reads better in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
