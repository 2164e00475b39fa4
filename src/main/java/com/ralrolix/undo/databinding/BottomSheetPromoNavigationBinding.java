/*
 * Works like BottomSheetPromoFinishBinding but binds seven views: the content group, title,
 * description, a shadow view, the navigation row and its skip and next buttons. inflate creates
 * bottom_sheet_promo_navigation and always ends in bind, which can also wrap a view inflated
 * elsewhere. The lookups run in a fixed order and the first missing view ends the search with a
 * NullPointerException naming it. Because the constructor and root field are private, every
 * instance comes from bind with all seven fields non-null.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A step sheet of the sustainability promo: title, description and the skip / next navigation.
 */
public final class BottomSheetPromoNavigationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final View vShadow;

  @NonNull
  public final LinearLayout vgNavigation;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Private, so no instance can exist without passing the checks in bind.
   */
  private BottomSheetPromoNavigationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vgContent, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvDescription, @NonNull View vShadow, @NonNull LinearLayout vgNavigation, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.vgContent = vgContent;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.vShadow = vShadow;
    this.vgNavigation = vgNavigation;
    this.btnSkip = btnSkip;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, which happens in the next
    // step only if asked for.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_navigation, parent, false);
    // Attaching needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the ID searched for, so the code after
    // the block reports that view.
    missingId: {
      id = R.id.vgContent;
      LinearLayout vgContent = TextUtils2.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The shadow is a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.vShadow;
      View vShadow = TextUtils2.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vgNavigation;
      LinearLayout vgNavigation = TextUtils2.findChildViewById(rootView, id);
      if (vgNavigation == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = TextUtils2.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = TextUtils2.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a FrameLayout, or this cast
      // throws.
      return new BottomSheetPromoNavigationBinding((FrameLayout) rootView, vgContent, tvTitle, tvDescription, vShadow, vgNavigation, btnSkip, btnNext);
    }
    // The message carries the resource name rather than the int, naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
