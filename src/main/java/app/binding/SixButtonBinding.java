/*
 * Holds a constraint layout root and six material buttons, and returns the root from getRoot. The
 * field names call the buttons one, two, three, five, six and zero. The constructor takes them in
 * the order one, three, two, five, six, zero, and callers must follow that order because every
 * parameter has the same type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SixButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton fiveButton;

  @NonNull
  public final MaterialButton sixButton;

  @NonNull
  public final MaterialButton zeroButton;

  public SixButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOne,
      @NonNull MaterialButton buttonThree, @NonNull MaterialButton buttonTwo,
      @NonNull MaterialButton fiveButton, @NonNull MaterialButton sixButton,
      @NonNull MaterialButton zeroButton) {
    // Each field is set from the parameter of the same name, so the unusual order matters only at
    // the call site.
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.fiveButton = fiveButton;
    this.sixButton = sixButton;
    this.zeroButton = zeroButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
