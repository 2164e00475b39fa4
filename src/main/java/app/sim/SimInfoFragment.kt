/*
 * Fills the SIM info screen from the PurchaseRequest stored under ARGS_PARAMETERS. The phone
 * number is set as given. Each code goes through showCode, which formats it into its string
 * resource or hides its line. The screen is logged for analytics on every resume.
 */
package app.sim

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import analytics.trackScreen
import app.binding.FragmentSimInfoBinding
import app.ui.base.CoreFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import screen.Screen

/**
 * Shows the SIM's number, its PUK codes and its NSCE, as the settings screen passes them.
 */
class SimInfoFragment : CoreFragment(R.layout.fragment_sim_info) {

	override val binding by viewBinding(FragmentSimInfoBinding::bind)

	private val request: PurchaseRequest by extra(ARGS_PARAMETERS)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			ivBackButton.setOnClickListener { onBackPressed() }
			// Set as given, even when null or empty, unlike the codes below, which hide their
			// line.
			mtvPhoneNumber.text = request.simPhoneNumber
			// A code that the SIM does not have hides its line.
			mtvPUK1.showCode(R.string.sim_info_puk_1_text, request.puk1)
			mtvPUK2.showCode(R.string.sim_info_puk_2_text, request.puk2)
			// nsce is turned into text with toString; a null nsce stays null and hides the line.
			mtvNSCE.showCode(R.string.sim_info_nsce_text, request.nsce?.toString())
		}
	}

	private fun TextView.showCode(format: Int, code: String?) {
		isVisible = !code.isNullOrBlank()
		// Reads back the visibility set just above, so a hidden line is never given text and keeps
		// whatever it had before.
		if (isVisible) text = getString(format, code)
	}

	override fun onResume() {
		super.onResume()
		trackScreen(Screen.SCREEN_SIM_INFO)
	}

	companion object {
		const val ARGS_PARAMETERS = "SimInfoFragment.args_parameters"
	}
}
