/*
 * Wraps an inflated subscription info layout: bind looks up six required children by R.id in a
 * fixed order and returns them with the LinearLayout root, or throws an exception naming the first
 * view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the screen of one village project subscription: the back button, the image, the title, the
 * description, the monthly price and the subscribe / unsubscribe button (layout
 * fragment_village_subscription_info).
 */
public final class FragmentVillageSubscriptionInfoBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, as the same LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. The six view
   * arguments are positional, and swapping the two ImageViews or any two MaterialTextViews would
   * still compile.
   */
  private FragmentVillageSubscriptionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivImage, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialButton btnSubscribe) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.btnSubscribe = btnSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so the caller inflates the layout and passes its root, which
   * must be a LinearLayout since it is cast after the lookups.
   */
  @NonNull
  public static FragmentVillageSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the failing ID. For
    // example, with tvPrice absent, btnSubscribe is never looked up and id stays R.id.tvPrice.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = TextUtils2.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = TextUtils2.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = TextUtils2.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      return new FragmentVillageSubscriptionInfoBinding((LinearLayout) rootView, ivBackButton, ivImage, tvTitle,
          tvDescription, tvPrice, btnSubscribe);
    }
    // getResourceName turns the numeric ID into package:id/name, so the message names the view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
