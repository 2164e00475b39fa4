package style

import android.view.View
import builder.StyleBuilder
import holder.StyleHolder
import ui.attributes.TypedAttributes

/**
 * Holder and view are unchecked casts, so a wrong P or V fails only where they are used.
 */
abstract class StyleApplier<out P, out V : View>(styleHolder: StyleHolder<*>) {

    interface Callback {
        fun run()
    }

    val holder: P = styleHolder as P
    val view: V = styleHolder.view as V

    /**
     * Applies the style held by the [StyleBuilder] to [view].
     */
    fun apply(styleBuilder: StyleBuilder) {
        // onBeforeApply runs only when resetFirst is set, and always before any attribute
        // processing.
        if (styleBuilder.resetFirst) {
            onBeforeApply(styleBuilder)
        }
        // With null attributes, onApply and onAfterApply are skipped entirely and nothing is
        // obtained or recycled.
        getStyleAttributes()?.let {
            val typedAttributes =
                styleBuilder.obtainAttributes(view.context, it)
            onApply(styleBuilder, typedAttributes)
            onAfterApply(styleBuilder, typedAttributes)
            // Recycled after both callbacks, so they must not keep the attributes beyond their
            // return.
            typedAttributes.recycle()
        }
    }

    /**
     * The attributes to obtain from the style, or null to skip attribute processing.
     */
    open fun getStyleAttributes(): IntArray? {
        return null
    }

    /**
     * Called before applying when [StyleBuilder.resetFirst] is set.
     */
    open fun onBeforeApply(styleBuilder: StyleBuilder) {

    }

    /**
     * Called with the obtained attributes, before [onAfterApply].
     */
    open fun onApply(styleBuilder: StyleBuilder, attributes: TypedAttributes) {

    }

    /**
     * Called with the obtained attributes after [onApply]; they are recycled afterwards.
     */
    open fun onAfterApply(styleBuilder: StyleBuilder, attributes: TypedAttributes) {

    }

    /**
     * Equality depends only on the concrete class, holder and view, never on styles applied.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleApplier<*, *>

        if (holder != other.holder) return false
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        // Holder may be null because P is unbounded, hence the zero fallback.
        var result = holder?.hashCode() ?: 0
        result = 31 * result + view.hashCode()
        return result
    }

}
