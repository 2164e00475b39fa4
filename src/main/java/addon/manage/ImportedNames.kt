// Names that the files of the add-ons screen use for things declared under other names.
package addon.manage

import addons2.Addon
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import addons2.forestSubscriptions
import addons2.offsetAddonsSortedByPrice
import addons2.telecomAddons
import androidx.lifecycle.viewModelScope
import app.binding.AddonItemBinding
import app.binding.ItemForestSubscriptionBinding
import app.ui.base.BaseViewModel
import app.ui.base.BindingAdapter.BindingViewHolder
import domain.AppError
import kotlinx.coroutines.CoroutineScope

// The holders and binders of the three lists: telecom and offset add-ons are item_addon cards,
// forest subscriptions item_forest_subscription cards.
internal typealias TelecomItemCreator = AddonHolderFactory
/**
 * Telecom rows are made by AddonHolderFactory and filled by AddonRowBinder.
 */
internal typealias TelecomItemBinder = AddonRowBinder
internal typealias OffsetItemCreator = SubscriptionHolderFactory
internal typealias OffsetItemBinder = SubscriptionRowItemBinder
/**
 * ForestItemBinder and ForestItemViewHolder name the binder and holder type of the forest
 * subscription rows.
 */
internal typealias ForestItemBinder = SubscriptionRowBinder
typealias ForestItemViewHolder = BindingViewHolder<ItemForestSubscriptionBinding>

/**
 * A callback that takes an AppError and returns nothing.
 */
internal typealias ErrorCallback = (AppError) -> Unit

/** The scope the view model's calls run in. */
internal fun BaseViewModel.screenScope(): CoroutineScope = viewModelScope

/** The lists of the loaded add-ons (see addons2). */
internal val List<Addon>.telecomAddons: List<RecycleAddon> get() = telecomAddons()
/**
 * Each getter calls the imported addons2 function on every read, so the lists are rebuilt each
 * time rather than kept.
 */
internal val List<Addon>.offsetAddons: List<RecycleAddon> get() = offsetAddonsSortedByPrice()
internal val List<Addon>.forestSubscriptions: List<RecyclerForestSubscription> get() = forestSubscriptions()

/**
 * Plain renames: each getter returns the add-on's own property as it is.
 */
internal val RecycleAddon.addonUuid get() = uuid
internal val RecycleAddon.addonName get() = name
internal val RecycleAddon.addonDescription get() = description
internal val RecycleAddon.addonPrice get() = price
internal val RecycleAddon.addonType get() = type
internal val RecycleAddon.addonSelected get() = isSelected
internal val RecycleAddon.addonPending get() = isPending

/**
 * The same renames for forest subscriptions, which have no type field.
 */
internal val RecyclerForestSubscription.forestUuid get() = uuid
internal val RecyclerForestSubscription.forestName get() = name
internal val RecyclerForestSubscription.forestDescription get() = description
internal val RecyclerForestSubscription.forestPrice get() = price
internal val RecyclerForestSubscription.forestSelected get() = isSelected
internal val RecyclerForestSubscription.forestPending get() = isPending

// The add-on card as the screen's setSwitchColors names its texts.
internal val AddonItemBinding.tvTitle get() = nameText
/**
 * The description text serves as the card's subtitle, as the name text serves as its title.
 */
internal val AddonItemBinding.tvSubtitle get() = descriptionText

/** The binders' name for setSwitchColors. */
internal fun ManageAddonsFragment.applyStatusColors(binding: AddonItemBinding, isActive: Boolean) =
    setSwitchColors(binding, isActive)
