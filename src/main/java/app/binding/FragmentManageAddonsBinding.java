/*
 * Binds the add-ons layout, either by inflating fragment_manage_addons and binding the new root or
 * by binding a root the caller already has. bind resolves nine children in a fixed order and
 * stores them with the root in final fields; the private constructor leaves bind as the only
 * source of instances, and the first missing child ends it with an exception naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the back button, the telecom, offset and forest lists and their titles of the add-ons
 * screen (layout fragment_manage_addons).
 */
public final class FragmentManageAddonsBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns this same reference typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivOffsetTooltip;

  @NonNull
  public final RecyclerView rvForest;

  @NonNull
  public final RecyclerView rvOffset;

  @NonNull
  public final RecyclerView rvTelecom;

  @NonNull
  public final TextView tvForestTitle;

  @NonNull
  public final TextView tvTelecomTitle;

  @NonNull
  public final LinearLayout vgForestTitle;

  @NonNull
  public final LinearLayout vgOffsetTitle;

  /**
   * Private; every argument reaching it has passed the null checks in bind.
   */
  private FragmentManageAddonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull ImageView ivOffsetTooltip, @NonNull RecyclerView rvForest, @NonNull RecyclerView rvOffset, @NonNull RecyclerView rvTelecom, @NonNull TextView tvForestTitle, @NonNull TextView tvTelecomTitle, @NonNull LinearLayout vgForestTitle, @NonNull LinearLayout vgOffsetTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivOffsetTooltip = ivOffsetTooltip;
    this.rvForest = rvForest;
    this.rvOffset = rvOffset;
    this.rvTelecom = rvTelecom;
    this.tvForestTitle = tvForestTitle;
    this.tvTelecomTitle = tvTelecomTitle;
    this.vgForestTitle = vgForestTitle;
    this.vgOffsetTitle = vgOffsetTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry point in this class; there is no one-argument shorthand, so callers
   * pass null and false explicitly to get a detached view.
   */
  @NonNull
  public static FragmentManageAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the view; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_manage_addons, parent, false);
    // Adds only when the flag is set and a parent exists; with a null parent the flag is ignored
    // and the view stays detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as in a direct bind call.
    return bind(root);
  }

  /**
   * Lookups follow field order: ivBackButton, ivOffsetTooltip, rvForest, rvOffset, rvTelecom,
   * tvForestTitle, tvTelecomTitle, vgForestTitle, vgOffsetTitle.
   */
  @NonNull
  public static FragmentManageAddonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivOffsetTooltip;
      ImageView ivOffsetTooltip = TextUtils2.findChildViewById(rootView, id);
      if (ivOffsetTooltip == null) {
        break missingId;
      }

      id = R.id.rvForest;
      RecyclerView rvForest = TextUtils2.findChildViewById(rootView, id);
      if (rvForest == null) {
        break missingId;
      }

      id = R.id.rvOffset;
      RecyclerView rvOffset = TextUtils2.findChildViewById(rootView, id);
      if (rvOffset == null) {
        break missingId;
      }

      id = R.id.rvTelecom;
      RecyclerView rvTelecom = TextUtils2.findChildViewById(rootView, id);
      if (rvTelecom == null) {
        break missingId;
      }

      id = R.id.tvForestTitle;
      TextView tvForestTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvForestTitle == null) {
        break missingId;
      }

      id = R.id.tvTelecomTitle;
      TextView tvTelecomTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTelecomTitle == null) {
        break missingId;
      }

      id = R.id.vgForestTitle;
      LinearLayout vgForestTitle = TextUtils2.findChildViewById(rootView, id);
      if (vgForestTitle == null) {
        break missingId;
      }

      id = R.id.vgOffsetTitle;
      LinearLayout vgOffsetTitle = TextUtils2.findChildViewById(rootView, id);
      if (vgOffsetTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; other types throw ClassCastException.
      return new FragmentManageAddonsBinding((LinearLayout) rootView, ivBackButton, ivOffsetTooltip, rvForest, rvOffset, rvTelecom, tvForestTitle, tvTelecomTitle, vgForestTitle, vgOffsetTitle);
    }
    // Example: if rvOffset and vgOffsetTitle are both missing, only rvOffset is named, since id
    // held R.id.rvOffset at the first break and the later IDs were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
