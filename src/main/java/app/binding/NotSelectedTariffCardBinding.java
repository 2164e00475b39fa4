/*
 * Binds a tariff card whose root is a MaterialCardView and which holds five MaterialTextViews
 * found by ID under it. bind looks them up in a fixed order and throws with the resource name of
 * the first one missing. Because the constructor is private, bind is the only way to get an
 * instance.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the text views of a tariff card that is not the selected one (layout item_tariff).
 */
public final class NotSelectedTariffCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView gbText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView shortDescText;

  @NonNull
  public final MaterialTextView nameAndPriceText;

  @NonNull
  public final MaterialTextView tvTariffLabel;

  private NotSelectedTariffCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView gbText, @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView shortDescText, @NonNull MaterialTextView nameAndPriceText, @NonNull MaterialTextView tvTariffLabel) {
    this.rootView = rootView;
    this.gbText = gbText;
    this.descriptionText = descriptionText;
    this.shortDescText = shortDescText;
    this.nameAndPriceText = nameAndPriceText;
    this.tvTariffLabel = tvTariffLabel;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotSelectedTariffCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names don't follow the IDs here: gbText holds tvTariffName, descriptionText
      // holds tvTariffDescription, shortDescText holds tvShortDesc and nameAndPriceText holds
      // tvTariffTag. Only tvTariffLabel matches, so code setting texts must pick the field by the
      // ID it holds.
      id = R.id.tvTariffName;
      MaterialTextView gbText = TextUtils2.findChildViewById(rootView, id);
      if (gbText == null) {
        break missingId;
      }

      id = R.id.tvTariffDescription;
      MaterialTextView descriptionText = TextUtils2.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvShortDesc;
      MaterialTextView shortDescText = TextUtils2.findChildViewById(rootView, id);
      if (shortDescText == null) {
        break missingId;
      }

      id = R.id.tvTariffTag;
      MaterialTextView nameAndPriceText = TextUtils2.findChildViewById(rootView, id);
      if (nameAndPriceText == null) {
        break missingId;
      }

      id = R.id.tvTariffLabel;
      MaterialTextView tvTariffLabel = TextUtils2.findChildViewById(rootView, id);
      if (tvTariffLabel == null) {
        break missingId;
      }

      // The root passed to bind must itself be the MaterialCardView, and getRoot returns it typed
      // as such.
      return new NotSelectedTariffCardBinding((MaterialCardView) rootView, gbText, descriptionText, shortDescText, nameAndPriceText, tvTariffLabel);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // tvShortDesc reports its own name even though the two lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
