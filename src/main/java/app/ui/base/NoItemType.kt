package app.ui.base

/**
 * Default item type resolver for [BindingAdapter].
 *
 * Returns `-1` for every item, so all items share a single view type.
 * Pass a custom `getItemType` lambda when different items need different view types.
 */
internal object NoItemType : (Identifiable) -> Int {
    /**
     * Every item gets the same type, so a single view holder layout serves the whole list.
     */
    override fun invoke(item: Identifiable): Int = -1
}
