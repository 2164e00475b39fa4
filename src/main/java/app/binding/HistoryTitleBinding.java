/*
 * Inflates the history title layout and binds its main text view and its divider by id. inflate
 * first creates the root, adds it to parent only when asked, then looks up each child in a fixed
 * order. The first id that is not found stops the search and becomes part of a
 * NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.accountsettings.TextUtils2;

import be.undo.app.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HistoryTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView tvMain;

  @NonNull
  public final View divider;

  public HistoryTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView tvMain, @NonNull View divider) {
    this.rootView = rootView;
    this.tvMain = tvMain;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attaching is left to the attachToParent flag.
    View root = inflater.inflate(R.layout.item_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failing view; for
    // example, it holds R.id.vDivider when the divider is absent.
    missingId: {
      id = R.id.mtvMain;
      MaterialTextView tvMain = TextUtils2.findChildViewById(root, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = TextUtils2.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      return new HistoryTitleBinding((LinearLayoutCompat) root, tvMain, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
