/*
 * Click handler for the new-password eye, handing that field and its icon to the shared
 * togglePasswordVisibility.
 */
package account.password

import android.view.View
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

/**
 * The eye of the new-password field: shows or hides the password.
 */
class EyeClickListener(
    private val binding: FragmentEnterPasswordBinding,
    private val fragment: EnterPasswordFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        togglePasswordVisibility(fragment, binding.etNewPassword, binding.ivHideShow)
    }
}
