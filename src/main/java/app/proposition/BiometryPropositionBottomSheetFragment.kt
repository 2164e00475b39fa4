/*
 * Bottom sheet that asks the user a yes/no question about biometry, reusing the passcode sheet
 * layout with its own texts. Each button gets a listener holding this fragment, and the listener
 * uses the fragment's router and dismiss. An answer goes out as a result under key_dialog_result.
 * Every dismissal logs a "login_popin" analytics event.
 */
package app.proposition

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.ext.getLanguageCode
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetPasscodeBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class BiometryPropositionBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_passcode) {

    /**
     * Bound from requireView, so it is only usable between view creation and view destruction.
     */
    override val binding: BottomSheetPasscodeBinding by viewBinding { fragment: Fragment ->
        BottomSheetPasscodeBinding.bind(fragment.requireView())
    }

    /**
     * Android calls this for any dismissal, including the dismiss() from either button listener,
     * so the event is logged once per close whatever the answer.
     */
    override fun onDismiss(dialog: DialogInterface) {

        Firebase.analytics.logEvent("login_popin") {
            param("screen_name", "home")
            param("screen_language", getLanguageCode())
            param("user_loginStatus", "logged in")
        }

        // Logging comes before super, so the event is recorded even though super finishes closing
        // the dialog.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener gets the whole fragment because it needs both router.sendResult and
        // dismiss.
        binding.btnPositive.apply {
            setOnClickListener(BiometryPositiveClickListener(this@BiometryPropositionBottomSheetFragment))
        }

        binding.btnNegative.apply {
            setOnClickListener(BiometryNegativeClickListener(this@BiometryPropositionBottomSheetFragment))
        }

        binding.apply {
            // The shared passcode layout carries other texts, so all three texts are replaced here
            // with the biometry ones.
            tvTitle.text = resources.getString(R.string.pin_code_biometry_proposition_text)
            btnPositive.text = resources.getString(R.string.pin_code_positive_button_text)
            btnNegative.text = resources.getString(R.string.pin_code_negative_button_text)
        }

        // Content is ready without any loading, so the base class loader is turned off right away.
        showLoader(false)
    }

    companion object {
        /**
         * The result key both listeners send under. A receiver must match on this exact string to
         * get the YES/NO answer.
         */
        const val key_dialog_result = "BiometryPropositionBottomSheetFragment.key_dialog_result"
    }
}
