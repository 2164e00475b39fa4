/*
 * Shows a result bottom sheet whose title, description, optional button label and accent color
 * come from the fragment arguments. Each argument is read lazily on first use, and a missing or
 * wrongly typed required value throws IllegalArgumentException at that moment. onViewCreated
 * paints the background and button text in the accent color, builds the styled title text and
 * attaches debounced listeners to the OK and close buttons. Both buttons and cancelling the sheet
 * send the same OK choice under the result key through the router, so the caller sees one outcome
 * however the sheet is closed.
 */
package mainresult

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.binding.BottomSheetMainResultBinding
import app.text.StyledTextBuilder
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.ext.setBackgroundColorRes
import app.ui.view.setTextColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult

class MainResultBottomDialog : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_main_result) {

    override val binding by viewBinding(BottomSheetMainResultBinding::bind)
    /**
     * Touches the lazy accent color, so a missing accent argument throws as soon as this is
     * called.
     */
    override fun getBackgroundColorRes() = accentColorRes
    private val title: String by lazy {
        val value = arguments?.get("MainResultBottomDialog.args_parameters.title")
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"MainResultBottomDialog.args_parameters.title\" from type ${String::class.java} was not found"
            )
        }
        value
    }
    private val description: String by lazy {
        val value = arguments?.get("MainResultBottomDialog.args_parameters.description")
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"MainResultBottomDialog.args_parameters.description\" from type ${String::class.java} was not found"
            )
        }
        value
    }
    private val buttonName: String? by lazy {
        val value = arguments?.get("MainResultBottomDialog.args_parameters.button_name")
        // The button name is optional: only a value of another type is rejected
        if (value !is String?) {
            throw IllegalArgumentException(
                "Extra with key \"MainResultBottomDialog.args_parameters.button_name\" from type ${String::class.java} was not found"
            )
        }
        value
    }
    private val accentColorRes: Int by lazy {
        val value = arguments?.get("MainResultBottomDialog.args_parameters.accent_color_res")
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"MainResultBottomDialog.args_parameters.accent_color_res\" from type ${Int::class.javaObjectType} was not found"
            )
        }
        value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColorRes(accentColorRes)
        binding.tvTitle.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
            this, title, description, titleColorRes = R.color.bg_black, descriptionColorRes = R.color.bg_black
        )
        // With no button name argument, the label falls back to the shared OK string.
        binding.btnOk.text = buttonName ?: getString(R.string.common_ok_cool)
        binding.btnOk.setTextColorRes(accentColorRes)
        binding.btnOk.setOnClickListener(OkClickListener(this))
        binding.ivClose.setOnClickListener(CloseClickListener(this))
    }

    /**
     * Covers back presses and taps outside the sheet; dismiss() from the button listeners does not
     * trigger onCancel, so each close sends one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        router.sendResult(
            BottomSheetResult.Choice.OK,
            "MainResultFragment.result_key"
        )
    }

    companion object
}
