/*
 * Gives typed access to the back icon, the two text views and the history button of a layout that
 * is already inflated. bind is the only way to build an instance: it looks up the four children by
 * id in order and throws on the first missing one, and getRoot returns the root that was passed
 * in.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the about-village screen: the back button, the trees planted, the money contributed and the
 * history button (layout fragment_about_village).
 */
public final class FragmentAboutVillageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialTextView tvPlanted;

  @NonNull
  public final MaterialTextView tvContributed;

  @NonNull
  public final MaterialButton btnHistory;

  private FragmentAboutVillageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton,
      @NonNull MaterialTextView tvPlanted, @NonNull MaterialTextView tvContributed, @NonNull MaterialButton btnHistory) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvPlanted = tvPlanted;
    this.tvContributed = tvContributed;
    this.btnHistory = btnHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutVillageBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written before its lookup, so breaking out of this block leaves id on the view
    // that was not found. If only tvContributed is absent, the message names it and btnHistory is
    // never searched.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvPlanted;
      MaterialTextView tvPlanted = TextUtils2.findChildViewById(rootView, id);
      if (tvPlanted == null) {
        break missingId;
      }

      id = R.id.tvContributed;
      MaterialTextView tvContributed = TextUtils2.findChildViewById(rootView, id);
      if (tvContributed == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MaterialButton btnHistory = TextUtils2.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentAboutVillageBinding((LinearLayout) rootView, ivBackButton, tvPlanted, tvContributed,
          btnHistory);
    }
    // Resolves the numeric id to its resource name, so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
