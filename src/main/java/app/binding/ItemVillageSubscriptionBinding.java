/*
 * Inflates or binds the item_village_subscription layout and keeps its five child views as fields.
 * inflate always inflates without attaching, adds the root to the parent itself only when asked
 * and a parent exists, and passes the root to bind. bind resolves the children by ID in
 * declaration order and fails with the name of the first one that is absent. The constructor is
 * private, so instances come only from these two factory methods, and the root stays private
 * behind getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one card of the village map's pager: the title, the details link, the monthly price, the
 * subscribe button and the subscribed label (layout item_village_subscription).
 */
public final class ItemVillageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final MaterialTextView subscribedText;

  private ItemVillageSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView details, @NonNull MaterialTextView price, @NonNull MaterialButton subscribeButton,
      @NonNull MaterialTextView subscribedText) {
    this.rootView = rootView;
    this.title = title;
    this.details = details;
    this.price = price;
    this.subscribeButton = subscribeButton;
    this.subscribedText = subscribedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVillageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the inflated view itself is returned
    // rather than the parent. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_village_subscription, parent, false);
    // A null parent with attachToParent true is skipped quietly rather than treated as an error.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVillageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the IDs: title is R.id.tvTitle, details is tvDetails, price is
      // tvPrice, subscribeButton is btnSubscribe and subscribedText is tvSubscribed.
      id = R.id.tvTitle;
      MaterialTextView title = TextUtils2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      MaterialTextView details = TextUtils2.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView price = TextUtils2.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton subscribeButton = TextUtils2.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tvSubscribed;
      MaterialTextView subscribedText = TextUtils2.findChildViewById(rootView, id);
      if (subscribedText == null) {
        break missingId;
      }

      return new ItemVillageSubscriptionBinding((ConstraintLayout) rootView, title, details, price,
          subscribeButton, subscribedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
