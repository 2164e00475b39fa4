/*
 * Binds a usage history chip: inflate creates item_usage_history_chip, and bind requires one text
 * view, mtvMain, under a FrameLayout root, throwing with that id's resource name when it is
 * absent.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the text of one chip of the usage history.
 */
public final class ItemUsageHistoryChipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView mtvMain;

  /**
   * Public, so a caller may pair any FrameLayout and text view without the lookup in bind.
   */
  public ItemUsageHistoryChipBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView mtvMain) {
    this.rootView = rootView;
    this.mtvMain = mtvMain;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageHistoryChipBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usage_history_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageHistoryChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block stays even for a single lookup: a null result breaks out to the throw,
      // which reports the mtvMain id.
      id = R.id.mtvMain;
      MaterialTextView mtvMain = TextUtils2.findChildViewById(rootView, id);
      if (mtvMain == null) {
        break missingId;
      }

      return new ItemUsageHistoryChipBinding((FrameLayout) rootView, mtvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
