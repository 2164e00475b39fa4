/*
 * Binds a subscription to the recycled row built for it, choosing what to fill from the
 * subscription's status and, for existing subscriptions, from the holder's view type. Each status
 * branch checks the binding's type, casts the item to the matching Subscription subclass, then
 * writes the eSIM badge, phone number or title, tariff name, a fee-based description and a click
 * listener. Text comes from the fragment's string resources, and prices go through
 * Formatters.formatPrice. The holder must have been built by SimCardViewHolderFactory for the same
 * view type; otherwise the type check fails and the row keeps what an earlier bind left.
 */
package app.cards.ui

import android.view.View
import app.binding.ButtonFrameBinding
import app.binding.ItemSimCardActiveBinding
import app.binding.ItemSimCardDeactivatedBinding
import app.binding.ItemSimCardNonActiveBinding
import app.binding.ItemSimCardPortInFailedBinding
import app.binding.ItemSimCardESimNonInstalledBinding
import app.binding.ItemSimCardStartedActivationBinding
import app.binding.ItemSimCardSuspendedBinding
import app.binding.TextFrameBinding
import app.sim2.Subscription
import app.sim2.SimStatus
import app.ui.base.BindingAdapter
import be.undo.app.R
import app.ui.ext.Formatters

/**
 * Composite item binder for handling different SIM card subscription states.
 */
class SimCardItemBinder(private val fragment: MainFragment) :
    (BindingAdapter.BindingViewHolder<*>, Subscription, Int) -> Unit {
    
    /**
     * Called for each row bind; position is not read. Casting item to a subclass throws
     * ClassCastException if the subclass does not match the status. A binding of the wrong type
     * only skips the binding work.
     */
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<*>, item: Subscription, position: Int) {
        // Eight statuses are handled here. SIM_SUSPENDED, SIM_DEACTIVATED and SIM_LOST as
        // item.status reach else and bind nothing; their layouts are filled in the EXISTING
        // branch, chosen by view type.
        when (item.status) {
            Subscription.Status.NEW -> {
                when (val binding = viewHolder.binding) {
                    is ButtonFrameBinding -> {
                        // This listener is built from the fragment only. Setting a listener on
                        // every bind replaces one left from an earlier use of this recycled view.
                        binding.button.setOnClickListener(ViewModelClickListener(fragment))
                    }
                }
            }
            
            Subscription.Status.STARTED_ACTIVATION -> {
                when (val binding = viewHolder.binding) {
                    is ItemSimCardStartedActivationBinding -> {
                        val subscription = item as Subscription.StartedActivation
                        
                        // Visibility is set both ways because a recycled view keeps whatever state
                        // an earlier item left.
                        binding.tvESim.visibility = if (subscription.isESim) View.VISIBLE else View.GONE
                        // eSIM and physical SIM get different in-progress strings.
                        binding.tvSubtitle.text = if (subscription.isESim) {
                            fragment.getString(R.string.sim_card_activation_in_progress)
                        } else {
                            fragment.getString(R.string.sim_card_activation_in_progress2)
                        }

                        // Only a null phone number hides the row; an empty non-null string still
                        // shows it, blank.
                        if (subscription.phoneNumber != null) {
                            binding.tvPhoneNumberTitle.visibility = View.VISIBLE
                            binding.tvPhoneNumberTitle.text = subscription.phoneNumber
                        } else {
                            binding.tvPhoneNumberTitle.visibility = View.GONE
                        }
                        
                        // Hidden only when the tariff name is empty; the text is assigned either
                        // way.
                        binding.tvSaviorTitle.visibility = if (subscription.tariffName.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.tvSaviorTitle.text = subscription.tariffName
                        
                        // The formatted price fills sim_card_fee_per_month; no promo, usage or
                        // renewal lines are added in this state.
                        binding.tvSaviorDescription.text = fragment.getString(
                            R.string.sim_card_fee_per_month, 
                            Formatters.formatPrice(subscription.feePerMonth)
                        )
                    }
                }
            }
            
            Subscription.Status.P_SIM_NON_ACTIVATED -> {
                when (val binding = viewHolder.binding) {
                    is ItemSimCardNonActiveBinding -> {
                        val subscription = item as Subscription.PSimNonActivated
                        
                        if (subscription.phoneNumber != null) {
                            binding.tvPhoneNumberTitle.visibility = View.VISIBLE
                            binding.tvPhoneNumberTitle.text = subscription.phoneNumber
                        } else {
                            binding.tvPhoneNumberTitle.visibility = View.GONE
                        }
                        
                        binding.tvSaviorTitle.visibility = if (subscription.tariffName.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.tvSaviorTitle.text = subscription.tariffName
                        
                        binding.tvSaviorDescription.text = fragment.getString(
                            R.string.sim_card_fee_per_month, 
                            Formatters.formatPrice(subscription.feePerMonth)
                        )
                        
                        // Only this layout gets an activate button. Its listener is built with the
                        // item as well as the fragment.
                        binding.btnActivate.setOnClickListener(ActivationInProgressClickListener(fragment, item))
                    }
                }
            }
            
            Subscription.Status.E_SIM_NON_INSTALLED -> {
                when (val binding = viewHolder.binding) {
                    is ItemSimCardESimNonInstalledBinding -> {
                        val subscription = item as Subscription.ESimNonInstalled
                        
                        // Phone number
                        if (subscription.phoneNumber != null) {
                            binding.tvPhoneNumberTitle.visibility = View.VISIBLE
                            binding.tvPhoneNumberTitle.text = subscription.phoneNumber
                        } else {
                            binding.tvPhoneNumberTitle.visibility = View.GONE
                        }
                        
                        // Tariff name
                        binding.tvSaviorTitle.visibility = if (item.tariffName.isNotEmpty()) View.VISIBLE else View.GONE
                        // Reads from item rather than subscription; both refer to the same object,
                        // so the result is the same.
                        binding.tvSaviorTitle.text = item.tariffName
                        
                        // Fee per month
                        binding.tvSaviorDescription.text = fragment.getString(
                            R.string.sim_card_fee_per_month, 
                            Formatters.formatPrice(subscription.feePerMonth)
                        )
                        
                        // Install button
                        binding.btnInstall.setOnClickListener(ReviewClickListener(fragment, item))
                    }
                }
            }
            
            Subscription.Status.PORT_IN_FAILED -> {
                when (val binding = viewHolder.binding) {
                    is ItemSimCardPortInFailedBinding -> {
                        val subscription = item as Subscription.PortInFailed
                        
                        binding.tvESim.visibility = if (subscription.isESim) View.VISIBLE else View.GONE
                        
                        if (subscription.phoneNumber != null) {
                            binding.tvPhoneNumberTitle.visibility = View.VISIBLE
                            binding.tvPhoneNumberTitle.text = subscription.phoneNumber
                        } else {
                            binding.tvPhoneNumberTitle.visibility = View.GONE
                        }
                        
                        // Tariff name
                        binding.tvSaviorTitle.visibility = if (subscription.tariffName.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.tvSaviorTitle.text = subscription.tariffName
                        
                        // Fee per month
                        binding.tvSaviorDescription.text = fragment.getString(
                            R.string.sim_card_fee_per_month, 
                            Formatters.formatPrice(subscription.feePerMonth)
                        )
                        
                        // PORT_IN_FAILED gets BackClickListener here, while ACTIVATION_FAILED gets
                        // CloseClickListener on the same button in the same layout.
                        binding.btnContactSupport.setOnClickListener(BackClickListener(fragment))
                    }
                }
            }
            
            // Shares ItemSimCardPortInFailedBinding with PORT_IN_FAILED because the factory
            // inflates one layout for both. Only the cast type and the listener differ.
            Subscription.Status.ACTIVATION_FAILED -> {
                when (val binding = viewHolder.binding) {
                    is ItemSimCardPortInFailedBinding -> {
                        val subscription = item as Subscription.ActivationFailed
                        
                        binding.tvESim.visibility = if (subscription.isESim) View.VISIBLE else View.GONE
                        
                        if (subscription.phoneNumber != null) {
                            binding.tvPhoneNumberTitle.visibility = View.VISIBLE
                            binding.tvPhoneNumberTitle.text = subscription.phoneNumber
                        } else {
                            binding.tvPhoneNumberTitle.visibility = View.GONE
                        }
                        
                        // Tariff name
                        binding.tvSaviorTitle.visibility = if (subscription.tariffName.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.tvSaviorTitle.text = subscription.tariffName
                        
                        // Fee per month
                        binding.tvSaviorDescription.text = fragment.getString(
                            R.string.sim_card_fee_per_month, 
                            Formatters.formatPrice(subscription.feePerMonth)
                        )
                        
                        binding.btnContactSupport.setOnClickListener(CloseClickListener(fragment))
                    }
                }
            }
            
            Subscription.Status.EXISTING -> {
                // For existing subscriptions the layout follows the holder's itemViewType, not
                // item.status. SIM_SUSPENDED and SIM_LOST share the suspended layout. For example,
                // a holder whose itemViewType equals SIM_LOST.typeId takes the isSuspended branch.
                val isSuspended = viewHolder.itemViewType == Subscription.Status.SIM_SUSPENDED.typeId || 
                                 viewHolder.itemViewType == Subscription.Status.SIM_LOST.typeId
                val isDeactivated = viewHolder.itemViewType == Subscription.Status.SIM_DEACTIVATED.typeId
                
                // Any other view type, including EXISTING's own, falls to the active layout. Each
                // branch uses a safe cast, so a binding of another type skips the branch without
                // error.
                when {
                    isSuspended -> {
                        (viewHolder.binding as? ItemSimCardSuspendedBinding)?.let { binding ->
                            val subscription = item as Subscription.Existing
                            
                            binding.tvESim.visibility = if (subscription.isESim) View.VISIBLE else View.GONE
                            // The title comes from fragment.buildTitle with phone number and name,
                            // and this row is never hidden in these layouts.
                            binding.tvPhoneNumberTitle.text = fragment.buildTitle(subscription.phoneNumber, subscription.name)
                            
                            // Only SimStatus.LOST gets the lost string; every other uiStatus shows
                            // the suspended string.
                            binding.tvSubtitle.text = when (subscription.uiStatus) {
                                SimStatus.LOST -> fragment.getString(R.string.sim_card_lost)
                                else -> fragment.getString(R.string.sim_card_suspended)
                            }
                            
                            binding.tvSaviorTitle.visibility = if (subscription.tariffName.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.tvSaviorTitle.text = subscription.tariffName
                            
                            // The fee line ends in a newline but the promo line does not. With no
                            // promo info the text is the fee line plus a trailing newline; with
                            // promo info it is exactly two lines.
                            val feeText = fragment.getString(R.string.sim_card_fee_per_month, Formatters.formatPrice(subscription.feePerMonth)) + "\n"
                            val promoText = subscription.promoCodeInfo?.let { 
                                // Promo discount and duration are passed to the string as they
                                // are, without formatting.
                                fragment.getString(R.string.sim_card_promo_code, it.discount, it.duration) 
                            } ?: ""
                            val fullText = feeText + promoText
                            
                            binding.tvSaviorDescription.text = fullText
                            
                            // Built with the cast subscription, so the listener receives the
                            // Existing type.
                            binding.btnRenveRenCard.setOnClickListener(CardSettingsClickListener(fragment, subscription))
                        }
                    }
                    isDeactivated -> {
                        (viewHolder.binding as? ItemSimCardDeactivatedBinding)?.let { binding ->
                            val subscription = item as Subscription.Existing
                            
                            val isESim = subscription.isESim
                            binding.tvESim.visibility = if (isESim) View.VISIBLE else View.GONE
                            binding.tvPhoneNumberTitle.text = fragment.buildTitle(subscription.phoneNumber, subscription.name)
                            
                            // The description is joined in a fixed order: fee, promo, usage,
                            // renewal, and every part but renewal ends in a newline. With no promo
                            // and outOfBundleUsage 0 the text is two lines, fee then renewal; with
                            // both present it is four.
                            val feeText = fragment.getString(R.string.sim_card_fee_per_month, Formatters.formatPrice(subscription.feePerMonth)) + "\n"
                            val promoText = subscription.promoCodeInfo?.let { 
                                fragment.getString(R.string.sim_card_promo_code, it.discount, it.duration) + "\n"
                            } ?: ""
                            
                            val outOfBundleUsage = subscription.outOfBundleUsage
                            // The usage line appears only for a positive amount; zero or a
                            // negative value adds nothing.
                            val usageText = if (outOfBundleUsage > 0) {
                                fragment.getString(R.string.sim_card_out_of_tariff_usage, Formatters.formatPrice(outOfBundleUsage)) + "\n"
                            } else ""
                            
                            // nextRenewal is passed to the string as it is, with no date or price
                            // formatting.
                            val renewalText = fragment.getString(R.string.sim_card_next_renewal, subscription.nextRenewal)
                            val fullText = feeText + promoText + usageText + renewalText
                            
                            // This is the same empty-name rule as the other states, written the
                            // other way round: an empty name hides the row.
                            binding.tvSaviorTitle.visibility = if (subscription.tariffName.isEmpty()) View.GONE else View.VISIBLE
                            binding.tvSaviorTitle.text = subscription.tariffName
                            binding.tvSaviorDescription.text = fullText
                            
                            // The deactivated layout gets CardOptionsClickListener, while the
                            // suspended and active layouts use their own listeners on the same
                            // button id.
                            binding.btnRenveRenCard.setOnClickListener(CardOptionsClickListener(fragment, subscription))
                        }
                    }
                    else -> {
                        (viewHolder.binding as? ItemSimCardActiveBinding)?.let { binding ->
                            val subscription = item as Subscription.Existing
                            
                            val isESim = subscription.isESim
                            binding.tvESim.visibility = if (isESim) View.VISIBLE else View.GONE
                            binding.tvPhoneNumberTitle.text = fragment.buildTitle(subscription.phoneNumber, subscription.name)
                            
                            // The description is built the same way as in the deactivated layout,
                            // so the same two-to-four-line example applies.
                            val feeText = fragment.getString(R.string.sim_card_fee_per_month, Formatters.formatPrice(subscription.feePerMonth)) + "\n"
                            val promoText = subscription.promoCodeInfo?.let { 
                                fragment.getString(R.string.sim_card_promo_code, it.discount, it.duration) + "\n"
                            } ?: ""
                            
                            val outOfBundleUsage = subscription.outOfBundleUsage
                            val usageText = if (outOfBundleUsage > 0) {
                                fragment.getString(R.string.sim_card_out_of_tariff_usage, Formatters.formatPrice(outOfBundleUsage)) + "\n"
                            } else ""
                            
                            val renewalText = fragment.getString(R.string.sim_card_next_renewal, subscription.nextRenewal)
                            val fullText = feeText + promoText + usageText + renewalText
                            
                            // Reads from item, which is the same object as subscription.
                            binding.tvSaviorTitle.visibility = if (item.tariffName.isEmpty()) View.GONE else View.VISIBLE
                            binding.tvSaviorTitle.text = item.tariffName
                            binding.tvSaviorDescription.text = fullText
                            
                            // Built with item, not the cast subscription, so the listener receives
                            // the declared Subscription type.
                            binding.btnRenveRenCard.setOnClickListener(CardDetailsClickListener(fragment, item))
                        }
                    }
                }
            }
            
            Subscription.Status.BLOCKED -> {
                when (val binding = viewHolder.binding) {
                    is TextFrameBinding -> {
                        // The cast result is not kept. The line only throws if item is not
                        // Subscription.Blocked.
                        item as Subscription.Blocked
                        // The title is built with a null phone number and a null name, so this
                        // text does not depend on the item.
                        binding.textView.text = fragment.buildTitle(null, null)
                    }
                }
            }

            else -> Unit
        }
    }
}
