/*
 * Turns an active SIM card page into typed views: bind finds its button and four texts by ID
 * inside a given root and passes them to the constructor, and getRoot returns the FrameLayout.
 * There is no inflate, so the caller must supply an already inflated root. A missing view stops
 * bind with a NullPointerException naming its ID.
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
 * Holds the texts and the manage button of an active SIM card page.
 */
public final class ItemSimCardActiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRenveRenCard;

  @NonNull
  public final MaterialTextView tvESim;

  @NonNull
  public final MaterialTextView tvPhoneNumberTitle;

  @NonNull
  public final MaterialTextView tvSaviorDescription;

  @NonNull
  public final MaterialTextView tvSaviorTitle;

  /**
   * Public, so a caller can also build one from views it found itself; only bind checks that each
   * view exists.
   */
  public ItemSimCardActiveBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnRenveRenCard, @NonNull MaterialTextView tvESim, @NonNull MaterialTextView tvPhoneNumberTitle, @NonNull MaterialTextView tvSaviorDescription, @NonNull MaterialTextView tvSaviorTitle) {
    this.rootView = rootView;
    this.btnRenveRenCard = btnRenveRenCard;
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
  public static ItemSimCardActiveBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnRenveRenCard, tvESim, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle;
    // with the button found and tvESim absent, id stays R.id.tvESim and the later three are never
    // tried.
    missingId: {
      id = R.id.btnRenveRenCard;
      MaterialButton btnRenveRenCard = TextUtils2.findChildViewById(rootView, id);
      if (btnRenveRenCard == null) {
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

      // The FrameLayout cast runs only after all five lookups succeed, so a missing view is
      // reported ahead of a wrong root type.
      return new ItemSimCardActiveBinding((FrameLayout) rootView, btnRenveRenCard, tvESim, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
