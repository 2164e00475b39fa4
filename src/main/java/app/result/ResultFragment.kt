/*
 * Shows a generic result screen whose title, description and button label all come from one
 * parcelable ResultInfo argument. The toolbar back button and the positive button both just go
 * back, so this screen returns nothing to the caller.
 */
package app.result

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.binding.FragmentResultBinding
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.CoreFragment
import app.ui.ext.setSafeOnClickListener
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.parcelize.Parcelize

class ResultFragment : CoreFragment(R.layout.fragment_result) {
    override val binding: FragmentResultBinding by viewBinding(FragmentResultBinding::bind)

    /**
     * All three fields are non-null, unlike the placed-order screen's optional arguments, so every
     * caller must supply a button label.
     */
    @Parcelize
    data class ResultInfo(
        val title: String,
        val description: String,
        val buttonName: String
    ): Parcelable

    private val args: ResultInfo by extra("ResultFragment.args_parameters")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.run {
            // Unlike the placed-order screen, no colour resources are passed to the text builder
            // here.
            tvTitle.text = buildDefaultStyledTextForFragment(
                this@ResultFragment,
                title = args.title,
                description = args.description
            )
            btnPositive.text = args.buttonName
            toolbar.backButton.setSafeOnClickListener {
                router.navigateBack()
            }
            btnPositive.setSafeOnClickListener {
                router.navigateBack()
            }

        }
    }
}
