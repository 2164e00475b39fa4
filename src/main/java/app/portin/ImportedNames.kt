// Names that the port-in screen uses for types and helpers declared in another package or under
// another name.
package app.portin

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.ui.ext.setWindowInsetsListener
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Each alias is the type on its right under another name; nothing new is declared.
 */
typealias PortInParamsProvider = ArgsExtractLambda
typealias EmissionDetailsViewModel = ItemsChangeCallback
/**
 * decoro's text watcher, which applies a mask as the user types.
 */
typealias PatternHelper = ru.tinkoff.decoro.watchers.MaskFormatWatcher
typealias SlotMask = ru.tinkoff.decoro.MaskImpl

/** The slots of an input mask: a digit, or a fixed character. */
object PatternSlots {
    /**
     * One slot that accepts a single digit.
     */
    fun digit(): Slot = PredefinedSlots.digit()

    /**
     * A fixed slot that the mask fills with char itself; the user does not type it.
     */
    fun literal(char: Char): Slot = PredefinedSlots.hardcodedSlot(char)
}

/** The argument stored under [key]. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Fragment.extra(key: String): T = requireArguments().get(key) as T

/** Tells [keyboardListener] whether the keyboard shows, each time the window insets change. */
fun ViewGroup.setWindowInsetsListener(keyboardListener: (Boolean) -> Unit) =
    setWindowInsetsListener { _, insets ->
        keyboardListener(insets.isVisible(WindowInsetsCompat.Type.ime()))
        // The insets are returned unchanged; the listener only reads whether the IME inset type is
        // visible.
        insets
    }
