/*
 * Inflates one SIM order item and binds its price-details RecyclerView and its name text view.
 * inflate creates the root against parent, adds it only when attachToParent is true, then looks up
 * the two children in order. The first one not found ends the method with a NullPointerException
 * naming its id. The root is cast to LinearLayoutCompat when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout/item_order_sim.xml file
 */
public final class OrderSimItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSimPriceDetails;

  @NonNull
  public final MaterialTextView tvSimName;

  public OrderSimItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSimPriceDetails, @NonNull MaterialTextView tvSimName) {
    this.rootView = rootView;
    this.rvSimPriceDetails = rvSimPriceDetails;
    this.tvSimName = tvSimName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSimItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Breaking out of the labeled block skips the constructor. Because id is set just before each
    // lookup, a missing tvSimName leaves id equal to R.id.tvSimName for the message below.
    missingId: {
      id = R.id.rvSimPriceDetails;
      RecyclerView rvSimPriceDetails = TextUtils2.findChildViewById(root, id);
      if (rvSimPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvSimName;
      MaterialTextView tvSimName = TextUtils2.findChildViewById(root, id);
      if (tvSimName == null) {
        break missingId;
      }

      return new OrderSimItemBinding((LinearLayoutCompat) root, rvSimPriceDetails, tvSimName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
