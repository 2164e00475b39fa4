package app.order.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderSimItemBinding

/**
 * Delegates to the generated OrderSimItemBinding.inflate, so it can be passed as a factory.
 */
object ItemOrderSimInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> OrderSimItemBinding by OrderSimItemBinding::inflate
