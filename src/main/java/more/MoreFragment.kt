/*
 * Hosts the More menu. It puts a debounced navigation listener on each entry, starts the view
 * model, and reacts to what the view model emits. The view model's check shows or hides the
 * payments entry through PaymentsVisibilityAction. A failure arrives as ShowErrorEffect and is
 * shown as a dialog whose positive button reruns the check.
 */
package more

import android.os.Bundle
import android.view.View
import app.binding.FragmentMoreBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.Session

class MoreFragment : BaseFragment(R.layout.fragment_more) {
    override val binding by viewBinding(FragmentMoreBinding::bind)
    override val viewModel: MoreViewModel by viewModel()

    override fun observeViewAction(action: ViewAction) {
        if (action is PaymentsVisibilityAction) {
            // The row is set to GONE, not INVISIBLE, so it takes no space when hidden.
            binding.tvPayments.visibility =
                if (action.visible) View.VISIBLE else View.GONE
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is ShowErrorEffect -> {
                showErrorDialog(positiveListener = effect.onRetry)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener keeps its own last-tap time, so a tap on one entry never blocks a
        // different entry.
        binding.tvSettings.setOnClickListener(SettingsClickListener(this))
        binding.tvFaq.setOnClickListener(FaqClickListener(this))
        binding.tvPayments.setOnClickListener(PaymentsClickListener(this))
        binding.tvPrivacy.setOnClickListener(PrivacyClickListener(this))
        binding.tvAboutUs.setOnClickListener(AboutClickListener(this))

        // Passing Session.MORE makes start call init, and any other session value would do
        // nothing.
        viewModel.start(Session.MORE)
    }
}
