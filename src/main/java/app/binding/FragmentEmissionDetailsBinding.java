/*
 * Binds the emission details layout, either inflating it through the inflate overloads or wrapping
 * an existing root through bind. Both paths end in bind, which resolves twenty-three children by
 * resource ID in a fixed order, hands the iShimmer child to ShimmerEmissionDetailsBinding.bind to
 * build a nested holder, and stores everything with the root in final fields. A failed lookup
 * stops the chain and throws with the resource name of the missing ID. Instances come only from
 * bind, since the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.chart.ChartView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;
import com.ralrolix.undo.brandbook.triple_percentage_chart.TriplePercentageChartView;

/**
 * Holds the emission details: the pull-to-refresh, the collapsing toolbar with the period, the totals and charts, the devices and the loading placeholder.
 */
public final class FragmentEmissionDetailsBinding implements ViewBinding {
  /**
   * Private, unlike the public child fields; callers reach it through getRoot, which returns it
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimplePullToRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout vgPullToRefresh;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CollapsingToolbarLayout ct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final View vGradientTop;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final MaterialTextView mtvDate;

  @NonNull
  public final MaterialTextView mtvEmittedKg;

  @NonNull
  public final MaterialTextView mtvEmittedAverage;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final View vChartTouchHandler;

  @NonNull
  public final MaterialTextView mtvTelecomUsageSum;

  @NonNull
  public final MaterialTextView mtvTelecomUsageAvg;

  @NonNull
  public final TriplePercentageChartView tpChart;

  @NonNull
  public final MaterialTextView mtvDetalization;

  @NonNull
  public final ImageView ivDetalizationTooltip;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * A nested holder rather than a view: it is produced by ShimmerEmissionDetailsBinding.bind on
   * the iShimmer child, so this holder is created only after that nested bind has returned.
   */
  @NonNull
  public final ShimmerEmissionDetailsBinding iShimmer;

  /**
   * Private, so bind is the only source of instances and every view argument has already passed
   * its null check there.
   */
  private FragmentEmissionDetailsBinding(@NonNull FrameLayout rootView, @NonNull SimplePullToRefreshLayout swipeRefresh, @NonNull FrameLayout vgPullToRefresh, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull ConstraintLayout clContent, @NonNull AppBarLayout abl, @NonNull CollapsingToolbarLayout ct, @NonNull Toolbar toolbar, @NonNull ImageView ivBackButton, @NonNull View vGradientTop, @NonNull NestedScrollView nsvContent, @NonNull LinearLayout llGreen, @NonNull MaterialTextView mtvDate, @NonNull MaterialTextView mtvEmittedKg, @NonNull MaterialTextView mtvEmittedAverage, @NonNull ChartView chart, @NonNull View vChartTouchHandler, @NonNull MaterialTextView mtvTelecomUsageSum, @NonNull MaterialTextView mtvTelecomUsageAvg, @NonNull TriplePercentageChartView tpChart, @NonNull MaterialTextView mtvDetalization, @NonNull ImageView ivDetalizationTooltip, @NonNull RecyclerView rvDevice, @NonNull ShimmerEmissionDetailsBinding iShimmer) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.vgPullToRefresh = vgPullToRefresh;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.clContent = clContent;
    this.abl = abl;
    this.ct = ct;
    this.toolbar = toolbar;
    this.ivBackButton = ivBackButton;
    this.vGradientTop = vGradientTop;
    this.nsvContent = nsvContent;
    this.llGreen = llGreen;
    this.mtvDate = mtvDate;
    this.mtvEmittedKg = mtvEmittedKg;
    this.mtvEmittedAverage = mtvEmittedAverage;
    this.chart = chart;
    this.vChartTouchHandler = vChartTouchHandler;
    this.mtvTelecomUsageSum = mtvTelecomUsageSum;
    this.mtvTelecomUsageAvg = mtvTelecomUsageAvg;
    this.tpChart = tpChart;
    this.mtvDetalization = mtvDetalization;
    this.ivDetalizationTooltip = ivDetalizationTooltip;
    this.rvDevice = rvDevice;
    this.iShimmer = iShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with null and false; the returned root is
   * not attached to anything.
   */
  @NonNull
  public static FragmentEmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree for fragment_emission_details, optionally adds it to parent, then runs
   * bind on the new root.
   */
  @NonNull
  public static FragmentEmissionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false lets a given parent supply layout parameters for the root while
    // leaving the adding to the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_emission_details, parent, false);
    // With attachToParent true the new root is added as the last child of parent before any of its
    // children are resolved.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated roots and roots passed to bind directly go through the
    // same checks.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared; the first null exits the labeled block, and
   * only a full run reaches the return inside it.
   */
  @NonNull
  public static FragmentEmissionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // swipeRefresh is searched first, so a root lacking it fails before any other child is
      // looked up.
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

      id = R.id.clContent;
      ConstraintLayout clContent = TextUtils2.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.abl;
      AppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.ct;
      CollapsingToolbarLayout ct = TextUtils2.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.vGradientTop;
      // Kept as a plain View; the holder exposes no more specific type for this child, and the
      // same holds for vChartTouchHandler below.
      View vGradientTop = TextUtils2.findChildViewById(rootView, id);
      if (vGradientTop == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.llGreen;
      LinearLayout llGreen = TextUtils2.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.mtvDate;
      MaterialTextView mtvDate = TextUtils2.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtvEmittedKg;
      MaterialTextView mtvEmittedKg = TextUtils2.findChildViewById(rootView, id);
      if (mtvEmittedKg == null) {
        break missingId;
      }

      id = R.id.mtvEmittedAverage;
      MaterialTextView mtvEmittedAverage = TextUtils2.findChildViewById(rootView, id);
      if (mtvEmittedAverage == null) {
        break missingId;
      }

      id = R.id.chart;
      ChartView chart = TextUtils2.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.vChartTouchHandler;
      View vChartTouchHandler = TextUtils2.findChildViewById(rootView, id);
      if (vChartTouchHandler == null) {
        break missingId;
      }

      id = R.id.mtvTelecomUsageSum;
      MaterialTextView mtvTelecomUsageSum = TextUtils2.findChildViewById(rootView, id);
      if (mtvTelecomUsageSum == null) {
        break missingId;
      }

      id = R.id.mtvTelecomUsageAvg;
      MaterialTextView mtvTelecomUsageAvg = TextUtils2.findChildViewById(rootView, id);
      if (mtvTelecomUsageAvg == null) {
        break missingId;
      }

      id = R.id.tpChart;
      TriplePercentageChartView tpChart = TextUtils2.findChildViewById(rootView, id);
      if (tpChart == null) {
        break missingId;
      }

      id = R.id.mtvDetalization;
      MaterialTextView mtvDetalization = TextUtils2.findChildViewById(rootView, id);
      if (mtvDetalization == null) {
        break missingId;
      }

      id = R.id.ivDetalizationTooltip;
      ImageView ivDetalizationTooltip = TextUtils2.findChildViewById(rootView, id);
      if (ivDetalizationTooltip == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = TextUtils2.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.iShimmer;
      // Taken as a plain View because it is not stored itself; only the holder built from it is
      // kept.
      View iShimmerView = TextUtils2.findChildViewById(rootView, id);
      if (iShimmerView == null) {
        break missingId;
      }
      // Runs the nested bind only after the null check; any exception it throws passes out of this
      // method unchanged, as nothing here catches it.
      ShimmerEmissionDetailsBinding iShimmer = ShimmerEmissionDetailsBinding.bind(iShimmerView);

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException is thrown
      // after all twenty-three lookups succeeded.
      return new FragmentEmissionDetailsBinding((FrameLayout) rootView, swipeRefresh, vgPullToRefresh, imgLoadingIndicator, clContent, abl, ct, toolbar, ivBackButton, vGradientTop, nsvContent, llGreen, mtvDate, mtvEmittedKg, mtvEmittedAverage, chart, vChartTouchHandler, mtvTelecomUsageSum, mtvTelecomUsageAvg, tpChart, mtvDetalization, ivDetalizationTooltip, rvDevice, iShimmer);
    }
    // Example: if mtvEmittedKg is missing, id holds R.id.mtvEmittedKg at the break, so the message
    // names it and the ten later lookups, including iShimmer and its nested bind, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
