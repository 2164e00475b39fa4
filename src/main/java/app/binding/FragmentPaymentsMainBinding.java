/*
 * Finds eleven child views of the payments layout under a given FrameLayout root: the
 * pull-to-refresh layout, the app bar with its collapsing toolbar, toolbar and title, the loading
 * image, the back button, the scrolling content, the payment-methods text, and the invoices and
 * history lists. bind checks the eleven ids one at a time in a fixed order and throws at the first
 * null, naming that id. The private constructor only stores what bind found, so every field of a
 * returned binding is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;

/**
 * Holds the pull-to-refresh frame, the collapsing header with the invoices to pay, and the payment history of the payments screen.
 */
public final class FragmentPaymentsMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is not looked up by id, so it has no null
   * check of its own.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CollapsingToolbarLayout ct;

  @NonNull
  public final ImageView imgLoadingIndicator;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * SimplePullToRefreshLayout is a library view type; it is stored like the plain views, with no
   * setup here.
   */
  @NonNull
  public final SimplePullToRefreshLayout pullToRefresh;

  /**
   * rvHistory and rvInvoices are both RecyclerViews with separate ids; each must exist, and
   * neither lookup stands in for the other.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvInvoices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvPaymentMethods;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentPaymentsMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout abl, @NonNull CollapsingToolbarLayout ct, @NonNull ImageView imgLoadingIndicator, @NonNull ImageView ivBackButton, @NonNull NestedScrollView nsvContent, @NonNull SimplePullToRefreshLayout pullToRefresh, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvInvoices, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvPaymentMethods, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.abl = abl;
    this.ct = ct;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.ivBackButton = ivBackButton;
    this.nsvContent = nsvContent;
    this.pullToRefresh = pullToRefresh;
    this.rvHistory = rvHistory;
    this.rvInvoices = rvInvoices;
    this.toolbar = toolbar;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsMainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can read the id of whichever lookup broke out.
    int id;
    missingId: {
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

      id = R.id.imgLoadingIndicator;
      ImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SimplePullToRefreshLayout pullToRefresh = TextUtils2.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = TextUtils2.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvInvoices;
      RecyclerView rvInvoices = TextUtils2.findChildViewById(rootView, id);
      if (rvInvoices == null) {
        break missingId;
      }

      // Lookups follow this order, so a failure at toolbar means the eight checks before it all
      // found their views, and the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethods;
      MaterialTextView tvPaymentMethods = TextUtils2.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is unchecked; a root that is not a FrameLayout raises
      // ClassCastException here, after all eleven lookups succeeded.
      return new FragmentPaymentsMainBinding((FrameLayout) rootView, abl, ct, imgLoadingIndicator, ivBackButton, nsvContent, pullToRefresh, rvHistory, rvInvoices, toolbar, tvPaymentMethods, tvTitle);
    }
    // The resource name comes from the root's Resources, so the message shows the id's full
    // package:type/entry name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
