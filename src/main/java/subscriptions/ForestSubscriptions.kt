package subscriptions

import addons2.RecyclerForestSubscription
import addons2.toggleForestSubscription as toggleInList

/** addons2's toggleForestSubscription, where the add-ons screen imports it from. */
fun List<RecyclerForestSubscription>.toggleForestSubscription(uuid: String, isChecked: Boolean?) =
    toggleInList(uuid, isChecked)
