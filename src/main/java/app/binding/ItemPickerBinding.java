/*
 * Wraps a picker choice whose root view is itself the text, so getRoot and rootView give the same
 * MaterialTextView.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * One choice of the picker: the text view is the whole item.
 */
public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  public ItemPickerBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    // No child lookup and no missing-ID error: a root of any other type fails here with
    // ClassCastException.
    return new ItemPickerBinding((MaterialTextView) rootView);
  }
}
