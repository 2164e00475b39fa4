/*
 * Inflates or wraps the village map layout and exposes its seven required children as fields.
 * inflate hands the new root to bind, which looks up each child by R.id in order and either builds
 * the binding or throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.village_map.VillageMapView;

/**
 * Holds the village map screen: the map, the pager of subscriptions under it, the title, the back
 * and about buttons and the loader over everything (layout fragment_village_map).
 */
public final class FragmentVillageMapBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fLoader;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Typed ImageView, so the view under R.id.pbLoader must be one; a view of another class fails
   * with a ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView pbLoader;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final VillageMapView vMap;

  @NonNull
  public final ViewPager2 vpSubscriptions;

  /**
   * Private, so only bind creates instances, and only after all seven lookups have succeeded.
   */
  private FragmentVillageMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fLoader,
      @NonNull ImageView ivBackButton, @NonNull ImageView pbLoader, @NonNull MaterialTextView tvAbout,
      @NonNull MaterialTextView tvTitle, @NonNull VillageMapView vMap, @NonNull ViewPager2 vpSubscriptions) {
    this.rootView = rootView;
    this.fLoader = fLoader;
    this.ivBackButton = ivBackButton;
    this.pbLoader = pbLoader;
    this.tvAbout = tvAbout;
    this.tvTitle = tvTitle;
    this.vMap = vMap;
    this.vpSubscriptions = vpSubscriptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVillageMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_village_map, parent, false);
    // Attaching is skipped when parent is null even if attachToParent is true, so the root is then
    // returned detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws here while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVillageMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which view is reported: with fLoader and vMap both absent, only fLoader
      // is named.
      id = R.id.fLoader;
      FrameLayout fLoader = TextUtils2.findChildViewById(rootView, id);
      if (fLoader == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ImageView pbLoader = TextUtils2.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      MaterialTextView tvAbout = TextUtils2.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMap;
      VillageMapView vMap = TextUtils2.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.vpSubscriptions;
      ViewPager2 vpSubscriptions = TextUtils2.findChildViewById(rootView, id);
      if (vpSubscriptions == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, after every child has been found.
      return new FragmentVillageMapBinding((FrameLayout) rootView, fLoader, ivBackButton, pbLoader, tvAbout,
          tvTitle, vMap, vpSubscriptions);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
