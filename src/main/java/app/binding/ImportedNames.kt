// Names that files of the app import from this package for types declared in another one.
package app.binding

/**
 * Another name for AddonItemBinding, not a new type: code using either name gets the same class
 * and members.
 */
typealias ItemAddonSwitchBinding = AddonItemBinding
/**
 * Likewise only an alias of ItemVillageSubscriptionBinding, so both names are interchangeable.
 */
typealias VillageMapItemBinding = ItemVillageSubscriptionBinding
/** fragment_placed_order, the thumb-up result screens (order placed, payment result, activation in progress). */
typealias FragmentPlacedOrderBinding = ThumbUpDialogBinding
/** fragment_auto_payment, the auto-payment step of an order and the tariff change confirmation. */
typealias FragmentAutoPaymentBinding = ActionButtonsBinding
