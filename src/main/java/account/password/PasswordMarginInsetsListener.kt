/*
 * On each insets change, passes whether the keyboard is visible to a new ErrorMarginAdjuster built
 * with the stored margin, and hands the insets back unchanged.
 */
package account.password

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

/**
 * While the keyboard is open the password field moves up as far as the reset link needs;
 * when it closes the field gets back [margin].
 */
class PasswordMarginInsetsListener(
    private val binding: FragmentEnterPasswordBinding,
    private val margin: Int,
) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ErrorMarginAdjuster(binding, margin)(insets.isVisible(WindowInsetsCompat.Type.ime()))
        return insets
    }
}
