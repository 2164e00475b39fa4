/*
 * Turns an item_payment_history row into typed views: inflate builds the layout and passes its
 * root to bind, which finds the cost and invoice-info texts and calls the private constructor. A
 * missing view makes bind throw, so each instance has both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the invoice line and the amount of a payment history row.
 */
public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvCost;

  @NonNull
  public final MaterialTextView tvInvoiceInfo;

  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvCost, @NonNull MaterialTextView tvInvoiceInfo) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvInvoiceInfo = tvInvoiceInfo;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // tvCost is checked before tvInvoiceInfo, so with both absent only tvCost is named in the
    // error.
    missingId: {
      id = R.id.tvCost;
      MaterialTextView tvCost = TextUtils2.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvInvoiceInfo;
      MaterialTextView tvInvoiceInfo = TextUtils2.findChildViewById(rootView, id);
      if (tvInvoiceInfo == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must then be a LinearLayout or the cast
      // throws.
      return new ItemPaymentHistoryBinding((LinearLayout) rootView, tvCost, tvInvoiceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

