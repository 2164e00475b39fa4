/*
 * Sends the first-name field's text to the view model after each edit; the other two TextWatcher
 * callbacks do nothing.
 */
package app.personaldata

import android.text.Editable
import android.text.TextWatcher

class FirstNameWatcher(
        private val fragment: PersonalDataFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is sent as an empty string; sanitizing is left to the view model.
        val firstName = editable?.toString().orEmpty()
        val event = PersonalDataViewModel.ViewEvent.FirstNameChanged(firstName)
        fragment.viewModel.onViewEvent(event)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
