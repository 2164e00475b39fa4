/*
 * Bottom sheet that offers login by passcode, using the same layout as the biometry sheet. The
 * yes/no listeners send the answer under key_dialog_result and close the sheet. The title joins
 * two strings into one styled text. When the view is created, the sheet also reports its analytics
 * screen to the host activity.
 */
package app.proposition

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import screen.Screen
import app.text.StyledTextBuilder
import app.ui.base.BaseBottomSheetDialogFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetPasscodeBinding
import com.ralrolix.undo.ui.activity.MainActivity

class PasscodePropositionBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_passcode) {

    override val binding: BottomSheetPasscodeBinding by viewBinding { fragment: Fragment ->
        BottomSheetPasscodeBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPositive.apply {
            setOnClickListener(PasscodePositiveClickListener(this@PasscodePropositionBottomSheetFragment))
        }

        binding.btnNegative.apply {
            setOnClickListener(PasscodeNegativeClickListener(this@PasscodePropositionBottomSheetFragment))
        }

        binding.tvTitle.apply {
            // Title and description go into one styled text inside tvTitle, so the layout's
            // separate text views stay as they are.
            text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                fragment = this@PasscodePropositionBottomSheetFragment,
                title = stringProvider.getString(R.string.bottom_sheet_reset_password_notice_text),
                description = stringProvider.getString(R.string.bottom_sheet_log_in_by_passcode_text)
            )
        }

        showLoader(false)

        // The safe cast and ?.invoke make this step do nothing when the host is not MainActivity
        // or it has no screenNameListener.
        val analyticsScreen = Screen.SCREEN_PASSCODE_POP_IN
        (requireActivity() as? MainActivity)?.screenNameListener?.invoke(analyticsScreen, false)
    }

    companion object {
        /**
         * Key for this sheet's YES/NO result. It differs from the biometry key, so a receiver can
         * tell the two answers apart.
         */
        const val key_dialog_result = "PasscodePropositionBottomSheetFragment.key_dialog_result"
    }
}
