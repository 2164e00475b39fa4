package navigation.fragments

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen shown as a fragment: Cicerone's [FragmentScreen].
 */
typealias FragmentDestination = FragmentScreen
