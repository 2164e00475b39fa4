/*
 * Cicerone screen for dialogs and bottom sheets. createDialog builds the fragment through the
 * stored creator and casts the result to DialogFragment.
 */
package navigation.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

/**
 * A dialog or bottom-sheet screen: its fragment comes from [fragmentFactory], and its key (the
 * tag it is shown under) is [id], or the creator's class name when no id is given.
 */
open class ApiCallWithDefaults(
    private val id: String?,
    private val fragmentFactory: Creator<*, *>,
) : Screen {

    /**
     * Example: with no id, two screens made from the same creator class share one key.
     */
    override val screenKey: String
        get() = id ?: fragmentFactory.javaClass.name

    /**
     * The creator must produce a DialogFragment; any other fragment makes this cast throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun createDialog(factory: FragmentFactory): DialogFragment =
        (fragmentFactory as Creator<FragmentFactory, Fragment>).create(factory) as DialogFragment

    companion object {
        /**
         * Always returns the ApiCall subclass. The id defaults to null, so the key falls back to
         * the creator's class name.
         */
        fun create(
            id: String? = null,
            fragmentFactory: Creator<*, *>,
        ): ApiCall = ApiCall(id, fragmentFactory)
    }
}
