/*
 * Finds the back button, toolbar title, title and offer list under a given root and keeps them in
 * final fields, so the screen reaches each view without searching again. Only bind can build one,
 * because the constructor is private. bind checks the four ids in a fixed order and either returns
 * a full binding or throws, naming the first id it could not find.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the titles and the offer list of the offers screen.
 */
public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final RecyclerView rvOffers;

  private FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull MaterialTextView tvToolbarTitle, @NonNull MaterialTextView tvTitle, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTitle = tvTitle;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id whose lookup
    // came back null, and the throw below can name it.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      MaterialTextView tvToolbarTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checks run in this order, so if tvTitle and rvOffers are both absent the break happens at
      // tvTitle and the message names only tvTitle.
      id = R.id.rvOffers;
      RecyclerView rvOffers = TextUtils2.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      return new FragmentOffersBinding((LinearLayout) rootView, ivBackButton, tvToolbarTitle, tvTitle, rvOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
