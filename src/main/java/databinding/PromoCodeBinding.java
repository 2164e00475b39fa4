/*
 * Binds the promo code view's nine children, which bind looks up by id in a fixed order. The first
 * id not found stops the lookups and throws with that id's resource name. Only after all nine are
 * found does the private constructor run, so every public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the redeem button, the entry row and the applied-promo row of the promo code view, whose
 * layout merges into the view itself.
 */
public final class PromoCodeBinding implements ViewBinding {
  /**
   * This is a plain View rather than a layout class, because the root is whatever host view the
   * children were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnRedeemPromo;

  @NonNull
  public final LinearLayout vgEnterPromo;

  @NonNull
  public final TextInputEditText etPromo;

  @NonNull
  public final ImageButton ibEnterPromoClear;

  @NonNull
  public final MaterialButton btnEnterPromoApply;

  @NonNull
  public final MaterialTextView tvEnterPromoError;

  @NonNull
  public final LinearLayout vgAppliedPromo;

  @NonNull
  public final MaterialTextView tvAppliedPromoName;

  @NonNull
  public final MaterialTextView tvAppliedPromoDescription;

  private PromoCodeBinding(@NonNull View rootView, @NonNull MaterialButton btnRedeemPromo,
      @NonNull LinearLayout vgEnterPromo, @NonNull TextInputEditText etPromo,
      @NonNull ImageButton ibEnterPromoClear, @NonNull MaterialButton btnEnterPromoApply,
      @NonNull MaterialTextView tvEnterPromoError, @NonNull LinearLayout vgAppliedPromo,
      @NonNull MaterialTextView tvAppliedPromoName,
      @NonNull MaterialTextView tvAppliedPromoDescription) {
    this.rootView = rootView;
    this.btnRedeemPromo = btnRedeemPromo;
    this.vgEnterPromo = vgEnterPromo;
    this.etPromo = etPromo;
    this.ibEnterPromoClear = ibEnterPromoClear;
    this.btnEnterPromoApply = btnEnterPromoApply;
    this.tvEnterPromoError = tvEnterPromoError;
    this.vgAppliedPromo = vgAppliedPromo;
    this.tvAppliedPromoName = tvAppliedPromoName;
    this.tvAppliedPromoDescription = tvAppliedPromoDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merged layout into [parent], which becomes the root. */
  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the children to parent because the root is non-null. It
    // returns parent, so the return value is not needed and parent is bound directly.
    inflater.inflate(R.layout.view_promo_code, parent);
    return bind(parent);
  }

  /**
   * No inflation happens here: bind only looks up views already under rootView, so it also works
   * on a host whose children were added some other way.
   */
  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message below names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block to the one throw below. Falling through to the
    // return means all nine views exist.
    missingId: {
      id = R.id.btnRedeemPromo;
      MaterialButton btnRedeemPromo = TextUtils2.findChildViewById(rootView, id);
      if (btnRedeemPromo == null) {
        break missingId;
      }

      id = R.id.vgEnterPromo;
      LinearLayout vgEnterPromo = TextUtils2.findChildViewById(rootView, id);
      if (vgEnterPromo == null) {
        break missingId;
      }

      id = R.id.etPromo;
      TextInputEditText etPromo = TextUtils2.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.ibEnterPromoClear;
      ImageButton ibEnterPromoClear = TextUtils2.findChildViewById(rootView, id);
      if (ibEnterPromoClear == null) {
        break missingId;
      }

      id = R.id.btnEnterPromoApply;
      MaterialButton btnEnterPromoApply = TextUtils2.findChildViewById(rootView, id);
      if (btnEnterPromoApply == null) {
        break missingId;
      }

      id = R.id.tvEnterPromoError;
      MaterialTextView tvEnterPromoError = TextUtils2.findChildViewById(rootView, id);
      if (tvEnterPromoError == null) {
        break missingId;
      }

      id = R.id.vgAppliedPromo;
      LinearLayout vgAppliedPromo = TextUtils2.findChildViewById(rootView, id);
      if (vgAppliedPromo == null) {
        break missingId;
      }

      id = R.id.tvAppliedPromoName;
      MaterialTextView tvAppliedPromoName = TextUtils2.findChildViewById(rootView, id);
      if (tvAppliedPromoName == null) {
        break missingId;
      }

      id = R.id.tvAppliedPromoDescription;
      MaterialTextView tvAppliedPromoDescription = TextUtils2.findChildViewById(rootView, id);
      if (tvAppliedPromoDescription == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root.
      return new PromoCodeBinding(rootView, btnRedeemPromo, vgEnterPromo, etPromo,
          ibEnterPromoClear, btnEnterPromoApply, tvEnterPromoError, vgAppliedPromo,
          tvAppliedPromoName, tvAppliedPromoDescription);
    }
    // The resource name gives the message a readable id; for example, a missing etPromo reads as
    // ...:id/etPromo.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
