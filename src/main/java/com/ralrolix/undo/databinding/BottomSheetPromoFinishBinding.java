/*
 * View binding with two ways in. inflate creates the bottom_sheet_promo_finish layout and passes
 * it to bind, while bind alone wraps a view that is already inflated. Both paths end in bind,
 * which fetches the content group, the two texts and the start button in order and stops at the
 * first one missing. The constructor and root field are private, so bind is the only way to get an
 * instance and getRoot the only access to the root.
 */
package com.ralrolix.undo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The last sheet of the emission details promo: title, description and the start button.
 */
public final class BottomSheetPromoFinishBinding implements ViewBinding {
  /**
   * Private, unlike the bound children, so the root is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialButton btnStart;

  private BottomSheetPromoFinishBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vgContent, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvDescription, @NonNull MaterialButton btnStart) {
    this.rootView = rootView;
    this.vgContent = vgContent;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while false keeps the view
    // detached until the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_finish, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so a missing view throws the same way whichever path was used.
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the ID it searched for, which the code after
    // the block reports.
    missingId: {
      id = R.id.vgContent;
      LinearLayout vgContent = TextUtils2.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = TextUtils2.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a FrameLayout, or this cast
      // throws.
      return new BottomSheetPromoFinishBinding((FrameLayout) rootView, vgContent, tvTitle, tvDescription, btnStart);
    }
    // Resolves the failed int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
