/*
 * Binds the passcode layout: a LinearLayout root holding a PinCodeKeyboard, a PinProgressView,
 * four TextViews and a FrameLayout back button. bind resolves all seven children by ID in
 * declaration order and builds the binding only when each one is present. Otherwise it throws
 * naming the first absent ID. The constructor is public, so a caller already holding the views can
 * build an instance without any lookups. getRoot returns the root as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.ralrolix.undo.brandbook.keyboard.PinCodeKeyboard;
import com.ralrolix.undo.brandbook.progress.PinProgressView;

/**
 * Holds the back button, texts, PIN dots and keyboard of the passcode layout.
 */
public final class PinCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PinCodeKeyboard pinCodeKeyboard;

  @NonNull
  public final PinProgressView pinProgressView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final FrameLayout vgBackButton;

  public PinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinCodeKeyboard pinCodeKeyboard,
      @NonNull PinProgressView pinProgressView,
      @NonNull TextView tvError,
      @NonNull TextView tvLogout,
      @NonNull TextView tvSkip,
      @NonNull TextView tvText,
      @NonNull FrameLayout vgBackButton) {
    this.rootView = rootView;
    this.pinCodeKeyboard = pinCodeKeyboard;
    this.pinProgressView = pinProgressView;
    this.tvError = tvError;
    this.tvLogout = tvLogout;
    this.tvSkip = tvSkip;
    this.tvText = tvText;
    this.vgBackButton = vgBackButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.pinCodeKeyboard;
      // The lookup result is typed by the variable it is assigned to. A view with this ID that is
      // not a PinCodeKeyboard therefore fails with ClassCastException at this line, not with the
      // missing-view message.
      PinCodeKeyboard pinCodeKeyboard = TextUtils2.findChildViewById(rootView, id);
      if (pinCodeKeyboard == null) {
        break missingId;
      }

      id = R.id.pinProgressView;
      PinProgressView pinProgressView = TextUtils2.findChildViewById(rootView, id);
      if (pinProgressView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = TextUtils2.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = TextUtils2.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = TextUtils2.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = TextUtils2.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vgBackButton;
      FrameLayout vgBackButton = TextUtils2.findChildViewById(rootView, id);
      if (vgBackButton == null) {
        break missingId;
      }

      // tvError, tvLogout, tvSkip and tvText share the TextView type, so swapping their arguments
      // here would still compile and put texts into the wrong views. The root must be a
      // LinearLayout for the cast.
      return new PinCodeBinding((LinearLayout) rootView, pinCodeKeyboard, pinProgressView, tvError, tvLogout, tvSkip, tvText, vgBackButton);
    }
    // id still holds the ID of the failed lookup, for example R.id.tvSkip when the first four
    // views were found.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
