/*
 * Inflates an order summary row and binds its price and service text views. Lookups run in a fixed
 * order: guideline first, then price, then service. Each must succeed before the binding is
 * created; otherwise a NullPointerException carries the resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout/item_order_summary.xml file
 */
public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvService;

  public OrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvService) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The guideline is required: if the layout lacks gPriceEdge, inflate throws here before
      // either text view is checked.
      id = R.id.gPriceEdge;
      Guideline gPriceEdge = TextUtils2.findChildViewById(root, id);
      if (gPriceEdge == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = TextUtils2.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvService;
      MaterialTextView tvService = TextUtils2.findChildViewById(root, id);
      if (tvService == null) {
        break missingId;
      }

      // The binding keeps the root and the two text views, and the cast expects the layout root to
      // be a ConstraintLayout.
      return new OrderSummaryBinding((ConstraintLayout) root, tvPrice, tvService);
    }
    // getResourceName turns the int id into its readable package:id/name form, so the message
    // names the view rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
