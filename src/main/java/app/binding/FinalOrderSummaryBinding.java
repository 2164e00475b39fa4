/*
 * Exposes every view of the final order summary layout: the app bar with back button and logo, the
 * summary list, and the personal-data and shipping groups. It also exposes the promo code view,
 * the price texts, three consent checkboxes each paired with a separate text, and the confirm and
 * cancel controls. bind looks up all twenty children in declaration order and throws on the first
 * one missing, so holding an instance means every field is set. The public constructor takes the
 * same twenty views in the same order, letting a caller build a binding from views it already has.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.promocode.PromoCodeView;

/**
 * Holds the header, the summary list, the promo code, the prices, the consents and the buttons of the final order summary layout.
 */
public final class FinalOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivBackButton and ivLogo are bound from the same root view rather than through abl, so callers
   * use them directly.
   */
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvOrderSummary;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references together,
   * rather than one view at a time.
   */
  @NonNull
  public final Group gPersonalData;

  @NonNull
  public final MaterialTextView tvPersonalData;

  @NonNull
  public final MaterialTextView tvShippingAddress;

  /**
   * PromoCodeView is a custom view from the brandbook package; bind checks only that it is
   * present, not its content.
   */
  @NonNull
  public final PromoCodeView vPromoCode;

  /**
   * Like gPersonalData, a Group whose visibility applies to all the views it references.
   */
  @NonNull
  public final Group gShipping;

  @NonNull
  public final MaterialTextView tvShippingPrice;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvDontNeedToPay;

  /**
   * Each checkbox is a separate field from the text next to it, so the check state and the label's
   * text are reached through different views.
   */
  @NonNull
  public final MaterialCheckBox cTermsAgreement;

  @NonNull
  public final MaterialTextView mtvTermsAgreement;

  @NonNull
  public final MaterialCheckBox cPrivacyPolicyAgreement;

  @NonNull
  public final MaterialTextView mtvPrivacyPolicyAgreement;

  @NonNull
  public final MaterialCheckBox cSubscribeToNewsletter;

  @NonNull
  public final MaterialTextView mtvSubscribeToNewsletter;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialTextView tvCancelOrder;

  /**
   * Arguments are positional and many share a type, so swapping two MaterialTextView or
   * MaterialCheckBox arguments compiles but binds the wrong views. bind passes them in field
   * order.
   */
  public FinalOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl,
      @NonNull AppCompatImageView ivBackButton,
      @NonNull AppCompatImageView ivLogo,
      @NonNull RecyclerView rvOrderSummary,
      @NonNull Group gPersonalData,
      @NonNull MaterialTextView tvPersonalData,
      @NonNull MaterialTextView tvShippingAddress,
      @NonNull PromoCodeView vPromoCode,
      @NonNull Group gShipping,
      @NonNull MaterialTextView tvShippingPrice,
      @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialTextView tvDontNeedToPay,
      @NonNull MaterialCheckBox cTermsAgreement,
      @NonNull MaterialTextView mtvTermsAgreement,
      @NonNull MaterialCheckBox cPrivacyPolicyAgreement,
      @NonNull MaterialTextView mtvPrivacyPolicyAgreement,
      @NonNull MaterialCheckBox cSubscribeToNewsletter,
      @NonNull MaterialTextView mtvSubscribeToNewsletter,
      @NonNull MaterialButton btnConfirm,
      @NonNull MaterialTextView tvCancelOrder) {
    this.rootView = rootView;
    this.abl = abl;
    this.ivBackButton = ivBackButton;
    this.ivLogo = ivLogo;
    this.rvOrderSummary = rvOrderSummary;
    this.gPersonalData = gPersonalData;
    this.tvPersonalData = tvPersonalData;
    this.tvShippingAddress = tvShippingAddress;
    this.vPromoCode = vPromoCode;
    this.gShipping = gShipping;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDontNeedToPay = tvDontNeedToPay;
    this.cTermsAgreement = cTermsAgreement;
    this.mtvTermsAgreement = mtvTermsAgreement;
    this.cPrivacyPolicyAgreement = cPrivacyPolicyAgreement;
    this.mtvPrivacyPolicyAgreement = mtvPrivacyPolicyAgreement;
    this.cSubscribeToNewsletter = cSubscribeToNewsletter;
    this.mtvSubscribeToNewsletter = mtvSubscribeToNewsletter;
    this.btnConfirm = btnConfirm;
    this.tvCancelOrder = tvCancelOrder;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be an already inflated view of this layout; this class has no inflate method of
   * its own.
   */
  @NonNull
  public static FinalOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in a fixed order. When several views are missing, only the first is
    // reported, so fixing the layout may reveal the next missing ID on a later run.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = TextUtils2.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvOrderSummary;
      RecyclerView rvOrderSummary = TextUtils2.findChildViewById(rootView, id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      id = R.id.gPersonalData;
      Group gPersonalData = TextUtils2.findChildViewById(rootView, id);
      if (gPersonalData == null) {
        break missingId;
      }

      id = R.id.tvPersonalData;
      MaterialTextView tvPersonalData = TextUtils2.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      MaterialTextView tvShippingAddress = TextUtils2.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.vPromoCode;
      PromoCodeView vPromoCode = TextUtils2.findChildViewById(rootView, id);
      if (vPromoCode == null) {
        break missingId;
      }

      id = R.id.gShipping;
      Group gShipping = TextUtils2.findChildViewById(rootView, id);
      if (gShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingPrice;
      MaterialTextView tvShippingPrice = TextUtils2.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MaterialTextView tvTotalPrice = TextUtils2.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvDontNeedToPay;
      MaterialTextView tvDontNeedToPay = TextUtils2.findChildViewById(rootView, id);
      if (tvDontNeedToPay == null) {
        break missingId;
      }

      // If cTermsAgreement is missing, id equals R.id.cTermsAgreement when the block is left, and
      // mtvTermsAgreement and all later views are never looked up.
      id = R.id.cTermsAgreement;
      MaterialCheckBox cTermsAgreement = TextUtils2.findChildViewById(rootView, id);
      if (cTermsAgreement == null) {
        break missingId;
      }

      id = R.id.mtvTermsAgreement;
      MaterialTextView mtvTermsAgreement = TextUtils2.findChildViewById(rootView, id);
      if (mtvTermsAgreement == null) {
        break missingId;
      }

      id = R.id.cPrivacyPolicyAgreement;
      MaterialCheckBox cPrivacyPolicyAgreement = TextUtils2.findChildViewById(rootView, id);
      if (cPrivacyPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.mtvPrivacyPolicyAgreement;
      MaterialTextView mtvPrivacyPolicyAgreement = TextUtils2.findChildViewById(rootView, id);
      if (mtvPrivacyPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.cSubscribeToNewsletter;
      MaterialCheckBox cSubscribeToNewsletter = TextUtils2.findChildViewById(rootView, id);
      if (cSubscribeToNewsletter == null) {
        break missingId;
      }

      id = R.id.mtvSubscribeToNewsletter;
      MaterialTextView mtvSubscribeToNewsletter = TextUtils2.findChildViewById(rootView, id);
      if (mtvSubscribeToNewsletter == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      MaterialTextView tvCancelOrder = TextUtils2.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A different root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new FinalOrderSummaryBinding((LinearLayout) rootView, abl, ivBackButton, ivLogo, rvOrderSummary, gPersonalData, tvPersonalData, tvShippingAddress, vPromoCode, gShipping, tvShippingPrice, tvTotalPrice, tvDontNeedToPay, cTermsAgreement, mtvTermsAgreement, cPrivacyPolicyAgreement, mtvPrivacyPolicyAgreement, cSubscribeToNewsletter, mtvSubscribeToNewsletter, btnConfirm, tvCancelOrder);
    }
    // Resolving the name costs a resource lookup but happens only on the failure path, so
    // successful binds pay nothing for it.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
