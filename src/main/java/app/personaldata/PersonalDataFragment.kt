/*
 * Runs the personal-data step of an order: first name, last name and birth date, with input sent
 * to PersonalDataViewModel and its actions and effects applied to the views. Arguments supply the
 * order info and an editing flag. The flag switches between the progress label and the back
 * button, and decides whether back-press does anything. A birth-date effect opens the picker.
 * ConfirmData copies the data into the order info and moves on to address selection.
 * ConfirmSimData returns the data under a result key and closes the screen. Setup finishes by
 * sending ProductSelected with the order and the flag.
 */
package app.personaldata

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import analytics.trackScreen
import app.personaldata.PersonalDataViewModel.ContinueState
import app.personaldata.PersonalDataViewModel.ViewEffect
import app.personaldata.PersonalDataViewModel.ViewEvent
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.addTransformingWatcher
import app.ui.ext.getTotalHeight
import app.ui.ext.hideKeyboard
import app.ui.ext.setWindowInsetsListener
import app.ui.ext.showKeyboardDelayed
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentPersonalDataBinding
import dialog.showErrorDialog
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class PersonalDataFragment : BaseFragment(R.layout.fragment_personal_data) {

    override val binding by viewBinding(FragmentPersonalDataBinding::bind)
    override val viewModel by viewModel<PersonalDataViewModel>()
    val orderInfo: Lazy<OrderInfo> = extra(KEY_ARG_ORDER_INFO)
    val isEditing: Boolean by extra(KEY_ARG_IS_EDITING)
    /**
     * Created on first use, so the same listener instance is passed to every picker dialog.
     */
    private val birthDateListener by lazy { BirthDateListener(this) }

    /**
     * ContinueEnabled is the only action handled. INVISIBLE keeps the button's layout space,
     * unlike GONE.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ContinueState.ContinueEnabled -> {
                val visibility = if (action.enabled) View.VISIBLE else View.INVISIBLE
                binding.btnNext.visibility = visibility
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        // Every effect hides the keyboard first. The error dialog's positive button then refocuses
        // the first name and shows the keyboard again.
        binding.root.hideKeyboard()

        when (effect) {
            is ViewEffect.ShowError ->
                showErrorDialog(
                    title = effect.title,
                    subtitle = effect.message,
                    positiveTextRes = effect.buttonText,
                    positiveListener = {
                        binding.etFirstName.requestFocus()
                        binding.etFirstName.showKeyboardDelayed()
                    }
                )
            is ViewEffect.ShowBirthDatePicker -> {
                router.showDialog(screenList.birthDatePicker(effect.date, birthDateListener))
            }
            is ViewEffect.ConfirmData -> {
                // copy leaves the original OrderInfo untouched and builds a new one with only
                // personalData replaced.
                orderInfo.value.copy(personalData = effect.params)
                    .let { screenList.selectAddress(it, null) }
                    .also(router::navigateTo)
            }
            is ViewEffect.ConfirmSimData -> {
                // The result is sent under REQUEST_KEY before navigating back.
                router.sendResult(effect.params, REQUEST_KEY)
                router.navigateBack()
            }
        }
    }

    override fun onBackPressed() {
        // When not editing, back-press is ignored on this screen.
        if (isEditing) router.navigateBack()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_CHANGE_PERSONAL_DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            tvProgress.visibility = if (isEditing) View.GONE else View.VISIBLE
            ivBackButton.visibility = if (isEditing) View.VISIBLE else View.GONE

            // The first four characters of the formatted progress string (indices 0 to 3) are
            // coloured green.
            tvProgress.text =
                SpannableString(getString(R.string.order_progress_percent, "40")).apply {
                    setSpan(
                        ForegroundColorSpan(colorProvider.getColor(R.color.green)),
                        0,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            // Prefills the fields only when the order already holds personal data. A null birth
            // date leaves the field empty.
            orderInfo.value.personalData?.run {
                etFirstName.setText(firstName)
                etLastName.setText(lastName)
                etBirthDate.setText(birthDate?.let { DateFormatter.format(it, DateFormatPreset.DayMonthYearDashes) } ?: "")
            }

            // The button's height is known only after layout, so the scroll offset is set then.
            nsvContent.doOnLayout {
                nsvContent.offset = btnNext.getTotalHeight()
            }

            // Moves the cursor to the end of any prefilled first name before focusing it.
            etFirstName.setSelection(etFirstName.length())
            etFirstName.requestFocus()
            etFirstName.showKeyboardDelayed()
            ivBackButton.setOnClickListener(NavigateClickListener(this@PersonalDataFragment))
            btnNext.setOnClickListener(NextClickListener(this@PersonalDataFragment))

            // Each name field gets a change watcher and a transforming watcher. The first name
            // uses TextNormalizer and the last name uses StringNormalizer.
            etFirstName.addTextChangedListener(FirstNameWatcher(this@PersonalDataFragment))
            etFirstName.addTransformingWatcher(TextNormalizer)

            etLastName.addTextChangedListener(LastNameWatcher(this@PersonalDataFragment))
            etLastName.addTransformingWatcher(StringNormalizer)

            // Gaining focus asks the view model for the picker. Clicks go through a separate click
            // listener.
            etBirthDate.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) viewModel.onViewEvent(ViewEvent.BirthDateClicked)
            }

            etBirthDate.setOnClickListener(BirthDateClickListener(this@PersonalDataFragment))

            // The app bar's height and the button's original bottom margin are read once, after
            // layout. Each insets pass then sets the margin to the original plus the current inset
            // instead of adding to it again. For example, a margin of 16 with an inset of 300
            // gives 316, and when the inset falls back to 0 the margin returns to 16.
            abl.doOnLayout {
                val margin =
                    (btnNext.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                val appBarHeight = abl.height
                // Keeps the content below the app bar and the button above the keyboard and system bars
                root.setWindowInsetsListener { _, insets ->
                    val bottomInset = insets.getInsets(
                        WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
                    ).bottom
                    nsvContent.updatePadding(top = appBarHeight)
                    btnNext.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = margin + bottomInset
                    }
                    insets
                }
            }
            // Sent after every listener and watcher has been attached.
            viewModel.onViewEvent(ViewEvent.ProductSelected(orderInfo.value, isEditing))
        }
    }

    companion object {
        /**
         * Argument keys are prefixed with the class name to keep them distinct from other screens'
         * keys.
         */
        private const val KEY_ARG_ORDER_INFO = "PersonalDataFragment.args_parameters_order_info"
        private const val KEY_ARG_IS_EDITING = "PersonalDataFragment.args_parameters_is_editing"
        private const val REQUEST_KEY = "personal_data_fragment_result_key"
    }
}
