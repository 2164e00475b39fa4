/*
 * Inflates or wraps the about-portfolio layout and exposes its collapsing toolbar layout, toolbar,
 * back button, image, title and scrolling content. Both inflate overloads end in bind, which finds
 * the six children by ID and throws if one is absent. The CoordinatorLayout root stays private and
 * is read through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the about-portfolio screen: the collapsing toolbar with its back button, the image, the title and the scrolling content.
 */
public final class FragmentAboutPortfolioBinding implements ViewBinding {
  /**
   * Private, unlike most bindings here, so callers reach the root only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ct and toolbar are separate fields because the CollapsingToolbarLayout and the Toolbar are
   * distinct views, and bind requires each of them.
   */
  @NonNull
  public final CollapsingToolbarLayout ct;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentAboutPortfolioBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ct, @NonNull ImageView ivBackButton, @NonNull ImageView ivImage, @NonNull NestedScrollView nsvContent, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ct = ct;
    this.ivBackButton = ivBackButton;
    this.ivImage = ivImage;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. With false the inflater returns the layout's
    // root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_about_portfolio, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ct;
      CollapsingToolbarLayout ct = TextUtils2.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = TextUtils2.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup order is ct, ivBackButton, ivImage, nsvContent, toolbar, tvTitle. For example,
      // a layout lacking both toolbar and tvTitle reports R.id.toolbar.
      return new FragmentAboutPortfolioBinding((CoordinatorLayout) rootView, ct, ivBackButton, ivImage, nsvContent, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
