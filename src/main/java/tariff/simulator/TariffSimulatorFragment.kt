/*
 * Shows one month of a SIM's usage. The view model posts ShowMonth, which the fragment keeps in
 * shown and renders. A tap on the month opens a picker whose pick goes back to selectMonth, and
 * the best-tariff button opens the kept month's redirect link. Loading starts in onViewCreated;
 * taps before the first ShowMonth do nothing because shown is still null.
 */
package tariff.simulator

import android.os.Bundle
import android.view.View
import app.binding.FragmentTariffSimulatorBinding
import app.picker.PickerItem
import app.picker.PickerResultListener
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.setSafeOnClickListener
import app.ui.ext.Formatters
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A month of the SIM's usage with its totals, and the page of the best tariff for that usage.
 */
class TariffSimulatorFragment : BaseFragment(R.layout.fragment_tariff_simulator) {

    override val binding by viewBinding(FragmentTariffSimulatorBinding::bind)

    /**
     * Read from the fragment's arguments under ARGS_PARAMETERS and passed to the view model.
     */
    private val simUuid: String by extra(ARGS_PARAMETERS)

    override val viewModel: TariffSimulatorViewModel by viewModel { parametersOf(simUuid) }

    private var shown: TariffSimulatorViewModel.ShowMonth? = null

    private val monthListener = object : PickerResultListener() {
        override fun onItemsChanged(newItems: List<PickerItem>, index: Int) {
            // index is the picked position within newItems.
            viewModel.selectMonth(newItems[index])
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        if (action is TariffSimulatorViewModel.ShowMonth) {
            shown = action
            binding.tvMonth.text = action.month.text
            // Integer division floors the minutes: totalDuration 125 shows 2. totalData is divided
            // by 1024³, so 1610612736 passes 1.5 to formatDecimal.
            binding.tvTotals.text = getString(
                R.string.tariff_simulator_totals,
                (action.model.totalDuration / 60).toString(),
                Formatters.formatDecimal(action.model.totalData / (1024.0 * 1024 * 1024)),
                action.model.totalSms.toString()
            )
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        // The dialog's positive action calls the view model's load again.
        if (effect is TariffSimulatorViewModel.ShowError) showErrorDialog(subtitle = effect.message, positiveListener = effect.retry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.backButton.setSafeOnClickListener { router.navigateBack() }
        binding.tvMonth.setSafeOnClickListener {
            shown?.let {
                // The picker opens with the shown month preselected, found by its index in the
                // month list.
                router.navigate(screenList.pickerSheet(R.string.tariff_simulator_month, it.months, it.months.indexOf(it.month), monthListener))
            }
        }
        binding.btnBestTariff.setSafeOnClickListener {
            // Pushes the web link screen for the month currently shown.
            shown?.let { router.navigateTo(screenList.webLink(it.model.redirectUrl)) }
        }
        // Runs on every view creation, so coming back to this fragment reloads the data.
        viewModel.load()
    }

    companion object {
        const val ARGS_PARAMETERS = "TariffSimulatorFragment.args_parameters"
    }
}
