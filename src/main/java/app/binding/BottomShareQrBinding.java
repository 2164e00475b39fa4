/*
 * Binds the QR sheet layout. bind finds btnInstall, ivClose and ivQr under the root in that order
 * and returns them with the root cast to LinearLayout. The first missing view stops the search and
 * throws a NullPointerException naming its resource, and later views are not looked up.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the QR code picture, the share button and the close icon of the eSIM QR sheet.
 */
public final class BottomShareQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInstall;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQr;

  public BottomShareQrBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnInstall, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivQr) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivClose = ivClose;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShareQrBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnInstall;
      MaterialButton btnInstall = TextUtils2.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = TextUtils2.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new BottomShareQrBinding((LinearLayout) rootView, btnInstall, ivClose, ivQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
