/*
 * Binds the More tab layout: bind resolves five text rows under a given root and returns them with
 * the root in a holder of final fields, throwing on the first row absent. The private constructor
 * and the lack of an inflate method mean callers inflate the layout, then pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the five rows of the More tab.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvAboutUs;

  @NonNull
  public final MaterialTextView tvFaq;

  @NonNull
  public final MaterialTextView tvPayments;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Private, so instances exist only after bind found all five rows.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvAboutUs,
      @NonNull MaterialTextView tvFaq, @NonNull MaterialTextView tvPayments,
      @NonNull MaterialTextView tvPrivacy, @NonNull MaterialTextView tvSettings) {
    this.rootView = rootView;
    this.tvAboutUs = tvAboutUs;
    this.tvFaq = tvFaq;
    this.tvPayments = tvPayments;
    this.tvPrivacy = tvPrivacy;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Rows are searched as tvAboutUs, tvFaq, tvPayments, tvPrivacy, tvSettings, and id always holds
   * the one currently being searched.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAboutUs;
      MaterialTextView tvAboutUs = TextUtils2.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      MaterialTextView tvFaq = TextUtils2.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvPayments;
      MaterialTextView tvPayments = TextUtils2.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      MaterialTextView tvPrivacy = TextUtils2.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      MaterialTextView tvSettings = TextUtils2.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new FragmentMoreBinding((LinearLayout) rootView, tvAboutUs, tvFaq, tvPayments,
          tvPrivacy, tvSettings);
    }
    // Example: if tvPayments is absent, id holds R.id.tvPayments at the break, the message names
    // it, and tvPrivacy and tvSettings are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
