/*
 * Binds a tariff card whose root is a MaterialCardView and exposes seven text views: activated,
 * short description, SIM card number, tariff description, label, name and tag. bind checks a label
 * container first, then each text view in turn, and throws on the first id not found, naming it.
 * getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import be.undo.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class TariffCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Field names mix two styles. Some keep the tv prefix of their ids, while others are renamed:
   * shortDescText comes from tvShortDesc and tariffNameText from tvTariffName.
   */
  @NonNull
  public final MaterialTextView tvActivated;

  @NonNull
  public final MaterialTextView shortDescText;

  @NonNull
  public final MaterialTextView tvSimCardNumber;

  @NonNull
  public final MaterialTextView tariffDescriptionText;

  @NonNull
  public final MaterialTextView tvTariffLabel;

  @NonNull
  public final MaterialTextView tariffNameText;

  @NonNull
  public final MaterialTextView tariffTagText;

  public TariffCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvActivated, @NonNull MaterialTextView shortDescText,
      @NonNull MaterialTextView tvSimCardNumber, @NonNull MaterialTextView tariffDescriptionText,
      @NonNull MaterialTextView tvTariffLabel, @NonNull MaterialTextView tariffNameText,
      @NonNull MaterialTextView tariffTagText) {
    this.rootView = rootView;
    this.tvActivated = tvActivated;
    this.shortDescText = shortDescText;
    this.tvSimCardNumber = tvSimCardNumber;
    this.tariffDescriptionText = tariffDescriptionText;
    this.tvTariffLabel = tvTariffLabel;
    this.tariffNameText = tariffNameText;
    this.tariffTagText = tariffTagText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffCardBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the exception after a break reports exactly the
    // first absent view.
    int id;
    missingId: {
      id = R.id.cvTariffLabelContainer;
      // The label container must be present for bind to succeed, but the binding does not keep it.
      FrameLayout cvTariffLabelContainer = TextUtils2.findChildViewById(rootView, id);
      if (cvTariffLabelContainer == null) {
        break missingId;
      }

      id = R.id.tvActivated;
      MaterialTextView tvActivated = TextUtils2.findChildViewById(rootView, id);
      if (tvActivated == null) {
        break missingId;
      }

      id = R.id.tvShortDesc;
      MaterialTextView shortDescText = TextUtils2.findChildViewById(rootView, id);
      if (shortDescText == null) {
        break missingId;
      }

      id = R.id.tvSimCardNumber;
      MaterialTextView tvSimCardNumber = TextUtils2.findChildViewById(rootView, id);
      if (tvSimCardNumber == null) {
        break missingId;
      }

      id = R.id.tvTariffDescription;
      MaterialTextView tariffDescriptionText = TextUtils2.findChildViewById(rootView, id);
      if (tariffDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvTariffLabel;
      MaterialTextView tvTariffLabel = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffLabel == null) {
        break missingId;
      }

      id = R.id.tvTariffName;
      MaterialTextView tariffNameText = TextUtils2.findChildViewById(rootView, id);
      if (tariffNameText == null) {
        break missingId;
      }

      id = R.id.tvTariffTag;
      MaterialTextView tariffTagText = TextUtils2.findChildViewById(rootView, id);
      if (tariffTagText == null) {
        break missingId;
      }

      // All seven texts share one type, so swapping two arguments would compile and silently mix
      // up the fields; keep them in constructor order. The card cast runs last and throws
      // ClassCastException for any other root type.
      return new TariffCardBinding((MaterialCardView) rootView, tvActivated, shortDescText,
          tvSimCardNumber, tariffDescriptionText, tvTariffLabel, tariffNameText, tariffTagText);
    }
    // Example: a layout missing only tvTariffTag passes the seven earlier checks, then lands here
    // with id equal to R.id.tvTariffTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
