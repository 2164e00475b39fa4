/*
 * Wraps the portfolio project layout, whose root is itself a SimplePullToRefreshLayout, with
 * nineteen required child views. Unlike the other bindings here, it can also inflate the layout:
 * both inflate overloads inflate fragment_portfolio_project, optionally add it to a parent, and
 * then pass the new root to bind. bind finds each id under the root in field order. It throws a
 * NullPointerException naming the first id that returns null, and otherwise builds the binding.
 * The root is private and reached only through getRoot, while the children are public fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.swipe_refresh.SimplePullToRefreshLayout;

/**
 * Holds a portfolio project: the pull-to-refresh root, the toolbar, the kg controls and buttons, the impact texts and the description.
 */
public final class FragmentPortfolioProjectBinding implements ViewBinding {
  /**
   * Kept private, unlike the public roots of the other bindings, so getRoot is the only way to
   * reach the pull-to-refresh layout from outside.
   */
  @NonNull
  private final SimplePullToRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvKgLeft;

  /**
   * Paired by name with tvKgLeft; the binding sets no progress, maximum or text on either.
   */
  @NonNull
  public final LinearProgressIndicator lpKgLeft;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to each view it references,
   * letting them be shown or hidden together.
   */
  @NonNull
  public final Group gKgController;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialTextView tvKg;

  @NonNull
  public final MaterialButton btnPlus;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final MaterialButton btnCompensate;

  @NonNull
  public final MaterialButton btnGetExtraKg;

  @NonNull
  public final MaterialTextView mtvTotalImpact;

  @NonNull
  public final MaterialTextView mtvYourImpact;

  @NonNull
  public final LinearLayout vgDescription;

  @NonNull
  public final MaterialTextView tvDescription;

  /**
   * Private, so bind, called directly or through inflate, is the only way to create an instance,
   * and every instance has passed all nineteen lookups.
   */
  private FragmentPortfolioProjectBinding(@NonNull SimplePullToRefreshLayout rootView, @NonNull AppCompatImageView imgLoadingIndicator, @NonNull NestedScrollView nsvContent, @NonNull FrameLayout toolbar, @NonNull AppCompatImageView ivBackButton, @NonNull MaterialTextView tvKgLeft, @NonNull LinearProgressIndicator lpKgLeft, @NonNull AppCompatImageView ivMain, @NonNull MaterialTextView tvTitle, @NonNull Group gKgController, @NonNull MaterialButton btnMinus, @NonNull MaterialTextView tvKg, @NonNull MaterialButton btnPlus, @NonNull View vSeparator, @NonNull MaterialButton btnCompensate, @NonNull MaterialButton btnGetExtraKg, @NonNull MaterialTextView mtvTotalImpact, @NonNull MaterialTextView mtvYourImpact, @NonNull LinearLayout vgDescription, @NonNull MaterialTextView tvDescription) {
    this.rootView = rootView;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
    this.ivBackButton = ivBackButton;
    this.tvKgLeft = tvKgLeft;
    this.lpKgLeft = lpKgLeft;
    this.ivMain = ivMain;
    this.tvTitle = tvTitle;
    this.gKgController = gKgController;
    this.btnMinus = btnMinus;
    this.tvKg = tvKg;
    this.btnPlus = btnPlus;
    this.vSeparator = vSeparator;
    this.btnCompensate = btnCompensate;
    this.btnGetExtraKg = btnGetExtraKg;
    this.mtvTotalImpact = mtvTotalImpact;
    this.mtvYourImpact = mtvYourImpact;
    this.vgDescription = vgDescription;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public SimplePullToRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent from which to
   * build layout parameters, so the root's layout attributes are not applied until a caller adds
   * it to a container with parameters of its own.
   */
  @NonNull
  public static FragmentPortfolioProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so LayoutInflater can create layout parameters suited to it, but always with
    // attach set to false; attaching is done by hand below. With attachToParent true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_portfolio_project, parent, false);
    if (attachToParent) {
      // With attach true, LayoutInflater would have returned the parent rather than the inflated
      // root, but bind needs the layout's own root, so the view is added here instead.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id is reported only after the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioProjectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after it can name the missing view.
    missingId: {
      id = R.id.imgLoadingIndicator;
      AppCompatImageView imgLoadingIndicator = TextUtils2.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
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

      id = R.id.ivMain;
      AppCompatImageView ivMain = TextUtils2.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.gKgController;
      Group gKgController = TextUtils2.findChildViewById(rootView, id);
      if (gKgController == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      MaterialButton btnMinus = TextUtils2.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.tvKg;
      MaterialTextView tvKg = TextUtils2.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = TextUtils2.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = TextUtils2.findChildViewById(rootView, id);
      if (vSeparator == null) {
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

      id = R.id.mtvTotalImpact;
      MaterialTextView mtvTotalImpact = TextUtils2.findChildViewById(rootView, id);
      if (mtvTotalImpact == null) {
        break missingId;
      }

      id = R.id.mtvYourImpact;
      MaterialTextView mtvYourImpact = TextUtils2.findChildViewById(rootView, id);
      if (mtvYourImpact == null) {
        break missingId;
      }

      id = R.id.vgDescription;
      LinearLayout vgDescription = TextUtils2.findChildViewById(rootView, id);
      if (vgDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast to SimplePullToRefreshLayout runs only after all nineteen lookups have passed; a
      // root of any other class throws ClassCastException here. Several arguments share a type, so
      // their order must match the constructor's parameters exactly.
      return new FragmentPortfolioProjectBinding((SimplePullToRefreshLayout) rootView, imgLoadingIndicator, nsvContent, toolbar, ivBackButton, tvKgLeft, lpKgLeft, ivMain, tvTitle, gKgController, btnMinus, tvKg, btnPlus, vSeparator, btnCompensate, btnGetExtraKg, mtvTotalImpact, mtvYourImpact, vgDescription, tvDescription);
    }
    // getResourceName turns the failed id into its full resource name for the message and throws
    // Resources.NotFoundException instead if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
