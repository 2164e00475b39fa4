/*
 * Click handler for the confirmation field's eye, handing that field and its icon to the shared
 * togglePasswordVisibility.
 */
package account.password

import android.view.View
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

/**
 * The eye of the confirmation field: shows or hides the password.
 */
class ConfirmClickListener2(
    private val binding: FragmentEnterPasswordBinding,
    private val fragment: EnterPasswordFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        togglePasswordVisibility(fragment, binding.etConfirmPassword, binding.ivConfirmHideShow)
    }
}
