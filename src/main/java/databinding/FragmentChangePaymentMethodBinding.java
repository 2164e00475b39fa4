/*
 * Gives typed access to the views of the payment method screen, so callers need no id lookups.
 * getRoot returns the ConstraintLayout root, and the toolbar comes as a nested ToolbarBinding
 * rather than a bare view.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.ToolbarBinding;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.toggle.UndoToggleView;

/**
 * Holds the toolbar, the payment method toggle, its description and the new-IBAN link of the
 * payment method screen; ChangePaymentMethodBindingFactory finds them.
 */
public final class FragmentChangePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvPaymentMethodDescription;

  @NonNull
  public final MaterialTextView tvSetNewIban;

  @NonNull
  public final UndoToggleView utvPaymentMethod;

  /**
   * This constructor is public, unlike the other bindings' private ones, because this class has no
   * bind method of its own. Every view must be passed in already found, and none may be null.
   */
  public FragmentChangePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView tvPaymentMethodDescription,
      @NonNull MaterialTextView tvSetNewIban, @NonNull UndoToggleView utvPaymentMethod) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvSetNewIban = tvSetNewIban;
    this.utvPaymentMethod = utvPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
