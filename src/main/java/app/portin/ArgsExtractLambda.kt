/*
 * Reads the fragment's PortInParameters through extra under a fixed key, again on every
 * invocation.
 */
package app.portin

import androidx.fragment.app.Fragment

class ArgsExtractLambda(fragment: PortInFragment) : () -> PortInParameters {
    private val fragment: Fragment = fragment

    override fun invoke(): PortInParameters = fragment.extra(
        key = "PortInFragment.args_parameters",
    )
}
