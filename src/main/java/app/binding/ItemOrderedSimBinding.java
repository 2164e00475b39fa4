/*
 * Turns one item_ordered_sim row into typed views: two buttons and six texts. inflate creates the
 * layout, optionally adds it to parent and passes the root to bind; bind resolves the eight views
 * one by one and hands them to the private constructor. The first view not found stops bind with a
 * NullPointerException naming its ID, so an instance never has an empty field. getRoot returns the
 * LinearLayout root.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the texts and the edit and delete buttons of one SIM of the basket (layout item_ordered_sim).
 */
public final class ItemOrderedSimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialTextView tvAddons;

  @NonNull
  public final MaterialTextView tvESim;

  @NonNull
  public final MaterialTextView tvOfferDescription;

  @NonNull
  public final MaterialTextView tvOfferName;

  @NonNull
  public final MaterialTextView tvPortNumber;

  @NonNull
  public final MaterialTextView tvSimTitle;

  private ItemOrderedSimBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnEdit, @NonNull MaterialTextView tvAddons, @NonNull MaterialTextView tvESim, @NonNull MaterialTextView tvOfferDescription, @NonNull MaterialTextView tvOfferName, @NonNull MaterialTextView tvPortNumber, @NonNull MaterialTextView tvSimTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvAddons = tvAddons;
    this.tvESim = tvESim;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOfferName = tvOfferName;
    this.tvPortNumber = tvPortNumber;
    this.tvSimTitle = tvSimTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderedSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so its layout params apply to the root; attaching is left false so the
    // returned view is the row, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_ordered_sim, parent, false);
    // Attaching happens only when requested and a parent is present; otherwise the row is returned
    // detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderedSimBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in alphabetical order of their IDs, not screen order, and the first
    // failure wins: with tvAddons and tvPortNumber both missing, id is still R.id.tvAddons at the
    // break, so tvAddons is reported and tvPortNumber is never tried.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = TextUtils2.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = TextUtils2.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvAddons;
      MaterialTextView tvAddons = TextUtils2.findChildViewById(rootView, id);
      if (tvAddons == null) {
        break missingId;
      }

      id = R.id.tvESim;
      MaterialTextView tvESim = TextUtils2.findChildViewById(rootView, id);
      if (tvESim == null) {
        break missingId;
      }

      id = R.id.tvOfferDescription;
      MaterialTextView tvOfferDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvOfferName;
      MaterialTextView tvOfferName = TextUtils2.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tvPortNumber;
      MaterialTextView tvPortNumber = TextUtils2.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tvSimTitle;
      MaterialTextView tvSimTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvSimTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all eight lookups, so a root of another type fails
      // with ClassCastException only once every child was found.
      return new ItemOrderedSimBinding((LinearLayout) rootView, btnDelete, btnEdit, tvAddons, tvESim, tvOfferDescription, tvOfferName, tvPortNumber, tvSimTitle);
    }
    // id here is the last ID tried, which is the missing one; getResourceName gives its full
    // resource name, for example one ending in id/tvSimTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
