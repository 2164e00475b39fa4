/*
 * Turns an item_invoice_paid row into typed views: inflate creates the layout, may add it to
 * parent, then bind resolves the description and title and calls the private constructor. Bind
 * throws on the first missing view, so any instance it returns holds both.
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
 * Holds the title and the description of a paid invoice row.
 */
public final class ItemInvoicePaidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvInvoiceDescription;

  @NonNull
  public final MaterialTextView tvInvoiceTitle;

  private ItemInvoicePaidBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvInvoiceDescription, @NonNull MaterialTextView tvInvoiceTitle) {
    this.rootView = rootView;
    this.tvInvoiceDescription = tvInvoiceDescription;
    this.tvInvoiceTitle = tvInvoiceTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicePaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_paid, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicePaidBinding bind(@NonNull View rootView) {
    int id;
    // Description is looked up before title; if both are absent the first break skips the title
    // lookup, so the message names tvInvoiceDescription.
    missingId: {
      id = R.id.tvInvoiceDescription;
      MaterialTextView tvInvoiceDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvInvoiceDescription == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      MaterialTextView tvInvoiceTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new ItemInvoicePaidBinding((LinearLayout) rootView, tvInvoiceDescription, tvInvoiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

