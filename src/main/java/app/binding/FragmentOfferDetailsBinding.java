/*
 * Binds the offer details layout to typed references. bind looks up twenty-three children under a
 * given root in a fixed order, passes the cvTariff child to TariffCardBinding.bind to get a nested
 * holder, and stores all of them with the root through a private constructor, so bind is the only
 * source of instances. The first child not found ends the chain with a NullPointerException naming
 * its resource ID. There is no inflate method; callers inflate the layout and pass its root to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.toggle.UndoToggleView;

/**
 * Holds the views of the offer details screen: the tariff card, the SIM type and port-in toggles,
 * the language and spending-limit rows, the three add-on lists and the buttons.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  /**
   * Public and final, and the same reference getRoot returns typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddOneMore;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvSimLanguage;

  @NonNull
  public final MaterialCardView cvSpendingLimit;

  /**
   * Unlike the other fields this is a nested holder built from the cvTariff child, not the child
   * view.
   */
  @NonNull
  public final TariffCardBinding cvTariff;

  @NonNull
  public final LinearLayout gAddons;

  @NonNull
  public final LinearLayout gForest;

  @NonNull
  public final LinearLayout gOffsetAddons;

  @NonNull
  public final ImageView ivAddonsInfo;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivForest;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvAddons;

  @NonNull
  public final RecyclerView rvForest;

  @NonNull
  public final RecyclerView rvOffsetAddons;

  @NonNull
  public final UndoToggleView tPortNumber;

  @NonNull
  public final UndoToggleView tSimType;

  @NonNull
  public final MaterialTextView tvOrderCount;

  @NonNull
  public final MaterialTextView tvPortNumberDescription;

  @NonNull
  public final MaterialTextView tvSimLanguage;

  @NonNull
  public final MaterialTextView tvSimTypeDescription;

  @NonNull
  public final MaterialTextView tvSpendingLimit;

  @NonNull
  public final LinearLayout vgOrderList;

  /**
   * Private; arguments arrive only from bind, after each lookup returned non-null.
   */
  private FragmentOfferDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddOneMore, @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvSimLanguage, @NonNull MaterialCardView cvSpendingLimit, @NonNull TariffCardBinding cvTariff, @NonNull LinearLayout gAddons, @NonNull LinearLayout gForest, @NonNull LinearLayout gOffsetAddons, @NonNull ImageView ivAddonsInfo, @NonNull ImageView ivBackButton, @NonNull ImageView ivForest, @NonNull NestedScrollView nsContent, @NonNull RecyclerView rvAddons, @NonNull RecyclerView rvForest, @NonNull RecyclerView rvOffsetAddons, @NonNull UndoToggleView tPortNumber, @NonNull UndoToggleView tSimType, @NonNull MaterialTextView tvOrderCount, @NonNull MaterialTextView tvPortNumberDescription, @NonNull MaterialTextView tvSimLanguage, @NonNull MaterialTextView tvSimTypeDescription, @NonNull MaterialTextView tvSpendingLimit, @NonNull LinearLayout vgOrderList) {
    this.rootView = rootView;
    this.btnAddOneMore = btnAddOneMore;
    this.btnContinue = btnContinue;
    this.cvSimLanguage = cvSimLanguage;
    this.cvSpendingLimit = cvSpendingLimit;
    this.cvTariff = cvTariff;
    this.gAddons = gAddons;
    this.gForest = gForest;
    this.gOffsetAddons = gOffsetAddons;
    this.ivAddonsInfo = ivAddonsInfo;
    this.ivBackButton = ivBackButton;
    this.ivForest = ivForest;
    this.nsContent = nsContent;
    this.rvAddons = rvAddons;
    this.rvForest = rvForest;
    this.rvOffsetAddons = rvOffsetAddons;
    this.tPortNumber = tPortNumber;
    this.tSimType = tSimType;
    this.tvOrderCount = tvOrderCount;
    this.tvPortNumberDescription = tvPortNumberDescription;
    this.tvSimLanguage = tvSimLanguage;
    this.tvSimTypeDescription = tvSimTypeDescription;
    this.tvSpendingLimit = tvSpendingLimit;
    this.vgOrderList = vgOrderList;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches in alphabetical order of the IDs, btnAddOneMore first and vgOrderList last; each
   * search first stores its ID in id so the failure path can name it.
   */
  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddOneMore;
      MaterialButton btnAddOneMore = TextUtils2.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvSimLanguage;
      MaterialCardView cvSimLanguage = TextUtils2.findChildViewById(rootView, id);
      if (cvSimLanguage == null) {
        break missingId;
      }

      id = R.id.cvSpendingLimit;
      MaterialCardView cvSpendingLimit = TextUtils2.findChildViewById(rootView, id);
      if (cvSpendingLimit == null) {
        break missingId;
      }

      id = R.id.cvTariff;
      // Taken as a plain View, since only the holder built from it is kept.
      View cvTariffView = TextUtils2.findChildViewById(rootView, id);
      if (cvTariffView == null) {
        break missingId;
      }
      // The nested bind runs before gAddons is searched; any exception it raises leaves this
      // method unchanged, as nothing here catches it.
      TariffCardBinding cvTariff = TariffCardBinding.bind(cvTariffView);

      // Like every child, these three LinearLayouts are required; a layout lacking any one of them
      // makes bind throw.
      id = R.id.gAddons;
      LinearLayout gAddons = TextUtils2.findChildViewById(rootView, id);
      if (gAddons == null) {
        break missingId;
      }

      id = R.id.gForest;
      LinearLayout gForest = TextUtils2.findChildViewById(rootView, id);
      if (gForest == null) {
        break missingId;
      }

      id = R.id.gOffsetAddons;
      LinearLayout gOffsetAddons = TextUtils2.findChildViewById(rootView, id);
      if (gOffsetAddons == null) {
        break missingId;
      }

      id = R.id.ivAddonsInfo;
      ImageView ivAddonsInfo = TextUtils2.findChildViewById(rootView, id);
      if (ivAddonsInfo == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivForest;
      ImageView ivForest = TextUtils2.findChildViewById(rootView, id);
      if (ivForest == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = TextUtils2.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rvAddons;
      RecyclerView rvAddons = TextUtils2.findChildViewById(rootView, id);
      if (rvAddons == null) {
        break missingId;
      }

      id = R.id.rvForest;
      RecyclerView rvForest = TextUtils2.findChildViewById(rootView, id);
      if (rvForest == null) {
        break missingId;
      }

      id = R.id.rvOffsetAddons;
      RecyclerView rvOffsetAddons = TextUtils2.findChildViewById(rootView, id);
      if (rvOffsetAddons == null) {
        break missingId;
      }

      // Both toggles are stored as UndoToggleView, so callers get that type without casting.
      id = R.id.tPortNumber;
      UndoToggleView tPortNumber = TextUtils2.findChildViewById(rootView, id);
      if (tPortNumber == null) {
        break missingId;
      }

      id = R.id.tSimType;
      UndoToggleView tSimType = TextUtils2.findChildViewById(rootView, id);
      if (tSimType == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      MaterialTextView tvOrderCount = TextUtils2.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvPortNumberDescription;
      MaterialTextView tvPortNumberDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvPortNumberDescription == null) {
        break missingId;
      }

      id = R.id.tvSimLanguage;
      MaterialTextView tvSimLanguage = TextUtils2.findChildViewById(rootView, id);
      if (tvSimLanguage == null) {
        break missingId;
      }

      id = R.id.tvSimTypeDescription;
      MaterialTextView tvSimTypeDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvSimTypeDescription == null) {
        break missingId;
      }

      id = R.id.tvSpendingLimit;
      MaterialTextView tvSpendingLimit = TextUtils2.findChildViewById(rootView, id);
      if (tvSpendingLimit == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-three children were found.
      id = R.id.vgOrderList;
      LinearLayout vgOrderList = TextUtils2.findChildViewById(rootView, id);
      if (vgOrderList == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // after all lookups succeeded.
      return new FragmentOfferDetailsBinding((LinearLayout) rootView, btnAddOneMore, btnContinue, cvSimLanguage, cvSpendingLimit, cvTariff, gAddons, gForest, gOffsetAddons, ivAddonsInfo, ivBackButton, ivForest, nsContent, rvAddons, rvForest, rvOffsetAddons, tPortNumber, tSimType, tvOrderCount, tvPortNumberDescription, tvSimLanguage, tvSimTypeDescription, tvSpendingLimit, vgOrderList);
    }
    // Example: if tSimType is missing, id holds R.id.tSimType at the break, so the message names
    // it and the six later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
