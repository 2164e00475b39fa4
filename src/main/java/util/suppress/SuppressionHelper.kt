/*
 * Attaches one throwable to another as suppressed through reflection: SuppressedMethodHolder looks
 * up Throwable's public addSuppressed(Throwable) once, on first use, and addSuppressed invokes it.
 */
package util.suppress

import java.lang.reflect.Method

open class SuppressionHelper {

    fun addSuppressed(cause: Throwable, exception: Throwable) {

        val method = SuppressedMethodHolder.addSuppressedMethod
        try {
            // If no method was found the call is skipped and nothing is attached; any failure from
            // invoke, such as an InvocationTargetException, is rethrown unchanged.
            method?.invoke(cause, exception)
        } catch (throwable: Throwable) {

            throw throwable
        }
    }

    object SuppressedMethodHolder {

        @JvmField
        val addSuppressedMethod: Method?

        init {

            val methods = Throwable::class.java.methods
            var addSuppressedMethodTemp: Method? = null
            for (method in methods) {

                if (method.name == "addSuppressed") {

                    val parameterTypes = method.parameterTypes
                    // The parameter must be exactly Throwable, compared by identity; the first
                    // such method wins.
                    if (parameterTypes.size == 1 && parameterTypes[0] === Throwable::class.java) {

                        addSuppressedMethodTemp = method
                        break
                    }
                }
            }
            this.addSuppressedMethod = addSuppressedMethodTemp
            // The result of this lookup is not kept.
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
