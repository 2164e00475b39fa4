// The given UndoService declarations that UndoService.kt does not hold: the ones that no file calls, and
// other forms of declared screens whose parameter types the callers do not use (or no file has). This
// file stays out of the build (excluded-sources.txt).
package app.fragments

import be.undo.app.R
import com.ralrolix.undo.ui.sustainability.promo.EmissionDetailsPromoFragment
import account.password.EnterPasswordType
import zenrenix.ResultListener
import app.esim.compatibility.EsimCompatibilityParameters
import app.networkservices.EditNetworkServicesParams
import app.offers2.RecyclerOffer
import app.order.confirm.ConfirmEmailParameters
import app.passcode.BottomSheetResultHandler
import app.payment.PayInvoiceParams
import app.paymentresult.PaymentResultParams
import app.personal.EditPersonalDataParams
import app.personaldata.BirthDateListener
import app.picker.PickerButtonStyle
import app.picker.PickerResultListener
import app.portfolio2.PortfolioProjectData
import app.portin.PortInParameters
import app.result.ResultFragment
import app.sim2.BrineLorEvent
import app.tabs.Tab
import app.types.ActivationSource
import app.undo.usagehistory.UsageHistoryTypeItem
import app.village.VillageSubscriptionParams
import app.renveren.RenveRenParams
import app.address.AddressParams
import zenberix.ActivateSimFragmentParameters
import datepicker.DatePickerResultListener
import delivery.DeliveryCallback
import details.DetailsParams
import app.sim.PurchaseRequest
import app.qr.share.ESimParams
import callbacks.ErrorCallback
import callbacks.ResponseCallback
import java.time.LocalDate
import java.util.Date
import navigation.fragments.FragmentDestination
import navigation.dialogs.ApiCall
import order.model.OrderInfo
import orderplaced.OrderPlacedParams
import app.campaign.CampaignRequest

/**
 * Nearly every call returns a FragmentDestination; the ones taking a callback or listener return
 * an ApiCall instead, and results arrive through that argument.
 */
interface UndoService {
    fun openScreen(screen: String): FragmentDestination

    fun openWithValue(value: String): FragmentDestination

    fun refreshToken(): FragmentDestination

    fun deleteAccount(password: String): FragmentDestination

    fun orderSummaryScreen(): FragmentDestination

    fun loadCurrentUser(): FragmentDestination

    fun addWearableSheet(apiListener: ResultListener): ApiCall

    fun portfolioProjectScreen(billingHistoryRequest: PortfolioProjectData): FragmentDestination

    fun orderConfirmedScreen(subscriptionOfferType: OrderInfo, cancel: Boolean): FragmentDestination



    fun fetchHistory(): FragmentDestination

    fun setDarkMode(darkMode: Boolean): FragmentDestination

    fun settings(): FragmentDestination

    fun loadDashboard(): FragmentDestination

    fun simCardNumberScreen(feedbackData: ActivateSimFragmentParameters): FragmentDestination

    fun loadSettings(): FragmentDestination



    fun openDetails(params: DetailsParams): FragmentDestination

    fun removeItem(request: OrderInfo, paypalOnSuccess: ErrorCallback): FragmentDestination

    fun fetchInvoice(orderInfo: OrderInfo): FragmentDestination

    fun offerDetailsScreen(
        requestItem: RecyclerOffer,
        invoiceDetails: OrderInfo,
        accountData: Boolean,
        consumptionItems: Boolean,
        editable: Boolean
    ): FragmentDestination

    fun fetchAddress(addressStreet: OrderInfo): FragmentDestination

    fun fetchDeliveryOptions(callback: DeliveryCallback): ApiCall

    fun portfolioScreen(campaigns: CampaignRequest): FragmentDestination

    fun directDebitCheckpointScreen(invoiceNumber: OrderInfo): FragmentDestination

    fun portInScreen(addressParams: PortInParameters, query: StoreFilter): FragmentDestination

    fun resetPasswordScreen(storeId: String): FragmentDestination
    fun shareQrSheet(request: ESimParams): ApiCall

    fun portInScreen(addressParams: PortInParameters, query: StoreFilter): FragmentDestination

    /**
     * The color parameter again defaults to the green resource; imprRetrieved and resultListener
     * must be given because they have no defaults.
     */
    fun fetchEstimate(
        userObservation: String,
        authCookie: String? = null,
        serpRequested: Boolean = true,
        tempGroup: Boolean = true,
        comparisonDefaultTextColor: Int = R.color.green,
        imprRetrieved: Int,
        resultListener: ResponseCallback
    ): ApiCall

    fun fetchDeltaApproximations(
        dateRangeDefCheck: String,
        menuPaneCheck: String,
        doc: Region,
        callback: EmissionDetailsPromoFragment.PromoCallback
    ): ApiCall

    fun fetchEmissionTotals(): FragmentDestination

    fun esimCompatibilitySheet(request: EsimCompatibilityParameters, params: ResponseCallback): ApiCall

    fun openVillageSubscription(params: VillageSubscriptionParams, enabled: Boolean): FragmentDestination

    fun fetchCompanyEmissionsFootprint(): FragmentDestination