/*
 * Turns a port-in-failed SIM page into typed views: bind resolves the support button and four
 * texts, tvESim among them, from an already inflated root and passes them to the constructor;
 * getRoot returns the FrameLayout. No inflate exists here, so inflating the page is the caller's
 * job. The first view not found ends bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the texts and the support button of a SIM card page whose port-in or activation failed.
 */
public final class ItemSimCardPortInFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialTextView tvESim;

  @NonNull
  public final MaterialTextView tvPhoneNumberTitle;

  @NonNull
  public final MaterialTextView tvSaviorDescription;

  @NonNull
  public final MaterialTextView tvSaviorTitle;

  /**
   * Public, so a caller may pass in views it found itself; bind is the path that checks each
   * exists.
   */
  public ItemSimCardPortInFailedBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnContactSupport, @NonNull MaterialTextView tvESim, @NonNull MaterialTextView tvPhoneNumberTitle, @NonNull MaterialTextView tvSaviorDescription, @NonNull MaterialTextView tvSaviorTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.tvESim = tvESim;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvSaviorDescription = tvSaviorDescription;
    this.tvSaviorTitle = tvSaviorTitle;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimCardPortInFailedBinding bind(@NonNull View rootView) {
    int id;
    // btnContactSupport is checked first, then tvESim and the three titles; a page with every text
    // but no support button fails right away, naming btnContactSupport.
    missingId: {
      id = R.id.btnContactSupport;
      MaterialButton btnContactSupport = TextUtils2.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.tvESim;
      MaterialTextView tvESim = TextUtils2.findChildViewById(rootView, id);
      if (tvESim == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      MaterialTextView tvPhoneNumberTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSaviorDescription;
      MaterialTextView tvSaviorDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvSaviorDescription == null) {
        break missingId;
      }

      id = R.id.tvSaviorTitle;
      MaterialTextView tvSaviorTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvSaviorTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout happens only after all five lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new ItemSimCardPortInFailedBinding((FrameLayout) rootView, btnContactSupport, tvESim, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
