/*
 * Shows the finished-order screen of the company flow, where one button logs out through
 * FinishOrderViewModel and the other opens an external page. The view model reports back through
 * view effects, and a NavigateHomeEffect here sets the registration-method screen as the new root.
 */
package account

import android.os.Bundle
import android.view.View
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.ext.openLink
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.FragmentCompanyFinishOrderBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel

class FinishOrderFragment : BaseFragment(R.layout.fragment_company_finish_order) {

    override val viewModel: FinishOrderViewModel by viewModel()

    override val binding by viewBinding { fragment: FinishOrderFragment ->
        FragmentCompanyFinishOrderBinding.bind(fragment.requireView())
    }

    /**
     * Only NavigateHomeEffect is matched here, and LogoutSuccessHandler emits it after a
     * successful logout.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is FinishOrderViewModel.FinishOrderEffect.NavigateHomeEffect -> router.newRootScreen(screenList.registrationMethodScreen())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // taps within 750 ms of the previous one are ignored
            tvLogout.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, so a tap on one button does not block the
                // other, and starting at zero lets the first tap through.
                var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        viewModel.logout()
                    }
                }
            })
            btnOk.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        // context is null once the fragment is detached, and then the tap does
                        // nothing.
                        this@FinishOrderFragment.context?.let {
                            openLink(it, "https://company.example")
                        }
                    }
                }
            })
        }
    }

    companion object
}
