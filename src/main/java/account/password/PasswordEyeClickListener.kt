/*
 * Holds the existing-password eye's click handler and the toggle that all three password eyes of
 * EnterPasswordFragment call with their own field and icon.
 */
package account.password

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

/**
 * The eye of the existing-password field: shows or hides the password.
 */
class PasswordEyeClickListener(
    private val binding: FragmentEnterPasswordBinding,
    private val fragment: EnterPasswordFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        togglePasswordVisibility(fragment, binding.etPassword, binding.ivEnterHideShow)
    }
}

/**
 * Flips the visibility of [field] from its own current state, records it in the fragment's flag, masks
 * or unmasks [field] keeping the cursor at the
 * end, and redraws [eye] for the new state.
 */
internal fun togglePasswordVisibility(fragment: EnterPasswordFragment, field: EditText, eye: ImageView) {
    // The new state comes from the field, not the flag: a null transformation means the text
    // shows, so it is now hidden. The flag is shared and tracks whichever field was tapped last.
    fragment.passwordHidden = field.transformationMethod == null
    field.transformationMethod = if (fragment.passwordHidden) MaskingTransformationMethod() else null
    field.setSelection(field.text?.length ?: 0)
    // The icon depends on both the new hidden state and the fragment's error flag.
    eye.setImageDrawable(fragment.getEyeIcon(fragment.passwordHidden, fragment.hasError))
}
