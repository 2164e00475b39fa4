/*
 * Shows the account-deleted confirmation: a title and an OK button whose press, like the back
 * action, makes the registration-method screen the new navigation root. While resumed, the status
 * and navigation bars are green, and onPause puts both back to default.
 */
package app.accountsettings

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.ui.base.CoreFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.FragmentAccountSuccessfullyDeletedBinding

class AccountDeletedFragment : CoreFragment(LAYOUT) {

	override val binding by viewBinding(FragmentAccountSuccessfullyDeletedBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.tvTitle.text = getString(R.string.account_deleted_title)
		binding.btnOk.setOnClickListener(object : View.OnClickListener {

			// Needed to prevent fast double click
			private var lastClickTime: Long = 0

			override fun onClick(v: View) {
				// A tap counts only if more than 750 ms passed since the last counted tap, so a
				// second tap at t+500 is dropped; the first tap passes because lastClickTime
				// starts at 0.
				if (System.currentTimeMillis() - lastClickTime > DOUBLE_CLICK_DELAY_MILLIS) {
					lastClickTime = System.currentTimeMillis()
					onBackPressed()
				}
			}
		})
	}

	override fun onResume() {
		super.onResume()
		changeStatusBarColorToGreen()
		changeNavigationBarColor(R.color.green)
	}

	override fun onPause() {
		changeStatusBarColorToDefault()
		changeNavigationBarColorToDefault()
		super.onPause()
	}

	override fun onBackPressed() {
		router.newRootScreen(screenList.registrationMethodScreen())
	}

	companion object {

		@LayoutRes
		private const val LAYOUT = R.layout.fragment_account_successfully_deleted

		private const val DOUBLE_CLICK_DELAY_MILLIS = 750L
	}
}
