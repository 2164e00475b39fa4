/*
 * Shows a non-cancelable closing promo sheet with a required title and description from its
 * arguments. It reports the measured vgContent height through the router under
 * key_dialog_result_height, either at once or through HeightChangeListener after the next layout.
 * A tap on the start button goes to FinishClickListener, which reports a YES choice under
 * key_dialog_result_choice.
 */
package ui.promo

import android.os.Bundle
import android.view.View
import app.ui.base.BaseBottomSheetDialogFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetPromoFinishBinding

internal class PromoFinishBottomSheetFragment : BaseBottomSheetDialogFragment(
    contentLayoutId = R.layout.bottom_sheet_promo_finish
) {

    override val binding: BottomSheetPromoFinishBinding by viewBinding(
        BottomSheetPromoFinishBinding::bind
    )

    /**
     * Both arguments are required Strings; null arguments, a missing key or another type throw
     * IllegalArgumentException when onViewCreated reads them.
     */
    private val titleLazy: Lazy<String> = lazy {
        val value = arguments?.get(args_parameters_title)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_title\" from type ${String::class.java} was not found"
            )
        }
        value
    }
    private val descriptionLazy: Lazy<String> = lazy {
        val value = arguments?.get(args_parameters_description)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_description\" from type ${String::class.java} was not found"
            )
        }
        value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        binding.tvTitle.text = titleLazy.value
        binding.tvDescription.text = descriptionLazy.value

        // A root that is already laid out with no pending layout has a valid height, so it is sent
        // now; otherwise the height could still be zero or stale, and the listener sends it once
        // after the next layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            router.setResult(binding.vgContent.height, key_dialog_result_height)
        } else {
            binding.root.addOnLayoutChangeListener(
                HeightChangeListener(
                    fragment = this,
                    binding = binding,
                )
            )
        }

        binding.btnStart.setOnClickListener(
            FinishClickListener(this)
        )
    }

    companion object {
        internal const val key_dialog_result_choice =
            "PromoFinishBottomSheetFragment.key_dialog_result_choice"
        internal const val key_dialog_result_height =
            "PromoFinishBottomSheetFragment.key_dialog_result_height"
        internal const val args_parameters_title =
            "PromoFinishBottomSheetFragment.args_parameters.title"
        internal const val args_parameters_description =
            "PromoFinishBottomSheetFragment.args_parameters.description"
    }

    override fun getTheme(): Int =
        R.style.Undo_Styles_BaseBottomSheetDialog_Transparent
}
