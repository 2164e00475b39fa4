/*
 * Turns the inflated portfolio layout into one object with a field per view, so fragments use
 * typed references instead of repeated lookups. inflate builds the view tree from
 * R.layout.fragment_portfolio and hands its root to bind. bind looks up every required id in turn
 * and fails at the first one that is absent. The root must be a FrameLayout, since bind casts it,
 * and callers reach it only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;

/**
 * Holds the portfolio screen: the pull-to-refresh, the toolbar with its title and about link, the kg totals and the project list with its buttons.
 */
public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimplePullToRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  @NonNull
  public final CollapsingToolbarLayout ct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final MaterialTextView tvKg;

  @NonNull
  public final MaterialTextView tvPortfolioTitle;

  @NonNull
  public final LinearLayout vgKgLeft;

  @NonNull
  public final MaterialTextView tvKgLeft;

  @NonNull
  public final LinearProgressIndicator lpKgLeft;

  @NonNull
  public final RecyclerView rvPortfolioProjects;

  @NonNull
  public final MaterialButton btnCompensate;

  @NonNull
  public final MaterialButton btnGetExtraKg;

  @NonNull
  public final MaterialButton btnCompensationHistory;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each public field
   * is non-null from the start.
   */
  private FragmentPortfolioBinding(@NonNull FrameLayout rootView, @NonNull SimplePullToRefreshLayout refreshLayout, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull CollapsingToolbarLayout ct, @NonNull Toolbar toolbar, @NonNull AppCompatImageView ivBackButton, @NonNull MaterialTextView tvAbout, @NonNull NestedScrollView nsvContent, @NonNull MaterialTextView tvKg, @NonNull MaterialTextView tvPortfolioTitle, @NonNull LinearLayout vgKgLeft, @NonNull MaterialTextView tvKgLeft, @NonNull LinearProgressIndicator lpKgLeft, @NonNull RecyclerView rvPortfolioProjects, @NonNull MaterialButton btnCompensate, @NonNull MaterialButton btnGetExtraKg, @NonNull MaterialButton btnCompensationHistory) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.ct = ct;
    this.toolbar = toolbar;
    this.ivBackButton = ivBackButton;
    this.tvAbout = tvAbout;
    this.nsvContent = nsvContent;
    this.tvKg = tvKg;
    this.tvPortfolioTitle = tvPortfolioTitle;
    this.vgKgLeft = vgKgLeft;
    this.tvKgLeft = tvKgLeft;
    this.lpKgLeft = lpKgLeft;
    this.rvPortfolioProjects = rvPortfolioProjects;
    this.btnCompensate = btnCompensate;
    this.btnGetExtraKg = btnGetExtraKg;
    this.btnCompensationHistory = btnCompensationHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflating with no parent: the result is detached, and its root's own
   * layout parameters are not applied, because no parent exists to create them.
   */
  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it by hand.
   */
  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Then it returns the layout's own root rather than
    // parent, which is what bind must receive. parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below instead of
    // repeating it. Reaching the return means all sixteen views were found.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported; for example, a missing refreshLayout hides a missing ct.
      id = R.id.refreshLayout;
      // The lookup result is assigned straight to the declared type. A view whose id matches but
      // whose class differs therefore fails with a ClassCastException here, not with the
      // missing-view error.
      SimplePullToRefreshLayout refreshLayout = TextUtils2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.imgLoadingIndicator;
      AppCompatImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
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
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      MaterialTextView tvAbout = TextUtils2.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvKg;
      MaterialTextView tvKg = TextUtils2.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tvPortfolioTitle;
      MaterialTextView tvPortfolioTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvPortfolioTitle == null) {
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

      id = R.id.btnCompensationHistory;
      MaterialButton btnCompensationHistory = TextUtils2.findChildViewById(rootView, id);
      if (btnCompensationHistory == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. Any other root throws a
      // ClassCastException, but only after all the views were found.
      return new FragmentPortfolioBinding((FrameLayout) rootView, refreshLayout, imgLoadingIndicator, ct, toolbar, ivBackButton, tvAbout, nsvContent, tvKg, tvPortfolioTitle, vgKgLeft, tvKgLeft, lpKgLeft, rvPortfolioProjects, btnCompensate, btnGetExtraKg, btnCompensationHistory);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // so a missing tvKg shows up as ...:id/tvKg.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing. The layout and this class
    // must list the same ids, or every bind fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
