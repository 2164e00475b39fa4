/*
 * Finds the port-in layout's views under a CoordinatorLayout root: the app bar, the back button,
 * the scroll container, the phone, customer-number and ICCID text fields with their
 * TextInputLayout wrappers, two frames, the operator and subscription fields, and the confirm
 * button. bind checks fourteen ids in a fixed order and throws at the first missing one, so a
 * returned binding has all fourteen views plus the root. The private constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrolix.undo.brandbook.keyboard_offset_scroll_view.KeyboardOffsetNestedScrollView;
import com.ralrolix.undo.brandbook.pseudo_edittext.PseudoEditText;

/**
 * Holds the app bar, the number, operator, subscription, customer-number and ICCID fields and the
 * confirm button of the port-in screen.
 */
public final class FragmentPortInBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type; getRoot returns this
   * field as is.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Each et field and its matching til field are looked up by separate ids, so the layout must
   * give both the inner text field and its TextInputLayout an id, or bind throws.
   */
  @NonNull
  public final TextInputEditText etCustomerNumber;

  @NonNull
  public final TextInputEditText etIccidNumber;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  /**
   * Only the customer-number and ICCID fields have a frame bound here; the phone-number field has
   * none, so bind does not require one.
   */
  @NonNull
  public final FrameLayout frameCustomerNumber;

  @NonNull
  public final FrameLayout frameIccidNumber;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final KeyboardOffsetNestedScrollView nsvContent;

  /**
   * PseudoEditText is a library view type; the operator and subscription fields use it instead of
   * TextInputEditText, and bind finds them by id like the others.
   */
  @NonNull
  public final PseudoEditText petOperatorName;

  @NonNull
  public final PseudoEditText petSubscriptionType;

  @NonNull
  public final TextInputLayout tilCustomerNumber;

  @NonNull
  public final TextInputLayout tilIccidNumber;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  /**
   * Private; the argument order here must match the call in bind, since several parameters share a
   * type and swapping two of them would still compile.
   */
  private FragmentPortInBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl, @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText etCustomerNumber, @NonNull TextInputEditText etIccidNumber, @NonNull TextInputEditText etPhoneNumber, @NonNull FrameLayout frameCustomerNumber, @NonNull FrameLayout frameIccidNumber, @NonNull ImageView ivBackButton, @NonNull KeyboardOffsetNestedScrollView nsvContent, @NonNull PseudoEditText petOperatorName, @NonNull PseudoEditText petSubscriptionType, @NonNull TextInputLayout tilCustomerNumber, @NonNull TextInputLayout tilIccidNumber, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.abl = abl;
    this.btnConfirm = btnConfirm;
    this.etCustomerNumber = etCustomerNumber;
    this.etIccidNumber = etIccidNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.frameCustomerNumber = frameCustomerNumber;
    this.frameIccidNumber = frameIccidNumber;
    this.ivBackButton = ivBackButton;
    this.nsvContent = nsvContent;
    this.petOperatorName = petOperatorName;
    this.petSubscriptionType = petSubscriptionType;
    this.tilCustomerNumber = tilCustomerNumber;
    this.tilIccidNumber = tilIccidNumber;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortInBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it set to the first one that was
    // null.
    int id;
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = TextUtils2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCustomerNumber;
      TextInputEditText etCustomerNumber = TextUtils2.findChildViewById(rootView, id);
      if (etCustomerNumber == null) {
        break missingId;
      }

      id = R.id.etIccidNumber;
      TextInputEditText etIccidNumber = TextUtils2.findChildViewById(rootView, id);
      if (etIccidNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = TextUtils2.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.frameCustomerNumber;
      FrameLayout frameCustomerNumber = TextUtils2.findChildViewById(rootView, id);
      if (frameCustomerNumber == null) {
        break missingId;
      }

      id = R.id.frameIccidNumber;
      FrameLayout frameIccidNumber = TextUtils2.findChildViewById(rootView, id);
      if (frameIccidNumber == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      KeyboardOffsetNestedScrollView nsvContent = TextUtils2.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.petOperatorName;
      PseudoEditText petOperatorName = TextUtils2.findChildViewById(rootView, id);
      if (petOperatorName == null) {
        break missingId;
      }

      id = R.id.petSubscriptionType;
      PseudoEditText petSubscriptionType = TextUtils2.findChildViewById(rootView, id);
      if (petSubscriptionType == null) {
        break missingId;
      }

      // The til lookups come after the pet ones, so a layout missing both petOperatorName and
      // tilPhoneNumber reports petOperatorName.
      id = R.id.tilCustomerNumber;
      TextInputLayout tilCustomerNumber = TextUtils2.findChildViewById(rootView, id);
      if (tilCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tilIccidNumber;
      TextInputLayout tilIccidNumber = TextUtils2.findChildViewById(rootView, id);
      if (tilIccidNumber == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = TextUtils2.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the unchecked cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentPortInBinding((CoordinatorLayout) rootView, abl, btnConfirm, etCustomerNumber, etIccidNumber, etPhoneNumber, frameCustomerNumber, frameIccidNumber, ivBackButton, nsvContent, petOperatorName, petSubscriptionType, tilCustomerNumber, tilIccidNumber, tilPhoneNumber);
    }
    // Builds the message from the failed id's resource name, then throws NullPointerException with
    // it; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
