/*
 * Wraps an inflated usage history layout whose root is a SimplePullToRefreshLayout. bind looks up
 * thirteen required children by R.id in a fixed order and turns the included shimmer layout into a
 * nested LayoutShimmerMainBinding. It builds the binding only once all children are present. A
 * shared id variable and a labeled block let the first absent view end the search, and that view's
 * resource name goes into the exception.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;
import com.ralrolix.undo.databinding.LayoutShimmerMainBinding;

/**
 * Holds the pull-to-refresh root, the collapsing header with the summary pages, the period and the chips, and the history list of the usage history screen.
 */
public final class FragmentUsageHistoryBinding implements ViewBinding {
  /**
   * The view given to bind, typed as SimplePullToRefreshLayout after the cast; getRoot returns the
   * same object.
   */
  @NonNull
  public final SimplePullToRefreshLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout ct;

  /**
   * Nested binding made from the view under R.id.iShimmer, not a view; the shimmer's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutShimmerMainBinding iShimmer;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final MaterialTextView mtvDate;

  @NonNull
  public final RecyclerView rvCheeps;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * An appcompat Toolbar found directly under R.id.toolbar, not a ToolbarBinding; here the
   * layout's toolbar is used as a plain view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvTariffSimulator;

  /**
   * Plain View, so any view class under vGradientTop is accepted; only its presence is checked.
   */
  @NonNull
  public final View vGradientTop;

  @NonNull
  public final ViewPager2 vpEmissionType;

  /**
   * Public, so an instance can be built without bind. In that case none of the lookups or the root
   * cast run, and nothing ties the views to one layout.
   */
  public FragmentUsageHistoryBinding(@NonNull SimplePullToRefreshLayout rootView, @NonNull AppBarLayout abl, @NonNull CoordinatorLayout clContent, @NonNull CollapsingToolbarLayout ct, @NonNull LayoutShimmerMainBinding iShimmer, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull AppCompatImageView ivBackButton, @NonNull MaterialTextView mtvDate, @NonNull RecyclerView rvCheeps, @NonNull RecyclerView rvHistory, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvTariffSimulator, @NonNull View vGradientTop, @NonNull ViewPager2 vpEmissionType) {
    this.rootView = rootView;
    this.abl = abl;
    this.clContent = clContent;
    this.ct = ct;
    this.iShimmer = iShimmer;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.ivBackButton = ivBackButton;
    this.mtvDate = mtvDate;
    this.rvCheeps = rvCheeps;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
    this.tvTariffSimulator = tvTariffSimulator;
    this.vGradientTop = vGradientTop;
    this.vpEmissionType = vpEmissionType;
  }

  @Override
  @NonNull
  public final SimplePullToRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the SimplePullToRefreshLayout root itself, not a parent of it, since it is
   * cast at the end after the thirteen lookups.
   */
  @NonNull
  public static FragmentUsageHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = TextUtils2.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ct;
      CollapsingToolbarLayout ct = TextUtils2.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.iShimmer;
      View iShimmerView = TextUtils2.findChildViewById(rootView, id);
      if (iShimmerView == null) {
        break missingId;
      }
      // Called before imgLoadingIndicator is looked up, so an exception from
      // LayoutShimmerMainBinding.bind propagates out of this method ahead of any later
      // missing-view check.
      LayoutShimmerMainBinding iShimmer = LayoutShimmerMainBinding.bind(iShimmerView);

      id = R.id.imgLoadingIndicator;
      AppCompatImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.mtvDate;
      MaterialTextView mtvDate = TextUtils2.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.rvCheeps;
      RecyclerView rvCheeps = TextUtils2.findChildViewById(rootView, id);
      if (rvCheeps == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = TextUtils2.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigned straight to Toolbar, so a view of another class under this ID fails here with a
      // ClassCastException rather than the missing-view message.
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTariffSimulator;
      MaterialTextView tvTariffSimulator = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffSimulator == null) {
        break missingId;
      }

      id = R.id.vGradientTop;
      View vGradientTop = TextUtils2.findChildViewById(rootView, id);
      if (vGradientTop == null) {
        break missingId;
      }

      id = R.id.vpEmissionType;
      ViewPager2 vpEmissionType = TextUtils2.findChildViewById(rootView, id);
      if (vpEmissionType == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class is only detected after every child
      // has been found.
      return new FragmentUsageHistoryBinding((SimplePullToRefreshLayout) rootView, abl, clContent, ct, iShimmer, imgLoadingIndicator, ivBackButton, mtvDate, rvCheeps, rvHistory, toolbar, tvTariffSimulator, vGradientTop, vpEmissionType);
    }
    // Reached only through a break. For example, if rvCheeps is absent, id is R.id.rvCheeps and
    // getResourceName yields its package:id/rvCheeps name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
