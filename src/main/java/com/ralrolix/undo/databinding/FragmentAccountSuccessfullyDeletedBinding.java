/*
 * Gives typed access to the OK button and the title of a layout that is already inflated; bind
 * finds both by id, btnOk first, and throws naming the first one not found.
 */
package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the title and the OK button of the account-deleted screen.
 */
public final class FragmentAccountSuccessfullyDeletedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentAccountSuccessfullyDeletedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSuccessfullyDeletedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it on the missing view; with btnOk
    // present and tvTitle absent, the error names tvTitle.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = TextUtils2.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentAccountSuccessfullyDeletedBinding((LinearLayout) rootView, btnOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
