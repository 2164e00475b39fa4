/*
 * Inflates or wraps the buy add-ons layout and exposes its views as fields. Both inflate overloads
 * end in bind, which looks up each required child by R.id in order and throws naming the first one
 * absent. The toolbar is an included layout, so its view is handed to ToolbarBinding.bind and kept
 * as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the buy add-ons screen: its toolbar, title, the add-on list with the touch handler over it, and the continue button.
 */
public final class FragmentSustainabilityBuyAddonsBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the view under R.id.toolbar, not a view itself; the toolbar's
   * children are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final RecyclerView rvAddons;

  @NonNull
  public final View vAddonsTouchHandler;

  @NonNull
  public final MaterialButton btnContinue;

  private FragmentSustainabilityBuyAddonsBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull LinearLayout contentView, @NonNull MaterialTextView tvTitle, @NonNull RecyclerView rvAddons, @NonNull View vAddonsTouchHandler, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentView = contentView;
    this.tvTitle = tvTitle;
    this.rvAddons = rvAddons;
    this.vAddonsTouchHandler = vAddonsTouchHandler;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSustainabilityBuyAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes have no parent to
    // resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSustainabilityBuyAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's root and never
    // the parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sustainability_buy_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still checks every required view, so a layout lacking one of them throws here even
    // after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSustainabilityBuyAddonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from ToolbarBinding.bind propagates out
      // of this method before contentView is checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.contentView;
      LinearLayout contentView = TextUtils2.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvAddons;
      RecyclerView rvAddons = TextUtils2.findChildViewById(rootView, id);
      if (rvAddons == null) {
        break missingId;
      }

      id = R.id.vAddonsTouchHandler;
      View vAddonsTouchHandler = TextUtils2.findChildViewById(rootView, id);
      if (vAddonsTouchHandler == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups have succeeded.
      return new FragmentSustainabilityBuyAddonsBinding((FrameLayout) rootView, toolbar, contentView, tvTitle, rvAddons, vAddonsTouchHandler, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
