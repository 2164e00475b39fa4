/*
 * Turns the reduced promo layout into typed view references: inflate builds the view tree and
 * passes its root to bind, which looks up ten required children by id and stops at the first one
 * that is absent. Every id and view type here also appears in
 * FragmentSustainabilityMainScreenBinding, so code written against these fields finds the same ids
 * in both layouts. This layout has none of the buttons, progress indicator, info icons, shimmer or
 * pull-to-refresh parts. A binding holds no state besides its final references, which are fixed at
 * construction.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The reduced sustainability promo: the dashboard's carbon status, portfolio and forest blocks with sample values.
 */
public final class FragmentSustainabilityMainReducedPromoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class; outside code reaches it
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final MaterialTextView mtvDescriptionText;

  @NonNull
  public final RecyclerView rvPortfolioProjects;

  @NonNull
  public final MaterialTextView tvKgLeft;

  @NonNull
  public final LinearLayout vgForest;

  @NonNull
  public final MaterialTextView mtvForestDescriptionText;

  /**
   * Private, so bind is the only way to create one, and every argument has already passed its null
   * check.
   */
  private FragmentSustainabilityMainReducedPromoBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout vgContent, @NonNull LinearLayout vgCarbonStatus, @NonNull MaterialTextView tvCarbonStatusTitle, @NonNull MaterialTextView tvCO2Emitted, @NonNull MaterialTextView tvCO2Compensated, @NonNull MaterialTextView mtvDescriptionText, @NonNull RecyclerView rvPortfolioProjects, @NonNull MaterialTextView tvKgLeft, @NonNull LinearLayout vgForest, @NonNull MaterialTextView mtvForestDescriptionText) {
    this.rootView = rootView;
    this.vgContent = vgContent;
    this.vgCarbonStatus = vgCarbonStatus;
    this.tvCarbonStatusTitle = tvCarbonStatusTitle;
    this.tvCO2Emitted = tvCO2Emitted;
    this.tvCO2Compensated = tvCO2Compensated;
    this.mtvDescriptionText = mtvDescriptionText;
    this.rvPortfolioProjects = rvPortfolioProjects;
    this.tvKgLeft = tvKgLeft;
    this.vgForest = vgForest;
    this.mtvForestDescriptionText = mtvForestDescriptionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root takes no layout parameters from a parent and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static FragmentSustainabilityMainReducedPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSustainabilityMainReducedPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view, because
    // inflating with attach true would return parent instead. A given parent still supplies the
    // layout parameters, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sustainability_main_reduced_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSustainabilityMainReducedPromoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing view's
    // id for the message below. The checks run in field order, and only the first absent view is
    // reported.
    missingId: {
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

      id = R.id.mtvDescriptionText;
      MaterialTextView mtvDescriptionText = TextUtils2.findChildViewById(rootView, id);
      if (mtvDescriptionText == null) {
        break missingId;
      }

      id = R.id.rvPortfolioProjects;
      RecyclerView rvPortfolioProjects = TextUtils2.findChildViewById(rootView, id);
      if (rvPortfolioProjects == null) {
        break missingId;
      }

      id = R.id.tvKgLeft;
      MaterialTextView tvKgLeft = TextUtils2.findChildViewById(rootView, id);
      if (tvKgLeft == null) {
        break missingId;
      }

      id = R.id.vgForest;
      LinearLayout vgForest = TextUtils2.findChildViewById(rootView, id);
      if (vgForest == null) {
        break missingId;
      }

      id = R.id.mtvForestDescriptionText;
      MaterialTextView mtvForestDescriptionText = TextUtils2.findChildViewById(rootView, id);
      if (mtvForestDescriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even after all
      // ten children were found.
      return new FragmentSustainabilityMainReducedPromoBinding((NestedScrollView) rootView, vgContent, vgCarbonStatus, tvCarbonStatusTitle, tvCO2Emitted, tvCO2Compensated, mtvDescriptionText, rvPortfolioProjects, tvKgLeft, vgForest, mtvForestDescriptionText);
    }
    // getResourceName gives the full package:type/entry name, so a missing vgForest produces a
    // message ending in id/vgForest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
