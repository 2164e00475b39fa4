/*
 * Turns a not-yet-installed eSIM page into typed views: bind finds the install button and three
 * texts in an already inflated root and passes them to the constructor, and getRoot returns the
 * FrameLayout. It has no tvESim field, so a root lacking that view still binds. The first view not
 * found stops bind with a NullPointerException naming its ID.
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
 * Holds the texts and the install button of an eSIM page that is not installed yet.
 */
public final class ItemSimCardESimNonInstalledBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnInstall;

  @NonNull
  public final MaterialTextView tvPhoneNumberTitle;

  @NonNull
  public final MaterialTextView tvSaviorDescription;

  @NonNull
  public final MaterialTextView tvSaviorTitle;

  /**
   * Public, so a caller may pass views found elsewhere; bind is the path that checks each one
   * exists.
   */
  public ItemSimCardESimNonInstalledBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnInstall, @NonNull MaterialTextView tvPhoneNumberTitle, @NonNull MaterialTextView tvSaviorDescription, @NonNull MaterialTextView tvSaviorTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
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
  public static ItemSimCardESimNonInstalledBinding bind(@NonNull View rootView) {
    int id;
    // Looks up btnInstall, then the phone number title, then the two savior texts; if btnInstall
    // is missing, id stays on it and nothing after it is tried.
    missingId: {
      id = R.id.btnInstall;
      MaterialButton btnInstall = TextUtils2.findChildViewById(rootView, id);
      if (btnInstall == null) {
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

      // The FrameLayout cast comes only after all four views were found, so a missing view is
      // reported before a wrong root type.
      return new ItemSimCardESimNonInstalledBinding((FrameLayout) rootView, btnInstall, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
