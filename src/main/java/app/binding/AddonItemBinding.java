/*
 * Inflates the add-on card layout and binds its name and description texts, exposing the CardView
 * root through getRoot. One call to inflate both builds the view tree and resolves its children,
 * so the caller gets a ready binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class AddonItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView nameText;

  public AddonItemBinding(@NonNull CardView rootView, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast runs before the lookups, so a layout whose root is not a CardView fails with
    // ClassCastException even when both texts exist.
    CardView cardRoot = (CardView) root;
    int id;
    missingId: {
      id = R.id.tvDescription;
      MaterialTextView descriptionText = TextUtils2.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView nameText = TextUtils2.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      return new AddonItemBinding(cardRoot, descriptionText, nameText);
    }
    // id holds the last id tried, so the message names whichever text view was missing first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
