/*
 * Builds the change-payment-method binding from a fragment's existing view by looking up each
 * required child in turn and throwing if any is absent. The lookups are nested, so the first
 * missing view stops the chain, and id then names that view. The guidelines, the inner layout and
 * the title are checked but not kept; only the root, the toolbar binding, the description, the
 * IBAN link and the toggle reach the binding. ChangePaymentMethodFragment passes this object to
 * its viewBinding delegate.
 */
package iban.webview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import be.undo.app.R
import com.ralrolix.undo.brandbook.toggle.UndoToggleView
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentChangePaymentMethodBinding
import app.binding.ToolbarBinding

internal object ChangePaymentMethodBindingFactory : (Fragment) -> FragmentChangePaymentMethodBinding {
    override fun invoke(fragment: Fragment): FragmentChangePaymentMethodBinding {
        // requireView throws if the fragment has no view yet, so the binding can only be built
        // while the view exists.
        val view = fragment.requireView()

        // Holds the id of the view checked last, reported when it is missing.
        var id = R.id.gEnd
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.gEnd) != null) {
            id = R.id.gStart
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.gStart) != null) {
                id = R.id.linearLayoutCompat
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.linearLayoutCompat) != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The toolbar is wrapped in its own binding before the remaining lookups
                        // run.
                        val toolbarBinding = ToolbarBinding.bind(toolbar)
                        id = R.id.tvPaymentMethodDescription
                        val tvPaymentMethodDescription =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvPaymentMethodDescription)
                        if (tvPaymentMethodDescription != null) {
                            id = R.id.tvPaymentMethodTitle
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvPaymentMethodTitle) != null) {
                                id = R.id.tvSetNewIban
                                val tvSetNewIban = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvSetNewIban)
                                if (tvSetNewIban != null) {
                                    id = R.id.utvPaymentMethod
                                    val utvPaymentMethod =
                                        ViewBindings.findChildViewById<UndoToggleView>(view, R.id.utvPaymentMethod)
                                    if (utvPaymentMethod != null) {
                                        // The root is cast, so a layout whose root is not a
                                        // ConstraintLayout fails with ClassCastException, not with
                                        // the missing-view error.
                                        return FragmentChangePaymentMethodBinding(
                                            view as ConstraintLayout,
                                            toolbarBinding,
                                            tvPaymentMethodDescription,
                                            tvSetNewIban,
                                            utvPaymentMethod
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view but the toggle is found, id is R.id.utvPaymentMethod and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
