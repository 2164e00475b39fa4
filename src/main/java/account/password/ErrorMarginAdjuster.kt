/*
 * Moves the password field's top margin when an error shows or hides, using the margin given at
 * construction to restore it.
 */
package account.password

import android.view.ViewGroup
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

class ErrorMarginAdjuster(
    private val binding: FragmentEnterPasswordBinding,
    private val margin: Int,
) : (Boolean) -> Unit {

    override fun invoke(showError: Boolean) {
        if (showError) {
            // Pull the password field up when the space above the reset link is smaller than its margin
            val layoutParams =
                binding.etPassword.layoutParams as ViewGroup.MarginLayoutParams
            val difference =
                binding.tvResetPassword.top - binding.tvPasswordLabel.bottom
            val lp = binding.tvResetPassword.layoutParams as? ViewGroup.MarginLayoutParams
            val maxMargin = lp?.topMargin ?: 0
            val adjust = difference < maxMargin
            // Example: reset link top 200 and label bottom 190 give difference 10; with reset top
            // margin 24 and field margin 20, rer = 20 - (24 - 10) = 6 is applied, while a field
            // margin of 10 gives -4 and the margin stays.
            val rer = layoutParams.topMargin - (maxMargin - difference)
            if (adjust && rer >= 0) {
                layoutParams.topMargin = rer
            }
            binding.etPassword.layoutParams = layoutParams
        } else {
            // Hiding the error restores the constructor margin, whatever earlier adjustments made.
            val lp = binding.etPassword.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = margin
            binding.etPassword.layoutParams = lp
        }
    }
}
