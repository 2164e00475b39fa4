/*
 * Inflater function object for subscription rows. It also produces an AddonItemBinding and
 * forwards the parent and attach flag unchanged.
 */
package addon.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

internal object SubscriptionBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> AddonItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        AddonItemBinding.inflate(inflater, parent, attachToParent)
}
