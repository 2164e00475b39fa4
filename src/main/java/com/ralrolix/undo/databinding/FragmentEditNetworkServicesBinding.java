/*
 * Gives typed access to the three toggles, their three error texts and the toolbar of one layout.
 * bind searches for them by id in a fixed order (toggles first, then the toolbar, then the error
 * texts) and throws on the first one not found. The public constructor builds an instance from
 * given views with no lookups, and the binding holds only references and the root.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.toggle.UndoToggleView;

/**
 * Holds the toolbar, the three service toggles and their error texts of the network services screen.
 */
public final class FragmentEditNetworkServicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UndoToggleView tDataRoamingEuLimit;

  @NonNull
  public final UndoToggleView tDataRoamingService;

  @NonNull
  public final UndoToggleView tPremiumNumbersService;

  /**
   * A plain androidx Toolbar view, found directly by id rather than wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvDataRoamingEuLimitError;

  @NonNull
  public final MaterialTextView tvDataRoamingServiceError;

  @NonNull
  public final MaterialTextView tvPremiumNumbersServiceError;

  public FragmentEditNetworkServicesBinding(@NonNull LinearLayout rootView, @NonNull UndoToggleView tDataRoamingEuLimit, @NonNull UndoToggleView tDataRoamingService, @NonNull UndoToggleView tPremiumNumbersService, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvDataRoamingEuLimitError, @NonNull MaterialTextView tvDataRoamingServiceError, @NonNull MaterialTextView tvPremiumNumbersServiceError) {
    this.rootView = rootView;
    this.tDataRoamingEuLimit = tDataRoamingEuLimit;
    this.tDataRoamingService = tDataRoamingService;
    this.tPremiumNumbersService = tPremiumNumbersService;
    this.toolbar = toolbar;
    this.tvDataRoamingEuLimitError = tvDataRoamingEuLimitError;
    this.tvDataRoamingServiceError = tvDataRoamingServiceError;
    this.tvPremiumNumbersServiceError = tvPremiumNumbersServiceError;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNetworkServicesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the break keeps it, so the error names exactly the first
    // missing view. For example, if the three toggles and the toolbar are found but
    // tvDataRoamingEuLimitError is not, the message names it and the two later error texts are
    // never searched.
    missingId: {
      id = R.id.tDataRoamingEuLimit;
      UndoToggleView tDataRoamingEuLimit = TextUtils2.findChildViewById(rootView, id);
      if (tDataRoamingEuLimit == null) {
        break missingId;
      }

      id = R.id.tDataRoamingService;
      UndoToggleView tDataRoamingService = TextUtils2.findChildViewById(rootView, id);
      if (tDataRoamingService == null) {
        break missingId;
      }

      id = R.id.tPremiumNumbersService;
      UndoToggleView tPremiumNumbersService = TextUtils2.findChildViewById(rootView, id);
      if (tPremiumNumbersService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDataRoamingEuLimitError;
      MaterialTextView tvDataRoamingEuLimitError = TextUtils2.findChildViewById(rootView, id);
      if (tvDataRoamingEuLimitError == null) {
        break missingId;
      }

      id = R.id.tvDataRoamingServiceError;
      MaterialTextView tvDataRoamingServiceError = TextUtils2.findChildViewById(rootView, id);
      if (tvDataRoamingServiceError == null) {
        break missingId;
      }

      id = R.id.tvPremiumNumbersServiceError;
      MaterialTextView tvPremiumNumbersServiceError = TextUtils2.findChildViewById(rootView, id);
      if (tvPremiumNumbersServiceError == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new FragmentEditNetworkServicesBinding((LinearLayout) rootView, tDataRoamingEuLimit, tDataRoamingService, tPremiumNumbersService, toolbar, tvDataRoamingEuLimitError, tvDataRoamingServiceError, tvPremiumNumbersServiceError);
    }
    // Converts the failing id into its resource name, ending in id/ plus the view's id name, so
    // the exception text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
