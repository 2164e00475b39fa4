package app.order.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemOrderSimBinding

/**
 * Delegates to the generated ItemOrderSimBinding.inflate, so it can be passed as a factory.
 */
object ItemOrderSimInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderSimBinding by ItemOrderSimBinding::inflate
