/*
 * Supplies the fragment's LorreDexBottomSheetParams when invoked, looking them up by the fixed
 * arguments key. A missing bundle, a missing entry or a value of another type all end in
 * IllegalArgumentException.
 */
package lorredex

import androidx.fragment.app.Fragment

class ArgumentsParamsReader(private val fragment: Fragment) : () -> LorreDexBottomSheetParams {
    override fun invoke(): LorreDexBottomSheetParams {
        val value = fragment.arguments?.get("LorreDexBottomSheetFragment.args_parameters")
        if (value !is LorreDexBottomSheetParams) {
            throw IllegalArgumentException(
                "Extra with key \"LorreDexBottomSheetFragment.args_parameters\" from type " +
                    "${LorreDexBottomSheetParams::class.java} was not found"
            )
        }
        return value
    }
}
