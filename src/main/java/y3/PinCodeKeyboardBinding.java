/*
 * Binds the PIN keyboard layout. bind looks up the backspace and biometry images, the forgot-PIN
 * text and the ten digit texts under the given root, in id-name order, and passes them to the
 * constructor in the same order. The first missing view aborts binding with a NullPointerException
 * naming its id, so a returned binding always has every field set.
 */
package y3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the ten digit keys, the backspace and biometry keys and the forgot-PIN text of the PIN keyboard layout.
 */
public final class PinCodeKeyboardBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout, while getRoot widens it to View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackspace;

  @NonNull
  public final ImageView ivBiometry;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * The parameters follow alphabetical id order, not keypad order. Eleven of them are TextViews,
   * so swapping two, say tvEight and tvFive, would still compile and wire the wrong keys.
   */
  public PinCodeKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackspace,
      @NonNull ImageView ivBiometry,
      @NonNull TextView tvEight,
      @NonNull TextView tvFive,
      @NonNull TextView tvForgotPin,
      @NonNull TextView tvFour,
      @NonNull TextView tvNine,
      @NonNull TextView tvOne,
      @NonNull TextView tvSeven,
      @NonNull TextView tvSix,
      @NonNull TextView tvThree,
      @NonNull TextView tvTwo,
      @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.ivBackspace = ivBackspace;
    this.ivBiometry = ivBiometry;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvForgotPin = tvForgotPin;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    // Example: if tvNine is absent, the lookups from ivBackspace through tvFour succeed, id is set
    // to tvNine's id, the break skips every later lookup, and the error names tvNine.
    missingId: {
      id = R.id.ivBackspace;
      ImageView ivBackspace = TextUtils2.findChildViewById(rootView, id);
      if (ivBackspace == null) {
        break missingId;
      }

      id = R.id.ivBiometry;
      ImageView ivBiometry = TextUtils2.findChildViewById(rootView, id);
      if (ivBiometry == null) {
        break missingId;
      }

      id = R.id.tvEight;
      TextView tvEight = TextUtils2.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = TextUtils2.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = TextUtils2.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = TextUtils2.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvNine;
      TextView tvNine = TextUtils2.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = TextUtils2.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = TextUtils2.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = TextUtils2.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = TextUtils2.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = TextUtils2.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvZero;
      TextView tvZero = TextUtils2.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // The argument order must match the constructor's list exactly, and the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new PinCodeKeyboardBinding((LinearLayout) rootView, ivBackspace, ivBiometry, tvEight, tvFive, tvForgotPin, tvFour, tvNine, tvOne, tvSeven, tvSix, tvThree, tvTwo, tvZero);
    }
    // This point is reached only by a break, so id still holds the id of the failed lookup;
    // getResourceName turns it into the package:id/name form.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
