/*
 * Gives plain calls for the device's Android id, screen tracking and view-binding delegates, each
 * a one-line forward to Settings, Koin or a Fragment extension.
 */
package app.device

import android.content.Context
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import analytics.trackScreen
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.context.GlobalContext
import screen.Screen

/**
 * getDeviceId needs Koin already started with a Context registered, or GlobalContext.get fails.
 */
object DeviceInfo {

    /**
     * The Android id of this device, read through the application context held by Koin.
     */
    fun getDeviceId(): String =
        Settings.Secure.getString(GlobalContext.get().get<Context>().contentResolver, Settings.Secure.ANDROID_ID)

    fun trackScreen(fragment: Fragment, screen: Screen) = fragment.trackScreen(screen)

    /**
     * Passes factory unchanged to the fragment's viewBinding delegate, which builds the binding
     * from the fragment when it is read.
     */
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, factory: (F) -> T): ViewBindingProperty<F, T> =
        fragment.viewBinding(factory)
}
