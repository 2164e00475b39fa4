/*
 * Screen shown as a fragment, built through a FragmentFactory, which also reports whether its
 * container is cleared.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.Screen

interface FragmentScreen : Screen {
    fun createFragment(factory: FragmentFactory): Fragment

    fun clearContainer(): Boolean

    companion object {
        /**
         * Passes a null key, so the creator's class name becomes the key, and clears set to true.
         */
        fun create(creator: Creator<FragmentFactory, Fragment>): FragmentScreenImpl =
            FragmentScreenImpl(creator, null, true)
    }
}
