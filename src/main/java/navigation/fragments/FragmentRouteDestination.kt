/*
 * Turns an untyped creator into a Cicerone FragmentScreen through an unchecked cast.
 */
package navigation.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Builds fragment screens from the app's screen creators.
 */
object FragmentRouteDestination {
    object Destinations {
        /**
         * The generic cast is not checked here; a creator of another kind fails only when the
         * navigator calls it to build the fragment.
         */
        @Suppress("UNCHECKED_CAST")
        fun of(fragmentFactory: Creator<*, *>): FragmentDestination =
            FragmentScreen(fragmentCreator = fragmentFactory as Creator<FragmentFactory, Fragment>)
    }
}
