/*
 * Toggles between the title and the toolbar's progress text, so that exactly one of the two is
 * visible for either flag value.
 */
package account.password

import android.view.View
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

class ProgressVisibilityHandler(private val binding: FragmentEnterPasswordBinding) : (Boolean) -> Unit {

        override fun invoke(show: Boolean) {
            binding.tvTitle.visibility = if (show) View.GONE else View.VISIBLE
            binding.toolbar.progressText.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
