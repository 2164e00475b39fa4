/*
 * Inflates the layout shown for an empty history list. Its root is a single text view, which the
 * binding exposes both as rootView and as text, so only a cast of the root is needed and no child
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HistoryEmptyTextBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  public HistoryEmptyTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_empty_data_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one view, so a change made through either field affects the same
    // widget. A root of another type throws ClassCastException here.
    MaterialTextView text = (MaterialTextView) root;
    return new HistoryEmptyTextBinding(text, text);
  }
}
