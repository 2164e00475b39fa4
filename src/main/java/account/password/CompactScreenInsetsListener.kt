/*
 * On each insets change, passes whether the keyboard is visible to a new
 * ProgressVisibilityHandler, then returns the insets unchanged so they still reach any other
 * handling.
 */
package account.password

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding

/**
 * On a compact screen the keyboard leaves no room for the title: while it is open the toolbar's
 * progress text stands in for the title.
 */
class CompactScreenInsetsListener(
    private val binding: FragmentEnterPasswordBinding,
) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ProgressVisibilityHandler(binding)(insets.isVisible(WindowInsetsCompat.Type.ime()))
        return insets
    }
}
