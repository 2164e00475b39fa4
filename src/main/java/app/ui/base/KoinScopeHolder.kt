package app.ui.base

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Abstract class which provides the logic to manage a Koin scope.
 *
 * This class allows closing a scope identified by a unique [scopeId].
 *
 * @param scopeId The unique identifier of the Koin scope to manage.
 */
abstract class KoinScopeHolder(private val scopeId: String) : KoinComponent {

	/**
	 * Closes the Koin scope identified by [scopeId].
	 *
	 * This method acquires a lock on the scope to ensure thread safety and then closes it.
	 */
	fun closeScope() {
		// Resolving by id each time makes repeated calls a no-op once the scope no longer exists.
		getKoin().getScopeOrNull(getScopeId())?.let { scope ->
			synchronized(scope) {
				scope.close()
			}
		}
	}

	/**
	 * Provides access to the global [Koin] instance.
	 *
	 * @return The global [Koin] context.
	 */
	final override fun getKoin(): Koin {
		// Fixed to the global context; subclasses cannot supply another Koin instance.
		return GlobalContext.get()
	}

	/**
	 * Returns the unique identifier of the managed Koin scope.
	 *
	 * @return The scope ID.
	 */
	open fun getScopeId(): String = scopeId
}
