/*
 * Confirms a tariff switch for one product. The screen reads the chosen offer and the product id
 * from its arguments, shows a title naming the tariff with the current date, and on confirm asks
 * VeldaNoViewModel to switch. The view model answers through observeViewEffects, which either
 * shows an error dialog whose action retries or navigates to a success screen. Analytics screen
 * views are logged on resume and on success.
 */
package app.veldano

import analytics.AnalyticsScreen.SCREEN_CHANGE_TARIFF_CONFIRMATION
import analytics.AnalyticsScreen.SCREEN_SUCCESS_TARIFF_CHANGED
import analytics.logScreenView
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentAutoPaymentBinding
import app.offers2.RecyclerOffer
import app.sim2.BrineLorEvent
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.DateFormatter
import app.ui.ext.TimeZones
import app.ui.ext.setSafeOnClickListener
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class VeldaNoFragment :
    BaseFragment(R.layout.fragment_auto_payment) {
    override val viewModel: VeldaNoViewModel by viewModel()

    override val binding: FragmentAutoPaymentBinding by viewBinding(FragmentAutoPaymentBinding::bind)

    /**
     * Read from the arguments under this key, so the caller must store a RecyclerOffer under the
     * same key.
     */
    private val tariffOffer by argument<RecyclerOffer>("VeldaNoFragment.args_parameters.offer")

    private val productUuid by argument<String>("VeldaNoFragment.args_parameters.product")

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        // Only the two effects of VeldaNoViewModel are matched, and any other BaseViewModel effect
        // passes through this when with no action.
        when (effect) {
            is VeldaNoViewModel.ViewEffect.ShowDialog -> {
                // The action is the view model's closure that calls switchTariff again with the
                // same product, offer and name, so the dialog acts as a retry.
                showErrorDialog(action = effect.action)
            }

            VeldaNoViewModel.ViewEffect.Success -> {
                logScreenView(SCREEN_SUCCESS_TARIFF_CHANGED)
                // The success screen is given
                // BrineLorEvent.NeedToUpdateSimCardsWithSustainability(true) along with the title
                // and text strings.
                router.navigate(
                    screenList.successScreen(
                        getString(R.string.tariff_changed),
                        "",
                        getString(R.string.tariff_changed_great_text),
                        BrineLorEvent.NeedToUpdateSimCardsWithSustainability(true)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not once per creation, so coming back to this screen logs the
        // view again.
        logScreenView(SCREEN_CHANGE_TARIFF_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current moment is formatted for the time zone taken from the context and fills the
        // description's second placeholder, after the tariff name.
        val date = DateFormatter.format(DateFormatter.now(), TimeZones.of(requireContext()))
        with(binding) {
            btnSkip.isVisible = false
            btnSet.isVisible = true
            btnCancel.isVisible = true
            titleText.text = buildDefaultStyledTextForFragment(
                titleText = getString(R.string.tariff_confirm_switching),
                description = getString(R.string.tariff_confirm_switching_description, tariffOffer.tariffName, date),
            )
            btnCancel.text =
                getString(R.string.tariff_confirm_switching_cancel)
            btnSet.text = getString(R.string.tariff_confirm_switching_confirm)

            // Back and cancel both leave without calling the view model, so no switch request is
            // sent.
            toolbar.ivBackButton.setSafeOnClickListener {
                router.back()
            }

            btnCancel.setSafeOnClickListener {
                router.back()
            }

            btnSet.setSafeOnClickListener {
                // Both uuids and the name are passed so the view model can rebuild the same call
                // for a retry.
                viewModel.switchTariff(productUuid, tariffOffer.uuid, tariffOffer.tariffName)
            }
        }
    }

    companion object
}
