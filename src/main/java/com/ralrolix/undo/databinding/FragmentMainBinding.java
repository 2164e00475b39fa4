/*
 * Wraps the Tariff tab layout, rooted at a FrameLayout, together with twenty-nine required child
 * views and the binding of an included shimmer layout. bind looks each id up under the given root
 * in the same order as the fields. It stops at the first lookup that returns null, breaking out of
 * a labeled block to throw a NullPointerException naming that id. When every lookup succeeds, the
 * found views go to the constructor in field order, and getRoot then returns the root they were
 * found under. Nothing here sets text, visibility or listeners; that is left to whoever holds the
 * binding.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;

/**
 * Holds the SIM card pager, the usage of the selected card, its add-ons, the SIM swap banner, the pull-to-refresh layout and the loading placeholder of the Tariff tab.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout only at the final constructor call, so a root of
   * another class passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddonsManage;

  @NonNull
  public final MaterialButton btnBrineLorAction;

  @NonNull
  public final MaterialButton btnToAddons;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
   * those views are shown or hidden together through this one field rather than one by one.
   */
  @NonNull
  public final Group gAddons;

  /**
   * Another Group, so the same rule holds: a visibility set here reaches every view the layout
   * lists under gAddonsActivating.
   */
  @NonNull
  public final Group gAddonsActivating;

  /**
   * Group for the views listed under gSimCardUsage; changing its visibility changes all of theirs
   * together.
   */
  @NonNull
  public final Group gSimCardUsage;

  /**
   * Not a raw view but the binding built from the included view with id iShimmer, so the shimmer's
   * inner views are reached through this object rather than by further lookups on the root.
   */
  @NonNull
  public final LayoutShimmerMainBinding iShimmer;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  /**
   * The four progress indicators share the suffixes Gb, Kg, Minutes and Sms with the tvAvailable
   * and tvTariff text fields; the binding only holds them and sets no progress or maximum.
   */
  @NonNull
  public final LinearProgressIndicator lpAvailableGbProgress;

  @NonNull
  public final LinearProgressIndicator lpAvailableKgProgress;

  @NonNull
  public final LinearProgressIndicator lpAvailableMinutesProgress;

  @NonNull
  public final LinearProgressIndicator lpAvailableSmsProgress;

  /**
   * Here the pull-to-refresh layout is a child found by id, whereas the portfolio project binding
   * uses its pull-to-refresh layout as the root itself.
   */
  @NonNull
  public final SimplePullToRefreshLayout refreshLayout;

  /**
   * This binding attaches neither an adapter nor a layout manager to the list; both must come from
   * the layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvAddons;

  /**
   * A Space draws nothing; it is held so its size or position can be read or adjusted from code.
   */
  @NonNull
  public final Space sUnderSimCards;

  @NonNull
  public final MaterialTextView tvAvailableGb;

  @NonNull
  public final MaterialTextView tvAvailableKg;

  @NonNull
  public final MaterialTextView tvAvailableMinutes;

  @NonNull
  public final MaterialTextView tvAvailableSms;

  @NonNull
  public final MaterialTextView tvBrineLorDescription;

  @NonNull
  public final MaterialTextView tvBrineLorTitle;

  @NonNull
  public final MaterialTextView tvEmptyAddonsTitle;

  @NonNull
  public final MaterialTextView tvTariffGb;

  @NonNull
  public final MaterialTextView tvTariffKg;

  @NonNull
  public final MaterialTextView tvTariffMinutes;

  @NonNull
  public final MaterialTextView tvTariffSms;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final LinearLayout vgBrineLor;

  @NonNull
  public final ViewPager2 vpSimCards;

  public FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAddonsManage, @NonNull MaterialButton btnBrineLorAction, @NonNull MaterialButton btnToAddons, @NonNull ConstraintLayout clContent, @NonNull Group gAddons, @NonNull Group gAddonsActivating, @NonNull Group gSimCardUsage, @NonNull LayoutShimmerMainBinding iShimmer, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull LinearProgressIndicator lpAvailableGbProgress, @NonNull LinearProgressIndicator lpAvailableKgProgress, @NonNull LinearProgressIndicator lpAvailableMinutesProgress, @NonNull LinearProgressIndicator lpAvailableSmsProgress, @NonNull SimplePullToRefreshLayout refreshLayout, @NonNull RecyclerView rvAddons, @NonNull Space sUnderSimCards, @NonNull MaterialTextView tvAvailableGb, @NonNull MaterialTextView tvAvailableKg, @NonNull MaterialTextView tvAvailableMinutes, @NonNull MaterialTextView tvAvailableSms, @NonNull MaterialTextView tvBrineLorDescription, @NonNull MaterialTextView tvBrineLorTitle, @NonNull MaterialTextView tvEmptyAddonsTitle, @NonNull MaterialTextView tvTariffGb, @NonNull MaterialTextView tvTariffKg, @NonNull MaterialTextView tvTariffMinutes, @NonNull MaterialTextView tvTariffSms, @NonNull View vSeparator, @NonNull LinearLayout vgBrineLor, @NonNull ViewPager2 vpSimCards) {
    this.rootView = rootView;
    this.btnAddonsManage = btnAddonsManage;
    this.btnBrineLorAction = btnBrineLorAction;
    this.btnToAddons = btnToAddons;
    this.clContent = clContent;
    this.gAddons = gAddons;
    this.gAddonsActivating = gAddonsActivating;
    this.gSimCardUsage = gSimCardUsage;
    this.iShimmer = iShimmer;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.lpAvailableGbProgress = lpAvailableGbProgress;
    this.lpAvailableKgProgress = lpAvailableKgProgress;
    this.lpAvailableMinutesProgress = lpAvailableMinutesProgress;
    this.lpAvailableSmsProgress = lpAvailableSmsProgress;
    this.refreshLayout = refreshLayout;
    this.rvAddons = rvAddons;
    this.sUnderSimCards = sUnderSimCards;
    this.tvAvailableGb = tvAvailableGb;
    this.tvAvailableKg = tvAvailableKg;
    this.tvAvailableMinutes = tvAvailableMinutes;
    this.tvAvailableSms = tvAvailableSms;
    this.tvBrineLorDescription = tvBrineLorDescription;
    this.tvBrineLorTitle = tvBrineLorTitle;
    this.tvEmptyAddonsTitle = tvEmptyAddonsTitle;
    this.tvTariffGb = tvTariffGb;
    this.tvTariffKg = tvTariffKg;
    this.tvTariffMinutes = tvTariffMinutes;
    this.tvTariffSms = tvTariffSms;
    this.vSeparator = vSeparator;
    this.vgBrineLor = vgBrineLor;
    this.vpSimCards = vpSimCards;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the failed id. Order matters only for the message: with
    // several views missing, only the first in this alphabetical order is named.
    missingId: {
      id = R.id.btnAddonsManage;
      MaterialButton btnAddonsManage = TextUtils2.findChildViewById(rootView, id);
      if (btnAddonsManage == null) {
        break missingId;
      }

      id = R.id.btnBrineLorAction;
      MaterialButton btnBrineLorAction = TextUtils2.findChildViewById(rootView, id);
      if (btnBrineLorAction == null) {
        break missingId;
      }

      id = R.id.btnToAddons;
      MaterialButton btnToAddons = TextUtils2.findChildViewById(rootView, id);
      if (btnToAddons == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = TextUtils2.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gAddons;
      Group gAddons = TextUtils2.findChildViewById(rootView, id);
      if (gAddons == null) {
        break missingId;
      }

      id = R.id.gAddonsActivating;
      Group gAddonsActivating = TextUtils2.findChildViewById(rootView, id);
      if (gAddonsActivating == null) {
        break missingId;
      }

      id = R.id.gSimCardUsage;
      Group gSimCardUsage = TextUtils2.findChildViewById(rootView, id);
      if (gSimCardUsage == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed to build the
      // nested binding.
      id = R.id.iShimmer;
      View iShimmerView = TextUtils2.findChildViewById(rootView, id);
      if (iShimmerView == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before later ids are
      // checked, so any failure inside LayoutShimmerMainBinding.bind surfaces ahead of a later
      // missing id of this layout.
      LayoutShimmerMainBinding iShimmer = LayoutShimmerMainBinding.bind(iShimmerView);

      id = R.id.imgLoadingIndicator;
      AppCompatImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.lpAvailableGbProgress;
      LinearProgressIndicator lpAvailableGbProgress = TextUtils2.findChildViewById(rootView, id);
      if (lpAvailableGbProgress == null) {
        break missingId;
      }

      id = R.id.lpAvailableKgProgress;
      LinearProgressIndicator lpAvailableKgProgress = TextUtils2.findChildViewById(rootView, id);
      if (lpAvailableKgProgress == null) {
        break missingId;
      }

      id = R.id.lpAvailableMinutesProgress;
      LinearProgressIndicator lpAvailableMinutesProgress = TextUtils2.findChildViewById(rootView, id);
      if (lpAvailableMinutesProgress == null) {
        break missingId;
      }

      id = R.id.lpAvailableSmsProgress;
      LinearProgressIndicator lpAvailableSmsProgress = TextUtils2.findChildViewById(rootView, id);
      if (lpAvailableSmsProgress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SimplePullToRefreshLayout refreshLayout = TextUtils2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAddons;
      RecyclerView rvAddons = TextUtils2.findChildViewById(rootView, id);
      if (rvAddons == null) {
        break missingId;
      }

      id = R.id.sUnderSimCards;
      Space sUnderSimCards = TextUtils2.findChildViewById(rootView, id);
      if (sUnderSimCards == null) {
        break missingId;
      }

      id = R.id.tvAvailableGb;
      MaterialTextView tvAvailableGb = TextUtils2.findChildViewById(rootView, id);
      if (tvAvailableGb == null) {
        break missingId;
      }

      id = R.id.tvAvailableKg;
      MaterialTextView tvAvailableKg = TextUtils2.findChildViewById(rootView, id);
      if (tvAvailableKg == null) {
        break missingId;
      }

      id = R.id.tvAvailableMinutes;
      MaterialTextView tvAvailableMinutes = TextUtils2.findChildViewById(rootView, id);
      if (tvAvailableMinutes == null) {
        break missingId;
      }

      id = R.id.tvAvailableSms;
      MaterialTextView tvAvailableSms = TextUtils2.findChildViewById(rootView, id);
      if (tvAvailableSms == null) {
        break missingId;
      }

      id = R.id.tvBrineLorDescription;
      MaterialTextView tvBrineLorDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvBrineLorDescription == null) {
        break missingId;
      }

      id = R.id.tvBrineLorTitle;
      MaterialTextView tvBrineLorTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvBrineLorTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyAddonsTitle;
      MaterialTextView tvEmptyAddonsTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvEmptyAddonsTitle == null) {
        break missingId;
      }

      id = R.id.tvTariffGb;
      MaterialTextView tvTariffGb = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffGb == null) {
        break missingId;
      }

      id = R.id.tvTariffKg;
      MaterialTextView tvTariffKg = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffKg == null) {
        break missingId;
      }

      id = R.id.tvTariffMinutes;
      MaterialTextView tvTariffMinutes = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffMinutes == null) {
        break missingId;
      }

      id = R.id.tvTariffSms;
      MaterialTextView tvTariffSms = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffSms == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = TextUtils2.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vgBrineLor;
      LinearLayout vgBrineLor = TextUtils2.findChildViewById(rootView, id);
      if (vgBrineLor == null) {
        break missingId;
      }

      id = R.id.vpSimCards;
      ViewPager2 vpSimCards = TextUtils2.findChildViewById(rootView, id);
      if (vpSimCards == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The arguments must follow the
      // constructor's parameter order, since many parameters share a type, such as the eleven
      // MaterialTextView ones, and a swap would still compile while binding the wrong fields.
      return new FragmentMainBinding((FrameLayout) rootView, btnAddonsManage, btnBrineLorAction, btnToAddons, clContent, gAddons, gAddonsActivating, gSimCardUsage, iShimmer, imgLoadingIndicator, lpAvailableGbProgress, lpAvailableKgProgress, lpAvailableMinutesProgress, lpAvailableSmsProgress, refreshLayout, rvAddons, sUnderSimCards, tvAvailableGb, tvAvailableKg, tvAvailableMinutes, tvAvailableSms, tvBrineLorDescription, tvBrineLorTitle, tvEmptyAddonsTitle, tvTariffGb, tvTariffKg, tvTariffMinutes, tvTariffSms, vSeparator, vgBrineLor, vpSimCards);
    }
    // After a break, getResourceName turns the failed id into its full resource name for the
    // message; an id with no resource behind it makes getResourceName throw
    // Resources.NotFoundException instead. The local variable reuses the label's name, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
