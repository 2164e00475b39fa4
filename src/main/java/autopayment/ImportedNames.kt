// Names that the auto-payment screen uses for things declared under other names.
package autopayment

import app.binding.ActionButtonsBinding

/** The views of fragment_auto_payment. */
internal val ActionButtonsBinding.tvTitle get() = titleText
/**
 * An extension getter, so each read goes straight to setButton and btnSet holds no state.
 */
internal val ActionButtonsBinding.btnSet get() = setButton
/**
 * Reads skipButton the same way.
 */
internal val ActionButtonsBinding.btnSkip get() = skipButton
