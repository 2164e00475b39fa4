/*
 * Shows the screen telling the user their SIM activation is under way, with title and description
 * chosen from the passed parameters. While resumed, it paints the status and navigation bars green
 * and restores the defaults on pause. Pressing OK sends the same parameters back under RESULT_KEY
 * and replaces the navigation stack with the next screen.
 */
package zenberix

import android.os.Bundle
import android.view.View
import app.binding.FragmentPlacedOrderBinding
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

class ActivationInProgressFragment : CoreFragment(R.layout.fragment_placed_order) {

    override val binding: FragmentPlacedOrderBinding by viewBinding(FragmentPlacedOrderBinding::bind)

    companion object {

        const val ARGS_PARAMETERS = "ActivationInProgressFragment.args_parameters"

        const val RESULT_KEY: String = "ActivationInProgressFragment.result_key"
    }

    private val parameters: ActivateSimFragmentParameters by extra(ARGS_PARAMETERS)

    override fun onPause() {
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColorToGreen()
        changeNavigationBarColor(R.color.green)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // isBrineLor is checked before isPorted, so when both are set the swap texts win. With
            // neither set, the plain activation texts are used.
            val titleTextId = when {
                parameters.isBrineLor -> R.string.sim_swap_success_activation_is_in_progress
                parameters.isPorted -> R.string.sim_activation_portin_in_progress_title
                else -> R.string.sim_activation_in_progress_title
            }

            val infoTextId = when {
                parameters.isBrineLor -> R.string.sim_swap_success_activation_psim_title
                parameters.isPorted -> R.string.sim_activation_portin_in_progress_description
                else -> R.string.sim_activation_in_progress_description
            }

            tvTitle.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                this@ActivationInProgressFragment,
                title = stringProvider[titleTextId],
                description = stringProvider[infoTextId],
                titleColorRes = R.color.bg_black,
                descriptionColorRes = R.color.bg_black
            )

            btnOk.setOnClickListener(object : View.OnClickListener {

                // Time of the last handled tap, kept inside this listener. Starting at 0 lets the
                // first tap through.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    // taps within 750 ms of the last handled one are ignored
                    val threshold = 750L

                    // Example: a tap at 1,000 ms after one handled at 400 ms is 600 ms apart and
                    // is dropped. A tap at 1,200 ms is 800 ms apart and is handled.
                    if (now - lastClickTime <= threshold) {
                        return
                    }

                    lastClickTime = now
                    // The result is sent before the root screen is replaced.
                    router.sendResult(parameters, RESULT_KEY)
                    router.newRootScreen(screenList.getNextScreen())
                }
            })
        }
    }
}
