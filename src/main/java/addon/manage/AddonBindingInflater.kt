/*
 * Stateless inflater function object that creates an AddonItemBinding, passing the parent and
 * attach flag straight through to the generated inflate method.
 */
package addon.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

internal object AddonBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> AddonItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        AddonItemBinding.inflate(inflater, parent, attachToParent)
}
