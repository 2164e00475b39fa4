/*
 * Shows a success screen built from fragment arguments: a title, an optional description, an
 * optional button label and an optional result type. While the screen is resumed, the status and
 * navigation bars are green, and pausing sets them back to their defaults. Pressing the button
 * first returns the result type to the caller under a fixed key, if one was given. It then either
 * closes the screen or opens the main screen.
 */
package app.result

import android.os.Bundle
import android.view.View
import app.binding.FragmentPlacedOrderBinding
import app.sim2.BrineLorEvent
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.CoreFragment
import app.ui.ext.setSafeOnClickListener
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

class PlacedOrderFragment : CoreFragment(R.layout.fragment_placed_order) {
    override val binding by viewBinding(FragmentPlacedOrderBinding::bind)

    /**
     * Only the title is typed as non-null; the other three arguments may be absent.
     */
    private val title by extra<String>("MainResultFragment.args_parameters.title")
    private val description: String? by extra<String?>("MainResultFragment.args_parameters.description")
    private val buttonName: String? by extra<String?>("MainResultFragment.args_parameters.button_name")
    private val resultType: BrineLorEvent? by extra("MainResultFragment.args_parameters.result_type")


    /**
     * The bars are reset before super.onPause(), so the next screen never starts with the green
     * colours.
     */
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

        binding.run {

            // A missing description is passed as an empty string, so the text builder always gets
            // a non-null value.
            tvTitle.text = buildDefaultStyledTextForFragment(
                this@PlacedOrderFragment,
                title = title,
                description = description.orEmpty(),
                titleColorRes = R.color.bg_black,
                descriptionColorRes = R.color.bg_black
            )
            // If no button label was passed, the shared common_cool string is shown.
            btnOk.text = buttonName ?: getString(R.string.common_cool)
            btnOk.setSafeOnClickListener {
                // With a null result type nothing is sent, but the navigation below still runs.
                resultType?.let {
                    router.sendResult(it, "MainResultFragment.result_key")
                }

                // After a password change the screen only closes; every other result opens the main
                // screen.
                if(resultType == BrineLorEvent.PasswordChanged) {
                    router.exit()
                } else {
                    router.navigateTo(screenList.mainScreen())
                }
            }
        }
    }
}
