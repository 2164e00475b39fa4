// Names that files of the app import from this package for types declared in another one.
package app.binding

typealias FragmentEnterPasswordBinding = com.ralrolix.undo.databinding.FragmentEnterPasswordBinding
typealias ItemAddonSwitchBinding = AddonItemBinding
typealias VillageMapItemBinding = ItemVillageSubscriptionBinding
