/*
 * Shows village totals (trees planted and amount contributed) from the AboutVillageParams passed
 * under EXTRA_PARAMETERS, with back and history buttons. The history button asks
 * AboutVillageViewModel to refresh. A resulting ShowDatePicker effect opens the usage-history
 * screen on the contributions tab for the same SIM uuid and the effect's date, while ShowError
 * opens an error dialog. Both click listeners use DOUBLE_CLICK_DELAY_MILLIS from this class.
 */
package app.village

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.Formatters
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentAboutVillageBinding
import dialog.showErrorDialog
import extensions.setScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class AboutVillageFragment : BaseFragment(LAYOUT) {

	override val binding by viewBinding(FragmentAboutVillageBinding::bind)

	private val params by extraDelegate<AboutVillageParams>(EXTRA_PARAMETERS)

	override val viewModel: AboutVillageViewModel by viewModel()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		changeStatusBarColor(R.color.yellow, true)
		with(binding) {
			with(ivBackButton) {
				setOnClickListener(BackButtonListener(this@AboutVillageFragment))
			}
			with(btnHistory) {
				setOnClickListener(HistoryButtonListener(this@AboutVillageFragment))
			}
		}
		with(binding) {
			with(tvPlanted) {
				// Each value is the single argument of its format string; the price goes through
				// Formatters.formatPrice first.
				text = stringProvider.format(arrayOf(params.treesPlanted.toString()), R.string.trees_format)
			}
			with(tvContributed) {
				text = stringProvider.format(arrayOf(Formatters.formatPrice(params.totalPrice)), R.string.top_up_balance_format_text)
			}
		}
	}

	override fun observeViewEffects(viewEffect: BaseViewModel.ViewEffect) {
		super.observeViewEffects(viewEffect)
		when (viewEffect) {
			is AboutVillageViewModel.Effect.ShowDatePicker -> {
				router.navigateTo(
					screenList.usageHistoryScreen(
						selectedTabIndex = UsageHistoryCategory.CONTRIBUTIONS,
						simUuid = params.simUuid,
						paramDate = viewEffect.date
					)
				)
			}
			is AboutVillageViewModel.Effect.ShowError -> {
				showErrorDialog()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// The status bar colour is set here as well as in onViewCreated, so that it comes back
		// after onPause has reset it to default.
		changeStatusBarColor(R.color.yellow, true)
		changeNavigationBarColor(R.color.bg_black3)
		setScreen(Screen.SCREEN_ABOUT_VILLAGE)
	}

	override fun onPause() {
		changeStatusBarColorToDefault()
		changeNavigationBarColorToDefault()
		super.onPause()
	}

	companion object {

		@LayoutRes
		private const val LAYOUT = R.layout.fragment_about_village

		const val EXTRA_PARAMETERS = "AboutVillageFragment.args_parameters"

		const val DOUBLE_CLICK_DELAY_MILLIS = 750L
	}
}
