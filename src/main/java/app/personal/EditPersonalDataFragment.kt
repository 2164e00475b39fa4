/*
 * Shows the passed-in personal data and address with a change link that leads to the address
 * screen. Taps become events sent to EditPersonalDataViewModel, which answers with effects.
 * observeViewEffects turns those effects into navigation or a back press, and observeViewAction
 * clears the address text. Every value shown or forwarded comes from the parcelled
 * EditPersonalDataParams under EXTRA_PARAMETERS.
 */
package app.personal

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.device.DeviceInfo
import app.binding.PersonalDataBinding
import app.personal.EditPersonalDataViewModel.ViewAction
import app.personal.EditPersonalDataViewModel.ViewEffect
import app.personal.EditPersonalDataViewModel.ViewEvent
import app.personaldata.toDisplayText
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class EditPersonalDataFragment : BaseFragment(R.layout.fragment_confirm_shipping) {
    override val viewModel: EditPersonalDataViewModel by viewModel()
    override val binding: PersonalDataBinding by viewBinding(PersonalDataBinding::bind)

    /**
     * Arguments stored under EXTRA_PARAMETERS; both onViewCreated and the navigate effect read
     * them.
     */
    private val args: EditPersonalDataParams by extra(EXTRA_PARAMETERS)

    companion object {
        private const val EXTRA_PARAMETERS = "EditPersonalDataFragment.args_parameters"
    }

    /**
     * NavigateEffect opens the address screen using the address and business flag passed in the
     * arguments; BackEffect leaves the screen.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ViewEffect.NavigateEffect -> router.navigateTo(
                screenList.addressScreen(args.addressParams, args.isBusiness),
            )
            is ViewEffect.BackEffect -> onBackPressed()
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        // Only ClearTextAction is matched; any other action of the base type passes through this
        // when and does nothing.
        when (action) {
            is ViewAction.ClearTextAction -> binding.tvAddress.text = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so coming back to this screen is
        // tracked again.
        DeviceInfo.trackScreen(this, Screen.SCREEN_PERSONAL_DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The layout is put into a display mode: its progress text is hidden and both section
            // labels are shown with this screen's headings.
            toolbar.progressText.isVisible = false
            tvDataLabel.isVisible = true
            tvAddressLabel.isVisible = true
            tvDataLabel.text = getString(R.string.personal_details)
            tvAddressLabel.text = getString(R.string.address)

            tvTitle.text = getString(R.string.account_personal_data)

            tvPersonalData.isVisible = true
            tvPersonalData.text = args.personalDataParams.toDisplayText()
            tvAddress.text = args.addressParams.formatAddress()

            tvChange.text = getString(R.string.personal_details_edit_text)
            // The confirm button is hidden, so the change link is the only way forward from this
            // screen.
            btnConfirm.isGone = true
        }

        with(binding) {
            toolbar.backButton.setOnClickListener {
                viewModel.setEvent(ViewEvent.DefaultViewEvent())
            }

            tvChange.setOnClickListener {
                viewModel.setEvent(ViewEvent.ButtonViewEvent)
            }
        }
    }
}
