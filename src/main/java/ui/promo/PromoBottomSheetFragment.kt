/*
 * Shows a non-cancelable promo bottom sheet whose title, optional description, skip and next
 * visibility, next button color and height come from its arguments, each read lazily and
 * type-checked on first use. onViewCreated binds these values, then, when the dialog is a
 * BottomSheetDialog, places the navigation bar once after layout and registers PromoSheetCallback
 * to switch the navigation bar, shadow and window background with the sheet state. Taps on the
 * content go to SheetToggleClickListener, taps on the buttons to NextClickListener and
 * SkipClickListener, and the dialog gets a transparent theme and a show listener built from this
 * fragment.
 */
package ui.promo

import android.os.Bundle
import android.view.View
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.ext.setBackgroundColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetPromoNavigationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PromoBottomSheetFragment : BaseBottomSheetDialogFragment(
    contentLayoutId = R.layout.bottom_sheet_promo_navigation
) {

    override val binding: BottomSheetPromoNavigationBinding by viewBinding(
        BottomSheetPromoNavigationBinding::bind
    )

    /**
     * Required: null arguments, a missing key or a non-String value all throw
     * IllegalArgumentException on the first read of value.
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
    /**
     * Optional: a missing key or null arguments yield null, which hides tvDescription; only a
     * present value that is not a String throws.
     */
    private val descriptionLazy: Lazy<String?> = lazy {
        val value = arguments?.get(args_parameters_description)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_description\" from type ${String::class.java} was not found"
            )
        }
        value as String?
    }
    /**
     * Required Boolean, checked on first read in onViewCreated rather than when the fragment is
     * constructed; the next-button flag below follows the same rule.
     */
    private val skipNeededLazy: Lazy<Boolean> = lazy {
        val value = arguments?.get(args_parameters_is_skip_needed)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_is_skip_needed\" from type ${Boolean::class.javaObjectType} was not found"
            )
        }
        value
    }
    private val nextNeededLazy: Lazy<Boolean> = lazy {
        val value = arguments?.get(args_parameters_is_next_needed)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_is_next_needed\" from type ${Boolean::class.javaObjectType} was not found"
            )
        }
        value
    }
    /**
     * Required Int handed to setBackgroundColorRes for the next button; any other type throws.
     */
    private val nextColorLazy: Lazy<Int> = lazy {
        val value = arguments?.get(args_parameters_next_button_color)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_next_button_color\" from type ${Int::class.javaObjectType} was not found"
            )
        }
        value
    }
    /**
     * Required Int exposed within the module; nothing in this class reads it.
     */
    internal val heightLazy: Lazy<Int> = lazy {
        val value = arguments?.get(args_parameters_height)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$args_parameters_height\" from type ${Int::class.javaObjectType} was not found"
            )
        }
        value
    }

    /**
     * Null when the dialog is not a BottomSheetDialog or does not exist yet; the first read fixes
     * the value for the rest of this fragment instance's life.
     */
    internal val behaviorLazy = lazy { (dialog as? BottomSheetDialog)?.behavior }

    /**
     * theme resolves to getTheme below, so the dialog takes the transparent style.
     */
    override fun createDialog() =
        BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.setOnShowListener(
                SheetShowListener(this)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot dismiss the sheet, so closing depends on code
        // calling dismiss, as NextClickListener does.
        isCancelable = false

        binding.tvTitle.text = titleLazy.value

        val description = descriptionLazy.value
        // A null description is hidden with GONE, so it takes no space.
        description?.let {
            binding.tvDescription.text = it
        } ?: run {
            binding.tvDescription.visibility = View.GONE
        }

        // INVISIBLE keeps a hidden button's space, so hiding skip or next leaves the other button
        // where it was.
        binding.btnSkip.visibility = if (skipNeededLazy.value) View.VISIBLE else View.INVISIBLE
        binding.btnNext.visibility = if (nextNeededLazy.value) View.VISIBLE else View.INVISIBLE
        binding.btnNext.setBackgroundColorRes(nextColorLazy.value)

        behaviorLazy.value?.let { sheetBehavior: BottomSheetBehavior<*> ->

            val callback = PromoSheetCallback(binding, this)
            // Posting defers the first placement until after layout, when vgContent, vgNavigation
            // and root have measured heights; the callback itself does not reposition on state
            // changes or slides.
            binding.root.post {
                callback.updateNavigationPosition(binding.vgContent)
            }

            // From here on, each sheet state change shows or hides the navigation bar and shadow
            // through the callback.
            sheetBehavior.addBottomSheetCallback(callback)
        }

        // Tapping the content toggles the sheet between collapsed and expanded.
        binding.vgContent.setOnClickListener(
            SheetToggleClickListener(this)
        )

        binding.btnNext.setOnClickListener(
            NextClickListener(this)
        )

        binding.btnSkip.setOnClickListener(
            SkipClickListener(this)
        )
    }

    /**
     * Argument and result keys shared with the code that builds the arguments and reads the
     * result; the class-name prefix keeps them apart from the finish fragment's keys.
     */
    companion object companion {
        internal const val key_dialog_result =
            "PromoBottomSheetFragment.key_dialog_result"
        internal const val args_parameters_title =
            "PromoBottomSheetFragment.args_parameters.title"
        internal const val args_parameters_description =
            "PromoBottomSheetFragment.args_parameters.description"
        internal const val args_parameters_is_skip_needed =
            "PromoBottomSheetFragment.args_parameters.is_skip_needed"
        internal const val args_parameters_is_next_needed =
            "PromoBottomSheetFragment.args_parameters.is_next_needed"
        internal const val args_parameters_next_button_color =
            "PromoBottomSheetFragment.args_parameters.next_button_color"
        internal const val args_parameters_height =
            "PromoBottomSheetFragment.args_parameters.height"
    }

    override fun getTheme(): Int =
        R.style.Undo_Styles_BaseBottomSheetDialog_Transparent
}
