/*
 * Pairs a CardView root with the single MaterialTextView label inside it; the constructor stores
 * both unchanged and getRoot hands back the card.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the card that adds a device, with its label. Built by EmptyDeviceCardInflater.
 */
public final class ItemDeviceCardEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView mtvLabel;

  public ItemDeviceCardEmptyBinding(@NonNull CardView rootView, @NonNull MaterialTextView mtvLabel) {
    this.rootView = rootView;
    this.mtvLabel = mtvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
