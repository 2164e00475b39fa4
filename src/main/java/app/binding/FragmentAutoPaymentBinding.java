package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_auto_payment as the tariff change (VeldaNoFragment) uses it: the title, the confirm and cancel buttons (the skip button stays hidden).
 */
public final class FragmentAutoPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnCancel;

  public FragmentAutoPaymentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView titleText, @NonNull MaterialButton btnSet, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.btnSet = btnSet;
    this.btnSkip = btnSkip;
    this.btnCancel = btnCancel;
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

      id = R.id.tvTitle;
      MaterialTextView titleText = TextUtils2.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.btnCancel;
      MaterialButton btnCancel = TextUtils2.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new FragmentAutoPaymentBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar), titleText, btnSet, btnSkip, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
