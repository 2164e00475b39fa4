package app.order.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderSimItemBinding

/**
 * Delegates to the generated OrderSimItemBinding.inflate, so it can be passed as a factory.
 */
object ItemOrderSimInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderSimItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderSimItemBinding =
        OrderSimItemBinding.inflate(inflater, parent!!, attachToParent)
}
