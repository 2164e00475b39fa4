/*
 * Inflates the SIM-row binding for the view-holder helper; the parent must not be null, or the !!
 * check throws.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderSimItemBinding

object SimItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderSimItemBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): OrderSimItemBinding =
        OrderSimItemBinding.inflate(inflater, root!!, attachToParent)
}
