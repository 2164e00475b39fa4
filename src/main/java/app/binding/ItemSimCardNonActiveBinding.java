/*
 * Turns the non-active SIM page into typed views: bind resolves the activate button and three
 * texts from an already inflated root and hands them to the constructor, and getRoot returns the
 * FrameLayout. There is no inflate method, so the caller supplies the root. A missing view stops
 * bind with a NullPointerException naming its ID, so bind never returns a binding with a view
 * absent.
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
 * Holds the texts and the activate button of a SIM card page that is sent but not activated.
 */
public final class ItemSimCardNonActiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialTextView tvPhoneNumberTitle;

  @NonNull
  public final MaterialTextView tvSaviorDescription;

  @NonNull
  public final MaterialTextView tvSaviorTitle;

  /**
   * Public, so views looked up elsewhere can be passed in; only bind checks that each exists.
   */
  public ItemSimCardNonActiveBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnActivate, @NonNull MaterialTextView tvPhoneNumberTitle, @NonNull MaterialTextView tvSaviorDescription, @NonNull MaterialTextView tvSaviorTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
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
  public static ItemSimCardNonActiveBinding bind(@NonNull View rootView) {
    int id;
    // Four checks in order btnActivate, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle;
    // with only tvSaviorDescription absent, id stops there and tvSaviorTitle is never looked up.
    missingId: {
      id = R.id.btnActivate;
      MaterialButton btnActivate = TextUtils2.findChildViewById(rootView, id);
      if (btnActivate == null) {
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

      return new ItemSimCardNonActiveBinding((FrameLayout) rootView, btnActivate, tvPhoneNumberTitle, tvSaviorDescription, tvSaviorTitle);
    }
    // id holds the ID that failed; getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
