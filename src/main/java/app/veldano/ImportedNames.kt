// Names that the tariff change screen uses for things declared under other names.
package app.veldano

import android.text.SpannableString
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.binding.ActionButtonsBinding
import app.binding.ToolbarBinding
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import dialog.showErrorDialog
import network.ApiService

/** The argument stored under [key], read on first use, as [CoreFragment.extra]. */
internal fun <T> CoreFragment.argument(key: String): Lazy<T> = extra(key)

/** The error dialog whose button retries with [action]. */
internal fun Fragment.showErrorDialog(action: () -> Unit) = showErrorDialog(positiveListener = action)

/** [titleText] over [description] in the screens' default style. */
internal fun Fragment.buildDefaultStyledTextForFragment(titleText: String, description: String): SpannableString =
    StyledTextBuilder.buildDefaultStyledTextForFragment(this, titleText, description)

/** Leaves the current screen. */
internal fun ApiService.back() = navigateBack()

/** The toolbar's back button. */
internal val ToolbarBinding.ivBackButton: ImageView get() = backButton

/** The buttons of fragment_auto_payment. */
internal val ActionButtonsBinding.btnSet get() = setButton
/**
 * Maps the name btnSkip onto the binding's skipButton, so code written against that name compiles
 * unchanged. It is a getter, so each read returns the binding's current view.
 */
internal val ActionButtonsBinding.btnSkip get() = skipButton
/**
 * The same for btnCancel and cancelButton.
 */
internal val ActionButtonsBinding.btnCancel get() = cancelButton
