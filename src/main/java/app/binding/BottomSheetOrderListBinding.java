/*
 * Exposes the basket sheet's toolbar, clear icon, SIM count text and offers list from an inflated
 * view. Because the constructor is private, bind is the only way to get an instance. It resolves
 * the four views in declaration order and either returns a complete binding or throws, so no field
 * is ever left null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the close button, the SIM count and the SIM list of the basket sheet.
 */
public final class BottomSheetOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar ct;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final MaterialTextView tvSimCardsCount;

  @NonNull
  public final RecyclerView rvOffers;

  private BottomSheetOrderListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar ct, @NonNull ImageView ivClearPhone, @NonNull MaterialTextView tvSimCardsCount, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.ct = ct;
    this.ivClearPhone = ivClearPhone;
    this.tvSimCardsCount = tvSimCardsCount;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: if both ct and rvOffers are absent, the message
    // names ct, because the first null result ends the block.
    missingId: {
      id = R.id.ct;
      Toolbar ct = TextUtils2.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = TextUtils2.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.tvSimCardsCount;
      MaterialTextView tvSimCardsCount = TextUtils2.findChildViewById(rootView, id);
      if (tvSimCardsCount == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = TextUtils2.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      return new BottomSheetOrderListBinding((LinearLayout) rootView, ct, ivClearPhone, tvSimCardsCount, rvOffers);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    // It throws Resources.NotFoundException instead if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
