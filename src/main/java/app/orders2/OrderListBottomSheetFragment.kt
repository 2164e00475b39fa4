/*
 * Bottom sheet that lists the ordered SIMs and lets the user delete or edit them. onViewCreated
 * attaches the adapter, shows the SIM count, wires the close button and sends LoadOrders. The view
 * model replies with view actions: UpdateOrderList refills the rows and the count, and
 * ConfirmDeletingOrder opens a yes/no sheet whose YES answer sends DeleteOrderAndUpdateUi. Row
 * buttons send their events back to the view model through the click listeners. An EditOrder
 * effect swaps in the offer details screen and closes this sheet.
 */
package app.orders2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.accountsettings.TextUtils2
import app.binding.BottomSheetOrderListBinding
import app.binding.ItemOrderedSimBinding
import app.ui.base.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.text.StyledTextBuilder
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import be.undo.app.R
import com.ralrolix.undo.core.models.results.BottomSheetResult
import app.events.LoadOrders
import analytics.trackScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class OrderListBottomSheetFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_order_list) {

    /**
     * It is public because the row click listeners reach the view model through the fragment.
     */
    val viewModel: OrderListViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override val binding: BottomSheetOrderListBinding by viewBinding(BottomSheetOrderListBinding::bind)

    /**
     * Read from the fragment arguments under ARGUMENT_ITS_ME and passed on unchanged to the offer
     * details screen.
     */
    private val itsMe: Boolean
            by extra(ARGUMENT_ITS_ME)

    /** Приватные методы. */

    private val adapter by lazy {
        // Built on first access in onViewCreated and starts empty. Rows arrive later through
        // UpdateOrderList.
        createAdapter(
            emptyList<RecycleOrderSim>(),
            OrderedSimViewHolderFactory,
            { holder, item, _ ->
                (holder.binding as ItemOrderedSimBinding).apply {
                    // Row title built from the SIM's position in the order.
                    tvSimTitle.text = stringProvider.getFormattedString(
                        arrayOf(item.position.toString()),
                        R.string.order_list_tariff_sim_number
                    )
                    tvOfferName.text = item.tariffName
                    // Fills the description template with data, minutes, SMS, kilograms and the
                    // short description, in that order.
                    val infoLimits = getString(
                        R.string.available_offers_offer_description_with_tree,
                        if (item.gigabytes > 999) {
                            // Any amount over 999 counts as unlimited. For example, 1000 GB shows
                            // the unlim_gb text, while 999 shows the number through gb_format.
                            getString(R.string.unlim_gb)
                        } else {
                            if (item.isTariffMarked) {
                                // Marked tariffs use the gb_ast_format variant of the same number.
                                getString(
                                    R.string.gb_ast_format,
                                    item.gigabytes.toString()
                                )
                            } else {
                                getString(
                                    R.string.gb_format,
                                    item.gigabytes.toString()
                                )
                            }
                        },
                        if (item.minutes > 999) {
                            // Minutes use the same over-999 threshold as data.
                            getString(R.string.unlim_min)
                        } else {
                            getString(
                                R.string.minutes_format,
                                item.minutes.toString()
                            )
                        },
                        if (item.smsCount > 999) {
                            // SMS counts use the same over-999 threshold.
                            getString(R.string.unlim_sms)
                        } else {
                            getString(
                                R.string.sms_format,
                                item.smsCount.toString()
                            )
                        },
                        item.kilograms.toString(),
                        item.shortDesc
                    )
                    tvOfferDescription.text = infoLimits
                    tvESim.isVisible = item.isESim
                    tvPortNumber.isVisible = item.portNumber != null
                    // The port number passes through TextUtils2.formatPortNumber before it goes
                    // into the label.
                    tvPortNumber.text = getString(
                        R.string.order_list_port_number,
                        item.portNumber?.toString()?.let { TextUtils2.formatPortNumber(it) }
                    )
                    // The addons row shows only when addons is present. The empty-string fallback
                    // lets the styled text be built either way.
                    tvAddons.isVisible = item.addons != null
                    tvAddons.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
                        this@OrderListBottomSheetFragment,
                        getString(R.string.order_list_addons),
                        item.addons ?: "",
                        titleColorRes = R.color.bg_black3,
                        descriptionColorRes = R.color.bg_black3
                    )
                    // New listeners are created on each bind, so a click carries the item bound at
                    // that moment. Each listener keeps its own click gate.
                    btnDelete.setOnClickListener(DeleteClickListener(this@OrderListBottomSheetFragment, item))
                    btnEdit.setOnClickListener(EditClickListener(this@OrderListBottomSheetFragment, item))
                }
            }
        )
    }

    /**
     * Closes the sheet: after its close button, after an edit opened its SIM, and when one SIM is
     * left.
     */
    fun updateViews() = dismissSheet()

    /**
     * Puts repository.state, as text, into both the count label and the toolbar title. It runs at
     * creation and after each list update, so the two stay in step.
     */
    private fun updateSimCardsCount() {
        with(binding) {
            val simCount = viewModel.repository.state.toString()
            tvSimCardsCount.text = getString(
                R.string.order_list_sim_cards_count,
                simCount
            )
            ct.title = getString(
                R.string.order_list_toolbar_sim_cards_count,
                simCount
            )
        }
    }

    /** Method's from base class. */

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only on the first show.
        trackScreen(Screen.SCREEN_ORDER_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvOffers.adapter = adapter
            updateSimCardsCount()
            ivClearPhone.setOnClickListener(ClearPhoneClickListener(this@OrderListBottomSheetFragment))
        }
        // Sent after the list and count are set up. The answers come back through
        // observeViewAction and observeViewEffects.
        viewModel.onEvent(LoadOrders)
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is UpdateOrderList -> {
                with(action.orders) orders@{
                    with(binding) {
                        // Replaces the whole row set with the received orders.
                        rvOffers.setRecyclerItems(this@orders)
                        updateSimCardsCount()
                        // A list of exactly one order closes the sheet right after it is shown.
                        // Lists of zero or of two or more keep it open.
                        if (this@orders.size == 1) updateViews()
                        Unit
                    }
                }
                Unit
            }
            is ConfirmDeletingOrder -> {
                with(action) {
                    with(router) {
                        // Opens a generic action sheet titled with the order's position. Its
                        // callback decides what happens for each choice.
                        navigate(
                            screenList.actionBottomSheet(
                                title = getString(
                                    R.string.order_list_deleting_order_title,
                                    position.toString()
                                ),
                                primaryActionText = getString(R.string.bottom_sheet_confirm_text),
                                availabilityLabel = getString(R.string.bottom_sheet_no_text),
                                isRegisteredUser = false,
                                inventoryEnabled = false,
                                htmlContent = { _, choice ->
                                    when (choice) {
                                        BottomSheetResult.Choice.YES -> {
                                            // orderId comes from the ConfirmDeletingOrder action,
                                            // so the order that was asked about is the one
                                            // deleted.
                                            viewModel.onEvent(DeleteOrderAndUpdateUi(orderId))
                                        }
                                        BottomSheetResult.Choice.OK -> {
                                            // An OK choice shows the default error text as a short
                                            // toast.
                                            Toast.makeText(
                                                requireContext(),
                                                stringProvider.getString2(R.string.default_error_text),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        else -> {
                                            // Do nothing...
                                        }
                                    }
                                }
                            )
                        )
                    }
                }
                Unit
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is EditOrder -> {
                // Swaps the current screen for the offer details of the chosen order, using the
                // offer, order info and itsMe from this sheet.
                router.replaceScreen(
                    screenList.offerDetailsScreen(
                        effect.orderData.offer,
                        effect.orderData.orderInfo,
                        itsMe,
                        true,
                        true
                    )
                )
                // The sheet is closed once the details screen has been requested.
                updateViews()
            }
        }
    }

    companion object {

        /**
         * Argument key that itsMe is read from.
         */
        private const val ARGUMENT_ITS_ME = "OrderListBottomSheetFragment.args_parameters.its_me"

    }

}
