package com.ralrolix.undo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import app.binding.ToolbarBinding;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the text and the two buttons of the order's direct debit step.
 */
public final class FragmentAutoPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnSkip;

  public FragmentAutoPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull MaterialTextView tvTitle,
      @NonNull MaterialButton btnSet,
      @NonNull MaterialButton btnSkip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.btnSet = btnSet;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnSet;
      MaterialButton btnSet = TextUtils2.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = TextUtils2.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new FragmentAutoPaymentBinding((LinearLayout) rootView, binding_toolbar, tvTitle, btnSet, btnSkip);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
