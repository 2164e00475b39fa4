/*
 * Binds the eSIM compatibility sheet. bind looks up the continue button, the close icon, the brand
 * and model PseudoEditText fields and the verdict text in that order. Only bind can build an
 * instance, because the constructor is private. The root must be a LinearLayout, and the first
 * missing child ends binding with a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.pseudo_edittext.PseudoEditText;

/**
 * Holds the close button, the brand and model fields, the verdict and the continue button of the
 * eSIM compatibility sheet.
 */
public final class BottomSheetEsimCompatibilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PseudoEditText petBrandName;

  @NonNull
  public final PseudoEditText petModelName;

  @NonNull
  public final MaterialTextView tvIsDeviceCompatibility;

  /**
   * Private, so every instance comes from bind and therefore has all five views present.
   */
  private BottomSheetEsimCompatibilityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ImageView ivClose, @NonNull PseudoEditText petBrandName, @NonNull PseudoEditText petModelName, @NonNull MaterialTextView tvIsDeviceCompatibility) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.petBrandName = petBrandName;
    this.petModelName = petModelName;
    this.tvIsDeviceCompatibility = tvIsDeviceCompatibility;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEsimCompatibilityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path below instead of returning, and id then
    // names the missing view.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = TextUtils2.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // ivClose is typed as a plain ImageView, so the layout may use any ImageView subclass for
      // it.
      ImageView ivClose = TextUtils2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.petBrandName;
      PseudoEditText petBrandName = TextUtils2.findChildViewById(rootView, id);
      if (petBrandName == null) {
        break missingId;
      }

      id = R.id.petModelName;
      PseudoEditText petModelName = TextUtils2.findChildViewById(rootView, id);
      if (petModelName == null) {
        break missingId;
      }

      id = R.id.tvIsDeviceCompatibility;
      MaterialTextView tvIsDeviceCompatibility = TextUtils2.findChildViewById(rootView, id);
      if (tvIsDeviceCompatibility == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws a ClassCastException before
      // the binding exists.
      return new BottomSheetEsimCompatibilityBinding((LinearLayout) rootView, btnContinue, ivClose, petBrandName, petModelName, tvIsDeviceCompatibility);
    }
    // Resolves the ID to its full resource name for the message, such as one ending in
    // id/petModelName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
