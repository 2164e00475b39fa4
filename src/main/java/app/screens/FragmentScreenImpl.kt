package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * With clears true, the container is emptied before this screen's fragment is shown.
 */
class FragmentScreenImpl(
    @JvmField val creator: Creator<FragmentFactory, Fragment>,
    key: String?,
    @JvmField val clears: Boolean,
) : FragmentScreen {

    // Without an explicit key the creator's class name identifies the screen
    @JvmField
    val key: String = key ?: creator.javaClass.name

    override fun createFragment(factory: FragmentFactory): Fragment = creator.create(factory)

    override fun clearContainer(): Boolean = clears

    override fun screenKey(): String = key
}
