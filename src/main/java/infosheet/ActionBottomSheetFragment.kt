/*
 * Shows a bottom sheet whose title, description, subtitle, button labels, negative button style
 * and accent color all come from fragment arguments. onViewCreated hides any view whose label is
 * absent and attaches one click listener to each button. Each listener writes dialogChoice (Close
 * writes nothing) and then dismisses the sheet. onDismiss forwards that choice through the router,
 * so a dismissal with no choice sends nothing unless the default-result flag has preset NO.
 */
package infosheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ui.view.setTextColorRes
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.ext.setBackgroundColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.databinding.BottomSheetActionBinding

class ActionBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_action) {

    companion object {
        private const val ARGS_TITLE = "ActionBottomSheetFragment.args_parameters.title"
        private const val ARGS_DESC = "ActionBottomSheetFragment.args_parameters.description"
        private const val ARGS_SUBTITLE = "ActionBottomSheetFragment.args_parameters.subtitle"
        private const val ARGS_POSITIVE = "ActionBottomSheetFragment.args_parameters.positive_button_name"
        private const val ARGS_NEGATIVE = "ActionBottomSheetFragment.args_parameters.negative_button_name"
        private const val ARGS_OUTLINE = "ActionBottomSheetFragment.args_parameters.is_negative_button_outline"
        private const val ARGS_DEFAULT_RESULT = "ActionBottomSheetFragment.args_parameters.is_need_default_result"
        private const val ARGS_TOP_PADDING = "ActionBottomSheetFragment.args_parameters.is_small_top_padding"
        private const val ARGS_ACCENT = "ActionBottomSheetFragment.args_parameters.accent_color_res"

        /**
         * The key passed with the choice to router.sendResult in onDismiss.
         */
        const val KEY_DIALOG_RESULT = "ActionBottomSheetFragment.key_dialog_result"
    }

    override val binding: BottomSheetActionBinding by viewBinding(BottomSheetActionBinding::bind)

    private val titleArg: String by requiredArgument<String>(ARGS_TITLE)

    private val descriptionArg: String? by optionalArgument<String>(ARGS_DESC)

    private val subtitleArg: String? by optionalArgument<String>(ARGS_SUBTITLE)

    private val positiveButtonNameArg: String? by optionalArgument<String>(ARGS_POSITIVE)

    private val negativeButtonNameArg: String? by optionalArgument<String>(ARGS_NEGATIVE)

    private val isNegativeButtonOutlineArg: Boolean by requiredArgument<Boolean>(ARGS_OUTLINE)

    private val isNeedDefaultResultArg: Boolean by requiredArgument<Boolean>(ARGS_DEFAULT_RESULT)

    private val isSmallTopPaddingArg: Boolean by requiredArgument<Boolean>(ARGS_TOP_PADDING)

    private val accentColorResArg: Int by requiredArgument<Int>(ARGS_ACCENT)

    private val accentColorRes: Int get() = accentColorResArg

    /**
     * The button listeners set this, and onViewCreated may preset it to NO. While it is null,
     * onDismiss sends no result.
     */
    var dialogChoice: BottomSheetResult.Choice? = null

    // Reads an argument that must be present with the given type.
    private inline fun <reified T : Any> requiredArgument(key: String): Lazy<T> = lazy {
        // Because the read is lazy, a missing or wrongly typed value throws on first access, here
        // during onViewCreated, not when the fragment is built. Missing arguments also throw,
        // because null is never an instance of T.
        val value = arguments?.get(key)
        if (value !is T) {
            throw IllegalArgumentException(
                "Extra with key \"$key\" from type ${T::class.java.name} was not found"
            )
        }
        value
    }

    // Reads an argument that may be missing, but must have the given type when present.
    private inline fun <reified T : Any> optionalArgument(key: String): Lazy<T?> = lazy {
        val value = arguments?.get(key)
        // Null passes through as absent. Only a present value of another type throws, for example
        // an Int stored under ARGS_SUBTITLE.
        if (value != null && value !is T) {
            throw IllegalArgumentException(
                "Extra with key \"$key\" from type ${T::class.java.name} was not found"
            )
        }
        value as T?
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is sent only when a button or the default-result preset has set a choice.
        // Pressing Close without the preset leaves the choice null and sends nothing.
        dialogChoice?.let { choice ->
            router.sendResult(
                choice,
                KEY_DIALOG_RESULT
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the flag is set, the root's top padding becomes the size_24 dimension. Otherwise
        // the layout's own padding stays.
        if (isSmallTopPaddingArg) {
            binding.root.updatePadding(
                top = sizeProvider.getDimensionPixelSize(R.dimen.size_24)
            )
        }
        binding.tvTitle.text = buildDefaultStyledTextForFragment(
            this, titleArg,
            descriptionArg ?: "",
            titleColorRes = R.color.main_text_color
        )
        // The lambda ends in an assignment and so yields Unit. The elvis branch therefore runs
        // only when subtitleArg is null, and then it hides the subtitle.
        subtitleArg?.let {
            binding.tvSubtitle.text = it
        } ?: let {
            binding.tvSubtitle.isVisible = false
        }
        positiveButtonNameArg?.let {
            binding.btnPositive.text = it
            binding.btnPositive.setBackgroundColorRes(accentColorRes)
        } ?: let {
            binding.btnPositive.isVisible = false
        }
        negativeButtonNameArg?.let {
            // The outline flag shows exactly one negative style. True hides the filled button and
            // shows the outline one with accent text and stroke; false does the reverse and tints
            // the filled background.
            binding.btnNegativeFilled.isGone = isNegativeButtonOutlineArg
            binding.btnNegativeOutline.isVisible = isNegativeButtonOutlineArg
            if (isNegativeButtonOutlineArg) {
                binding.btnNegativeOutline.text = it
                binding.btnNegativeOutline.setTextColorRes(accentColorRes)
                binding.btnNegativeOutline.setStrokeColorResource(accentColorRes)
            } else {
                binding.btnNegativeFilled.text = it
                binding.btnNegativeFilled.setBackgroundColorRes(accentColorRes)
            }
        } ?: let {
            binding.btnNegativeFilled.isVisible = false
            binding.btnNegativeOutline.isVisible = false
        }
        // Listeners are attached to hidden buttons as well. Each listener keeps its own 750 ms
        // click guard.
        binding.btnPositive.setOnClickListener(
            PositiveClickListener(
                this
            )
        )
        binding.btnNegativeFilled.setOnClickListener(
            NegativeFilledClickListener(
                this
            )
        )
        binding.btnNegativeOutline.setOnClickListener(
            NegativeOutlineClickListener(
                this
            )
        )
        binding.ivClose.setOnClickListener(
            CloseClickListener(
                this
            )
        )
        // Presetting NO makes a swipe-away or the Close button still report NO, while a later
        // positive tap replaces it with YES.
        if (isNeedDefaultResultArg) {
            dialogChoice = BottomSheetResult.Choice.NO
        }
    }
}
