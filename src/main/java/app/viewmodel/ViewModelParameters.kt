/*
 * Koin parameters for creating view models. The supplier's values are copied in once, or the list
 * starts empty when there is no supplier.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class ViewModelParameters(params: (() -> ParametersHolder)?, owner: MutableCreationExtras) :
    ParametersHolder(params?.invoke()?.values?.toMutableList() ?: arrayListOf()) {

    val owner: CreationExtras = owner

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? =
        when (clazz) {
            // A request for SavedStateHandle is answered from the creation extras instead of the
            // positional values; any other type uses the normal lookup.
            SavedStateHandle::class -> owner.createSavedStateHandle() as T
            else -> super.getOrNull(clazz)
        }
}
