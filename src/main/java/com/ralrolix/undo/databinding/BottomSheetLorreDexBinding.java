/*
 * Wraps the root LinearLayout, a close icon, a PseudoEditText and a text view, which bind finds by
 * ID under a root that is already inflated. The three lookups run in order. The first to come back
 * null ends the labeled block and becomes a NullPointerException naming the missing resource, so
 * an instance always holds all three views.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.pseudo_edittext.PseudoEditText;

/**
 * Binding of bottom_sheet_sim_swap_reason: the reason of a SIM swap.
 */
public final class BottomSheetLorreDexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PseudoEditText petReason;

  @NonNull
  public final MaterialTextView tvIsDeviceCompatibility;

  /**
   * The public constructor does no lookups or checks, so a caller that skips bind must supply
   * every view.
   */
  public BottomSheetLorreDexBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull PseudoEditText petReason, @NonNull MaterialTextView tvIsDeviceCompatibility) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.petReason = petReason;
    this.tvIsDeviceCompatibility = tvIsDeviceCompatibility;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLorreDexBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view searched for, and skips the
    // constructor call.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.petReason;
      PseudoEditText petReason = TextUtils2.findChildViewById(rootView, id);
      if (petReason == null) {
        break missingId;
      }

      id = R.id.tvIsDeviceCompatibility;
      MaterialTextView tvIsDeviceCompatibility = TextUtils2.findChildViewById(rootView, id);
      if (tvIsDeviceCompatibility == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout, or this cast
      // throws.
      return new BottomSheetLorreDexBinding((LinearLayout) rootView, ivClose, petReason, tvIsDeviceCompatibility);
    }
    // The resource name, not the int, goes into the message, so the failure points at one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
