/*
 * Binds the dashboard layout to typed references in the same two steps as the reduced promo:
 * inflate builds the tree under a FrameLayout root, and bind resolves twenty-four required
 * children by id, throwing on the first one absent. Every child is mandatory, so a layout variant
 * without any single one of them, even the shimmer or a button, cannot be bound at all. The
 * pull-to-refresh parts, the scroll container, the cards and the shimmer all live in one tree, and
 * nothing here shows or hides any of them.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.lockable_nested_scroll_view.LockableNestedScrollView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;
import com.ralrolix.undo.brandbook.village_map.VillagePreview;

/**
 * Holds the sustainability dashboard: the pull-to-refresh with its indicator, the carbon status block, the portfolio and forest cards and the loading shimmer.
 */
public final class FragmentSustainabilityMainScreenBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a FrameLayout; bind casts the root to
   * that class, so a layout with a different root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first child bind checks; if the layout lacks it, bind fails before trying any other
   * lookup.
   */
  @NonNull
  public final SimplePullToRefreshLayout swipeRefresh;

  /**
   * Looked up after swipeRefresh and before svContent, together with imgLoadingIndicator; neither
   * of the two has a counterpart in the reduced promo.
   */
  @NonNull
  public final FrameLayout vgPullToRefresh;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  /**
   * Here the scroll container is a child found by id, while in the reduced promo the scroll view
   * is the root itself.
   */
  @NonNull
  public final LockableNestedScrollView svContent;

  /**
   * Same id and type as the reduced promo's vgContent, so code reaching it through either binding
   * gets a LinearLayout.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final LinearLayout vgCarbonStatus;

  @NonNull
  public final MaterialTextView tvCarbonStatusTitle;

  @NonNull
  public final MaterialTextView tvCO2Emitted;

  @NonNull
  public final MaterialTextView tvCO2Compensated;

  @NonNull
  public final MaterialButton btnEmissionDetails;

  @NonNull
  public final LinearLayout vgPortfolio;

  @NonNull
  public final AppCompatImageView ivPortfolioInfo;

  @NonNull
  public final MaterialTextView mtvDescriptionText;

  @NonNull
  public final LinearLayout vgKgLeft;

  @NonNull
  public final MaterialTextView tvKgLeft;

  /**
   * Only this screen has a progress indicator next to tvKgLeft; the reduced promo binds tvKgLeft
   * alone.
   */
  @NonNull
  public final LinearProgressIndicator lpKgLeft;

  @NonNull
  public final RecyclerView rvPortfolioProjects;

  /**
   * Neither this button nor btnGetExtraKg exists in the reduced promo binding, so handlers set on
   * them have no counterpart there.
   */
  @NonNull
  public final MaterialButton btnCompensate;

  @NonNull
  public final MaterialButton btnGetExtraKg;

  @NonNull
  public final LinearLayout vgForest;

  @NonNull
  public final AppCompatImageView ivForestInfo;

  @NonNull
  public final MaterialTextView mtvForestDescriptionText;

  /**
   * A project VillagePreview view; bind demands it like any other child, so the forest card cannot
   * be bound without it.
   */
  @NonNull
  public final VillagePreview ivVillagePreview;

  /**
   * Looked up last, so a layout lacking only this view still fails, but only after all
   * twenty-three other lookups have succeeded.
   */
  @NonNull
  public final ShimmerFrameLayout sfShimmer;

  /**
   * Private, and the argument order follows the order of the lookups in bind. Each further view
   * needs a field, a parameter here, a lookup in bind and an argument in its final call.
   */
  private FragmentSustainabilityMainScreenBinding(@NonNull FrameLayout rootView, @NonNull SimplePullToRefreshLayout swipeRefresh, @NonNull FrameLayout vgPullToRefresh, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull LockableNestedScrollView svContent, @NonNull LinearLayout vgContent, @NonNull LinearLayout vgCarbonStatus, @NonNull MaterialTextView tvCarbonStatusTitle, @NonNull MaterialTextView tvCO2Emitted, @NonNull MaterialTextView tvCO2Compensated, @NonNull MaterialButton btnEmissionDetails, @NonNull LinearLayout vgPortfolio, @NonNull AppCompatImageView ivPortfolioInfo, @NonNull MaterialTextView mtvDescriptionText, @NonNull LinearLayout vgKgLeft, @NonNull MaterialTextView tvKgLeft, @NonNull LinearProgressIndicator lpKgLeft, @NonNull RecyclerView rvPortfolioProjects, @NonNull MaterialButton btnCompensate, @NonNull MaterialButton btnGetExtraKg, @NonNull LinearLayout vgForest, @NonNull AppCompatImageView ivForestInfo, @NonNull MaterialTextView mtvForestDescriptionText, @NonNull VillagePreview ivVillagePreview, @NonNull ShimmerFrameLayout sfShimmer) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.vgPullToRefresh = vgPullToRefresh;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.svContent = svContent;
    this.vgContent = vgContent;
    this.vgCarbonStatus = vgCarbonStatus;
    this.tvCarbonStatusTitle = tvCarbonStatusTitle;
    this.tvCO2Emitted = tvCO2Emitted;
    this.tvCO2Compensated = tvCO2Compensated;
    this.btnEmissionDetails = btnEmissionDetails;
    this.vgPortfolio = vgPortfolio;
    this.ivPortfolioInfo = ivPortfolioInfo;
    this.mtvDescriptionText = mtvDescriptionText;
    this.vgKgLeft = vgKgLeft;
    this.tvKgLeft = tvKgLeft;
    this.lpKgLeft = lpKgLeft;
    this.rvPortfolioProjects = rvPortfolioProjects;
    this.btnCompensate = btnCompensate;
    this.btnGetExtraKg = btnGetExtraKg;
    this.vgForest = vgForest;
    this.ivForestInfo = ivForestInfo;
    this.mtvForestDescriptionText = mtvForestDescriptionText;
    this.ivVillagePreview = ivVillagePreview;
    this.sfShimmer = sfShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is left detached.
   */
  @NonNull
  public static FragmentSustainabilityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSustainabilityMainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so the returned view is the inflated root rather than parent.
    // Attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sustainability_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSustainabilityMainScreenBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out while id still names
    // the view just searched, and only reaching the return inside skips the throw.
    missingId: {
      id = R.id.swipeRefresh;
      SimplePullToRefreshLayout swipeRefresh = TextUtils2.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vgPullToRefresh;
      FrameLayout vgPullToRefresh = TextUtils2.findChildViewById(rootView, id);
      if (vgPullToRefresh == null) {
        break missingId;
      }

      id = R.id.imgLoadingIndicator;
      AppCompatImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.svContent;
      LockableNestedScrollView svContent = TextUtils2.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.vgContent;
      LinearLayout vgContent = TextUtils2.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vgCarbonStatus;
      LinearLayout vgCarbonStatus = TextUtils2.findChildViewById(rootView, id);
      if (vgCarbonStatus == null) {
        break missingId;
      }

      id = R.id.tvCarbonStatusTitle;
      MaterialTextView tvCarbonStatusTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvCarbonStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvCO2Emitted;
      MaterialTextView tvCO2Emitted = TextUtils2.findChildViewById(rootView, id);
      if (tvCO2Emitted == null) {
        break missingId;
      }

      id = R.id.tvCO2Compensated;
      MaterialTextView tvCO2Compensated = TextUtils2.findChildViewById(rootView, id);
      if (tvCO2Compensated == null) {
        break missingId;
      }

      id = R.id.btnEmissionDetails;
      MaterialButton btnEmissionDetails = TextUtils2.findChildViewById(rootView, id);
      if (btnEmissionDetails == null) {
        break missingId;
      }

      id = R.id.vgPortfolio;
      LinearLayout vgPortfolio = TextUtils2.findChildViewById(rootView, id);
      if (vgPortfolio == null) {
        break missingId;
      }

      id = R.id.ivPortfolioInfo;
      AppCompatImageView ivPortfolioInfo = TextUtils2.findChildViewById(rootView, id);
      if (ivPortfolioInfo == null) {
        break missingId;
      }

      id = R.id.mtvDescriptionText;
      MaterialTextView mtvDescriptionText = TextUtils2.findChildViewById(rootView, id);
      if (mtvDescriptionText == null) {
        break missingId;
      }

      id = R.id.vgKgLeft;
      LinearLayout vgKgLeft = TextUtils2.findChildViewById(rootView, id);
      if (vgKgLeft == null) {
        break missingId;
      }

      id = R.id.tvKgLeft;
      MaterialTextView tvKgLeft = TextUtils2.findChildViewById(rootView, id);
      if (tvKgLeft == null) {
        break missingId;
      }

      id = R.id.lpKgLeft;
      LinearProgressIndicator lpKgLeft = TextUtils2.findChildViewById(rootView, id);
      if (lpKgLeft == null) {
        break missingId;
      }

      id = R.id.rvPortfolioProjects;
      RecyclerView rvPortfolioProjects = TextUtils2.findChildViewById(rootView, id);
      if (rvPortfolioProjects == null) {
        break missingId;
      }

      id = R.id.btnCompensate;
      MaterialButton btnCompensate = TextUtils2.findChildViewById(rootView, id);
      if (btnCompensate == null) {
        break missingId;
      }

      id = R.id.btnGetExtraKg;
      MaterialButton btnGetExtraKg = TextUtils2.findChildViewById(rootView, id);
      if (btnGetExtraKg == null) {
        break missingId;
      }

      id = R.id.vgForest;
      LinearLayout vgForest = TextUtils2.findChildViewById(rootView, id);
      if (vgForest == null) {
        break missingId;
      }

      id = R.id.ivForestInfo;
      AppCompatImageView ivForestInfo = TextUtils2.findChildViewById(rootView, id);
      if (ivForestInfo == null) {
        break missingId;
      }

      id = R.id.mtvForestDescriptionText;
      MaterialTextView mtvForestDescriptionText = TextUtils2.findChildViewById(rootView, id);
      if (mtvForestDescriptionText == null) {
        break missingId;
      }

      id = R.id.ivVillagePreview;
      VillagePreview ivVillagePreview = TextUtils2.findChildViewById(rootView, id);
      if (ivVillagePreview == null) {
        break missingId;
      }

      id = R.id.sfShimmer;
      ShimmerFrameLayout sfShimmer = TextUtils2.findChildViewById(rootView, id);
      if (sfShimmer == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which is what lets every
      // field carry @NonNull.
      return new FragmentSustainabilityMainScreenBinding((FrameLayout) rootView, swipeRefresh, vgPullToRefresh, imgLoadingIndicator, svContent, vgContent, vgCarbonStatus, tvCarbonStatusTitle, tvCO2Emitted, tvCO2Compensated, btnEmissionDetails, vgPortfolio, ivPortfolioInfo, mtvDescriptionText, vgKgLeft, tvKgLeft, lpKgLeft, rvPortfolioProjects, btnCompensate, btnGetExtraKg, vgForest, ivForestInfo, mtvForestDescriptionText, ivVillagePreview, sfShimmer);
    }
    // The resource name includes the package and type, so a missing btnGetExtraKg gives a message
    // ending in id/btnGetExtraKg. If lpKgLeft and sfShimmer were both missing, only lpKgLeft would
    // be reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
