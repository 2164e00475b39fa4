/*
 * Wraps the root LinearLayout and six MaterialButtons of one layout. bind takes a root that is
 * already inflated. The six IDs are checked in a fixed order and the search stops at the first
 * missing one, so a layout that lacks several of them reports only the first. getRoot returns a
 * LinearLayout, so callers need no cast.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the buttons of the manage-SIM sheet.
 */
public final class BottomRenveRenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBrineLor;

  @NonNull
  public final MaterialButton btnNetworkService;

  @NonNull
  public final MaterialButton btnRename;

  @NonNull
  public final MaterialButton btnSpendingLimit;

  @NonNull
  public final MaterialButton btnUsageHistory;

  @NonNull
  public final MaterialButton btnVeldaNo;

  public BottomRenveRenBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBrineLor, @NonNull MaterialButton btnNetworkService, @NonNull MaterialButton btnRename, @NonNull MaterialButton btnSpendingLimit, @NonNull MaterialButton btnUsageHistory, @NonNull MaterialButton btnVeldaNo) {
    this.rootView = rootView;
    this.btnBrineLor = btnBrineLor;
    this.btnNetworkService = btnNetworkService;
    this.btnRename = btnRename;
    this.btnSpendingLimit = btnSpendingLimit;
    this.btnUsageHistory = btnUsageHistory;
    this.btnVeldaNo = btnVeldaNo;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRenveRenBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out while id still holds the ID it searched for,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.btnBrineLor;
      MaterialButton btnBrineLor = TextUtils2.findChildViewById(rootView, id);
      if (btnBrineLor == null) {
        break missingId;
      }

      id = R.id.btnNetworkService;
      MaterialButton btnNetworkService = TextUtils2.findChildViewById(rootView, id);
      if (btnNetworkService == null) {
        break missingId;
      }

      id = R.id.btnRename;
      MaterialButton btnRename = TextUtils2.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnSpendingLimit;
      MaterialButton btnSpendingLimit = TextUtils2.findChildViewById(rootView, id);
      if (btnSpendingLimit == null) {
        break missingId;
      }

      id = R.id.btnUsageHistory;
      MaterialButton btnUsageHistory = TextUtils2.findChildViewById(rootView, id);
      if (btnUsageHistory == null) {
        break missingId;
      }

      id = R.id.btnVeldaNo;
      MaterialButton btnVeldaNo = TextUtils2.findChildViewById(rootView, id);
      if (btnVeldaNo == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views. The root must be a LinearLayout, or
      // this cast throws.
      return new BottomRenveRenBinding((LinearLayout) rootView, btnBrineLor, btnNetworkService, btnRename, btnSpendingLimit, btnUsageHistory, btnVeldaNo);
    }
    // The message uses the resource name rather than the raw int, so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
