// Names that files of the village use for types declared here under another name.
package app.village

/** The screen input and back result of one subscription ([VillageSubscriptionInfoFragment]). */
typealias VillageSubscriptionParams = VillageSubscriptionInfoFragmentParams

/** The binder of the map's pager cards. */
typealias SubscriptionActionHandler = VillageItemBinder

/** Pairs the loaded projects with their add-ons once those arrive. */
typealias ActionController = VillageListHandler

/** Repeats a subscribe or unsubscribe request that the backend refused. */
typealias ConfirmCallback = RetrySubscribeAction

/** The pending-activation sheet of the map only informs; its choice leads nowhere. */
typealias IgnoreChoiceLambda = NoOpChoiceHandler

/** The success sheet of the map: its OK only closes it, the card already shows the new state. */
typealias ConfirmEvent = NoOpChoiceHandler
