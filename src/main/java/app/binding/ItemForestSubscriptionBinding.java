/*
 * Turns an item_forest_subscription row into typed views: inflate builds the layout and passes its
 * root to bind, which finds the two text views and calls the private constructor. Only bind
 * creates instances and it stops on any missing view, so every binding has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the name and the monthly price of one forest subscription row (layout item_forest_subscription).
 */
public final class ItemForestSubscriptionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView descriptionText;

  private ItemForestSubscriptionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView nameText, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForestSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attach set to false lets the parent's layout params apply to the root
    // while leaving attachment to the next step, so root is the row itself.
    View root = inflater.inflate(R.layout.item_forest_subscription, parent, false);
    // Adds the row only when asked and a parent exists; a null parent with attachToParent true
    // just returns a detached row.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForestSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break leaves it on the missing one: with tvName
    // found and tvDescription absent, the error names tvDescription.
    missingId: {
      id = R.id.tvName;
      MaterialTextView nameText = TextUtils2.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView descriptionText = TextUtils2.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemForestSubscriptionBinding((MaterialCardView) rootView, nameText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
