/*
 * Inflates a portfolio project card and binds its image, its weight and title text, a constraint
 * group and two clickable areas. inflate looks up eleven ids in a fixed order, from the two
 * buttons through the bottom bar to the minus and plus marks, and every one must be present. The
 * first absent id stops the search and is reported through its resource name. Field names differ
 * from the layout ids they come from, so the final constructor call is the reference for which
 * view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PortfolioProjectItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from the view with id gAddonsBottomCompensation, not from an id named gAddons.
   */
  @NonNull
  public final Group gAddons;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final MaterialTextView tvKg;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Filled from vClickableMinusArea; plusArea below likewise comes from vClickablePlusArea.
   */
  @NonNull
  public final View minusArea;

  @NonNull
  public final View plusArea;

  public PortfolioProjectItemBinding(@NonNull CardView rootView, @NonNull Group gAddons,
      @NonNull AppCompatImageView ivMain, @NonNull MaterialTextView tvKg,
      @NonNull MaterialTextView tvTitle, @NonNull View minusArea, @NonNull View plusArea) {
    this.rootView = rootView;
    this.gAddons = gAddons;
    this.ivMain = ivMain;
    this.tvKg = tvKg;
    this.tvTitle = tvTitle;
    this.minusArea = minusArea;
    this.plusArea = plusArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the card layout params from parent, while the
    // add itself is left to the flag check below.
    View root = inflater.inflate(R.layout.item_portfolio_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Each lookup in this block is a precondition for success. A layout lacking btnMinus, for
      // instance, throws before any later id is tried.
      id = R.id.btnMinus;
      MaterialButton btnMinus = TextUtils2.findChildViewById(root, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = TextUtils2.findChildViewById(root, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.gAddonsBottomCompensation;
      Group gAddons = TextUtils2.findChildViewById(root, id);
      if (gAddons == null) {
        break missingId;
      }

      id = R.id.ivMain;
      AppCompatImageView ivMain = TextUtils2.findChildViewById(root, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvKg;
      MaterialTextView tvKg = TextUtils2.findChildViewById(root, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomBar;
      View vBottomBar = TextUtils2.findChildViewById(root, id);
      if (vBottomBar == null) {
        break missingId;
      }

      id = R.id.vClickableMinusArea;
      View vClickableMinusArea = TextUtils2.findChildViewById(root, id);
      if (vClickableMinusArea == null) {
        break missingId;
      }

      id = R.id.vClickablePlusArea;
      View vClickablePlusArea = TextUtils2.findChildViewById(root, id);
      if (vClickablePlusArea == null) {
        break missingId;
      }

      id = R.id.vMinus;
      View vMinus = TextUtils2.findChildViewById(root, id);
      if (vMinus == null) {
        break missingId;
      }

      id = R.id.vPlus;
      View vPlus = TextUtils2.findChildViewById(root, id);
      if (vPlus == null) {
        break missingId;
      }

      // The root is cast to CardView. gAddons, minusArea and plusArea take the group and the
      // clickable-area views found above.
      return new PortfolioProjectItemBinding((CardView) root, gAddons, ivMain, tvKg, tvTitle,
          vClickableMinusArea, vClickablePlusArea);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
