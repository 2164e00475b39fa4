package app.fragments

import account.password.EnterPasswordType
import app.offers2.RecyclerOffer
import app.esim.compatibility.EsimCompatibilityParameters
import app.portin.PortInData
import app.portin.PortInParameters
import navigation.dialogs.ApiCallWithDefaults
import app.address.AddressParams
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import app.personaldata.BirthDateListener
import app.personaldata.PersonalDataParams
import java.util.Date
import orderplaced.OrderPlacedParams
import app.order.confirm.ConfirmEmailParameters
import app.campaign.CampaignRequest
import app.passcode.BottomSheetResultHandler
import app.payment.PayInvoiceParams
import app.paymentresult.PaymentResultParams
import app.portfolio2.PortfolioProjectData
import app.sim2.BrineLorEvent
import app.personal.EditPersonalDataParams
import app.picker.PickerButtonStyle
import app.picker.PickerItem
import app.picker.PickerResultListener
import app.networkservices.EditNetworkServicesFragmentParams
import app.qr.share.ESimParams
import app.result.ResultFragment
import app.undo.usagehistory.UsageHistoryTypeItem
import datepicker.DatePickerResultListener
import java.time.LocalDate
import app.renveren.RenveRenParams
import zenberix.ActivateSimFragmentParameters
import app.sim.PurchaseRequest
import app.tabs.Tab
import iban.webview.IbanFragmentParams
import app.types.ActivationSource
import order.model.OrderInfo
import be.undo.app.R
import callbacks.ResponseCallback
import navigation.fragments.FragmentDestination
import navigation.dialogs.ApiCall
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import app.village.VillageSubscriptionParams
import zenrenix.ResultListener

/**
 * Nearly every call returns a FragmentDestination; the ones taking a callback or listener return
 * an ApiCall instead, and results arrive through that argument.
 */
interface UndoService {

    /**
     * Both arguments have defaults, so a bare call passes null and false.
     */
    fun registrationMethodScreen(pendingOnly: String? = null, userRequested: Boolean = false): FragmentDestination

    fun passcodeScreen(placeId: ActivationSource): FragmentDestination

    /**
     * The login screen: e-mail or phone, then the account check.
     */
    fun enterPhoneOrEmail(isPagerScreen: Boolean = false): FragmentDestination

    fun confirmPhone(login: String): FragmentDestination

    fun orderWithItsme(): FragmentDestination

    /**
     * The password screen for [login], the e-mail address or phone number entered before it.
     */
    fun enterPasswordScreen(login: String, type: EnterPasswordType): FragmentDestination

    fun finishOrderScreen(): FragmentDestination

    fun biometryPropositionSheet(feedbackDialog: BottomSheetResultHandler): ApiCall

    /**
     * The passcode proposal sheet; the choice made there goes to [callback].
     */
    fun passcodePropositionSheet(callback: ResponseCallback): ApiCall

    /**
     * The reset-password screen for this login.
     */
    fun resetPasswordScreen(login: String): FragmentDestination

    /**
     * The result screen: a title, a subtitle, the button's text and the event it reports when closed.
     */
    fun successScreen(title: String?, subtitle: String?, positiveButtonText: String?, event: BrineLorEvent?): FragmentDestination

    fun directDebitCheckpointScreen(orderInfo: OrderInfo?): FragmentDestination

    /**
     * With no argument the tariff tab is used.
     */
    fun homeTabScreen(tabType: Tab = Tab.TARIFF): FragmentDestination

    fun confirmEmailScreen(product: ConfirmEmailParameters): FragmentDestination

    fun tariffScreen(): FragmentDestination

    fun sustainabilityScreen(): FragmentDestination

    /**
     * The emission details, opened as a screen of their own when the sustainability pager has no
     * page for them.
     */
    fun emissionDetailsScreen(): FragmentDestination

    /** The portfolio of compensation projects. */
    fun portfolioScreen(campaigns: CampaignRequest): FragmentDestination

    /** One portfolio project. */
    fun portfolioProjectScreen(billingHistoryRequest: PortfolioProjectData): FragmentDestination

    /** The village map with its projects; the flag tells a secondary user. */
    fun villageMapScreen(
        latestTransactions: List<VillageProjectsResponse.VillageProjectsItem>,
        fromScheduledEvent: Boolean
    ): FragmentDestination

    /**
     * One village project's subscription; the subscription as it stands when the screen is left
     * comes back to [resultListener].
     */
    fun villageSubscriptionScreen(
        params: VillageSubscriptionParams,
        resultListener: (VillageSubscriptionParams) -> Unit
    ): FragmentDestination

    /** What the village is: the trees planted, the money contributed and the history button. */
    fun aboutVillageScreen(total: Double, trees: Int, simId: String): FragmentDestination

    /** The buy add-ons screen on its own, outside the sustainability pager. */
    fun buyAddonsScreen(): FragmentDestination

    /** What the Undo portfolio is. */
    fun aboutPortfolioScreen(): FragmentDestination

    /**
     * The date range picker: [minDate] to [maxDate] chosen, nothing before [minimalDate].
     */
    fun dateRangePicker(minDate: LocalDate, maxDate: LocalDate, minimalDate: LocalDate, listener: DatePickerResultListener): ApiCall

    /**
     * The tariff simulator of the SIM [simUuid].
     */
    fun tariffSimulatorScreen(simUuid: String): FragmentDestination

    /** The usage history of one category (compensations, contributions…) from the minimal date. */
    fun usageHistoryScreen(
        selectedTabIndex: UsageHistoryTypeItem.UsageHistoryCategory,
        simUuid: String,
        paramDate: LocalDate
    ): FragmentDestination

    /** The add-e-mail screen of an itsme sign-up. */
    fun addEmailScreen(): FragmentDestination

    /** The sheet that asks whether the phone is refurbished; the listener gets the answer. */
    fun refurbishedScreen(resultListener: app.sustainability.refurbished.ResultListener?): ApiCall

    /** The sheet that adds a wearable; the listener hears when one is added. */
    fun addWearableSheet(apiListener: ResultListener): ApiCall

    fun moreScreen(): FragmentDestination

    fun webLink(url: String): FragmentDestination

    fun paymentsScreen(): FragmentDestination

    /**
     * The payment page of the invoice in [params].
     */
    fun payInvoiceScreen(params: PayInvoiceParams): FragmentDestination

    /**
     * The result screen of a payment or a payment method change.
     */
    fun paymentResultScreen(params: PaymentResultParams): FragmentDestination

    /**
     * The payment method screen.
     */
    fun changePaymentMethodScreen(): FragmentDestination

    /**
     * The IBAN page of the payment method screen.
     */
    fun ibanScreen(params: IbanFragmentParams): FragmentDestination

    fun settings(): FragmentDestination

    fun simInfo(request: PurchaseRequest): FragmentDestination

    fun personalData(params: EditPersonalDataParams): FragmentDestination

    fun addressScreen(addressParams: AddressParams, isBusiness: Boolean): FragmentDestination

    /**
     * The settings screen under the key of [settings], so that going back to it finds it.
     */
    fun settingsScreen(): FragmentDestination

    fun passcodeInfoScreen(passcode: String?, isBiometricsEnabled: Boolean): FragmentDestination

    fun accountSettings(email: String, isPasswordExist: Boolean): FragmentDestination

    /**
     * The change-e-mail screen; the e-mail it saves goes to [onResult].
     */
    fun changeEmailScreen(onResult: (String) -> Unit, isCurrentNextScreenEnrollment: Boolean): FragmentDestination

    /**
     * The screen shown once the account is deleted.
     */
    fun accountDeletedScreen(): FragmentDestination

    /**
     * The offers screen. Only itsMe is required; the offer and product uuids are null when absent.
     */
    fun offersScreen(
        itsMe: Boolean,
        offer: String? = null,
        product: String? = null,
        isAdditionalSim: Boolean = false,
        isEditing: Boolean = false,
        orderInfo: OrderInfo? = null
    ): FragmentDestination

    /**
     * The offer details screen for [offer], with the order being edited, if any.
     */
    fun offerDetailsScreen(
        offer: RecyclerOffer,
        orderInfo: OrderInfo?,
        isRegisteredViaItsMe: Boolean,
        isAdditionalSim: Boolean,
        isEditing: Boolean
    ): FragmentDestination

    /**
     * The order summary of the SIMs in the basket.
     */
    fun orderSummaryScreen(): FragmentDestination

    /**
     * The basket sheet: the SIMs of the order, each to edit or delete.
     */
    fun orderListSheet(itsMe: Boolean): ApiCall

    /**
     * The port-in screen; the number, operator and subscription the customer enters go to
     * [listener].
     */
    fun portInScreen(params: PortInParameters, listener: (PortInData) -> Unit): FragmentDestination

    /**
     * The eSIM compatibility sheet for the devices of [params]; [callback] learns whether the
     * chosen device takes an eSIM.
     */
    fun esimCompatibilitySheet(
        params: EsimCompatibilityParameters,
        callback: (ApiCallWithDefaults, Boolean) -> Unit
    ): ApiCall

    fun finalOrderSummaryScreen(
        isNewUser: Boolean,
        isPaymentMethodExist: Boolean,
        isClientReturn: Boolean,
        orderInfoUi: OrderInfo
    ): FragmentDestination

    fun personalDataCheckpointScreen(info: OrderInfo, idNumber: Boolean, phoneNumber: String?): FragmentDestination

    fun addressCheckpointScreen(orderInfoUi: OrderInfo, action: (() -> Unit)?): FragmentDestination

    fun pendingEmailVerification(orderInfoUi: OrderInfo?): FragmentDestination

    fun emailVerification(orderInfoUi: OrderInfo?): FragmentDestination

    fun forgottenPasscodeLoginScreen(isInitOldPin: Boolean): FragmentDestination

    fun failedPaymentCheckpointScreen(showItsme: Boolean, hasMcc: Boolean, hasComm: Boolean, orderInfo: OrderInfo?): FragmentDestination

    /**
     * The full-height picker sheet of [data] with [selectedIndex] chosen, over the current screen;
     * with [simUuid] confirming sets that SIM's spending limit to the choice, else the choice goes
     * to [callback]. The info icon shows when [infoDialogTitle] is not blank.
     */
    fun fullHeightPickerSheet(
        title: Int,
        data: List<PickerItem>,
        selectedIndex: Int,
        callback: PickerResultListener,
        infoDialogTitle: String = "",
        infoDialogDescription: String = "",
        simUuid: String? = null,
        infoDialogOkButton: String? = null,
        style: PickerButtonStyle = PickerButtonStyle.GreenStyle
    ): ApiCall

    /**
     * The picker of [items] as a sheet over the current screen; the choice goes to [listener].
     */
    fun pickerSheet(
        title: Int,
        items: List<PickerItem>,
        selectedIndex: Int,
        listener: PickerResultListener,
        infoTitle: String = "",
        infoDescription: String = "",
        infoButton: String? = null,
        isExtraHeight: Boolean = false,
        needBackground: Boolean = false,
        style: PickerButtonStyle = PickerButtonStyle.GreenStyle
    ): ApiCall

    /**
     * The manage-SIM sheet of one SIM card.
     */
    fun manageSimSheet(params: RenveRenParams): ApiCall

    /**
     * The sheet that shows an eSIM's QR code to install or share.
     */
    fun shareQrSheet(params: ESimParams): ApiCall

    /**
     * The add-ons of one SIM, to switch on and off.
     */
    fun manageAddonsScreen(simUuid: String): FragmentDestination

    /**
     * Activating a SIM card: its number first, then (for a new SIM) its name.
     */
    fun simCardNumberScreen(params: ActivateSimFragmentParameters): FragmentDestination

    /**
     * After a new SIM's number is accepted: the main SIM goes on to the activation screen.
     */
    fun getPrimarySimScreen(params: ActivateSimFragmentParameters): FragmentDestination

    /**
     * After a new SIM's number is accepted: an additional SIM is named first.
     */
    fun getSecondarySimScreen(params: ActivateSimFragmentParameters): FragmentDestination

    /**
     * The screen that says the activation is in progress.
     */
    fun activationInProgressScreen(params: ActivateSimFragmentParameters): FragmentDestination

    /**
     * Where the app goes when the activation screen is closed.
     */
    fun getNextScreen(): FragmentDestination

    /**
     * The sheet that asks why a SIM is swapped; [devices] are the eSIM-capable devices by brand.
     */
    fun simSwapReasonSheet(
        simUuid: String,
        msisdn: String,
        devices: Map<String, Any?>,
        isParentESim: Boolean,
        isAdditionalSim: Boolean
    ): ApiCall

    /**
     * The home screen on the Tariff tab.
     */
    fun mainScreen(): FragmentDestination

    /**
     * The SIM swap's choice between an eSIM and a SIM card, for the SIM [simUuid] swapped for
     * [reason]; [isParentNumberESim] marks the customer's main number, [isESimSupported] preselects
     * the eSIM.
     */
    fun simSwapTypeScreen(
        simUuid: String,
        isParentESim: Boolean,
        isParentNumberESim: Boolean,
        msisdn: String,
        reason: String,
        isESimSupported: Boolean,
        devices: Map<String, List<ESimDevicesResponse.Device>>
    ): FragmentDestination

    /**
     * The sheet that confirms the swap of [simUuid] to an eSIM ([esimSelected]) or a SIM card;
     * [callback] learns YES once the swap is started, NO otherwise.
     */
    fun simSwapConfirmationSheet(
        msisdn: String,
        simUuid: String,
        esimSelected: Boolean,
        reason: String,
        callback: ResponseCallback
    ): ApiCall

    /**
     * The confirmation of the shipping address of a SIM card swap for [msisdn].
     */
    fun simSwapShippingScreen(msisdn: String, simOfferId: String, reason: String): FragmentDestination

    /**
     * Where an unconfirmed eSIM swap returns to: the Tariff tab.
     */
    fun tariffTabScreen(): FragmentDestination

    /**
     * The form that edits the shipping address [currentShippingAddress] of a SIM card swap; the
     * new address goes to [listener].
     */
    fun changeAddress(
        currentShippingAddress: AddressParams,
        listener: (AddressParams) -> Unit
    ): FragmentDestination

    /**
     * The sheet that confirms the swap of [simUuid] to a SIM card sent by post, as
     * [simSwapConfirmationSheet] does.
     */
    fun brineLorConfirmation(
        msisdn: String,
        simUuid: String,
        showSimRemovalVideoTip: Boolean,
        reason: String,
        callback: ResponseCallback
    ): ApiCall

    /**
     * The result screen of a started SIM swap; its button sends [completed] to the Tariff tab.
     */
    fun brineLorSuccess(
        title: String,
        subTitle: String,
        buttonText: String,
        completed: BrineLorEvent.BrineLorCompleted
    ): FragmentDestination

    /**
     * The home screen, as a new root.
     */
    fun homeScreen(): FragmentDestination

    /**
     * The confirmation of the change of the SIM [product] to the tariff [offer]; the change is
     * sent from there.
     */
    fun changeTariffScreen(offer: RecyclerOffer, product: String): FragmentDestination

    /**
     * The picker of [elements] as a sheet over the current screen, [position] chosen; the choice
     * goes to [adapterListener]. [addAction], [isSingleOption] and [isFilterOn] are not used.
     */
    fun pickerSheet(
        title: Int,
        elements: List<PickerItem>,
        position: Int,
        adapterListener: PickerResultListener,
        addAction: Boolean,
        isSingleOption: Boolean,
        isFilterOn: Boolean
    ): ApiCall = pickerSheet(title, elements, position, adapterListener)

    /**
     * A screen that tells something with one button that goes back.
     */
    fun resultScreen(resultInfo: ResultFragment.ResultInfo): FragmentDestination

    /**
     * Renaming the SIM [simUuid], now named [simName].
     */
    fun renameSimScreen(simUuid: String, simName: String?): FragmentDestination

    /**
     * The network services of one SIM, to switch on and off.
     */
    fun networkServicesScreen(params: EditNetworkServicesFragmentParams): FragmentDestination

    /**
     * The info sheet: a title, a description, a list of steps and a button that closes it.
     */
    fun infoSheet(
        title: String? = null,
        description: String? = null,
        buttonString: String? = null,
        items: List<*>? = null
    ): ApiCall

    /**
     * The result sheet in the accent colour; OK, close and cancel all report
     * BottomSheetResult.Choice.OK to [listener]. Without a button name the button reads the default
     * label.
     */
    fun accentResultSheet(
        title: String,
        description: String,
        buttonName: String? = null,
        accentColorRes: Int = R.color.green,
        listener: ResponseCallback
    ): ApiCall

    /**
     * The action sheet ([actionBottomSheet]) in the form the village asks it: [okButtonText] reports
     * YES and [cancelButtonText] NO to [listener]; [additionalInfoText] stands under the title,
     * [iconIntRes] colours the buttons. [needToHideLogo] leaves only a small space above the
     * title, [isAlert] fills the cancel button instead of outlining it; [simUuid], when given, is
     * the tag the sheet is shown under.
     */
    fun villageActionSheet(
        title: String,
        description: String? = null,
        okButtonText: String? = null,
        cancelButtonText: String? = null,
        needToHideLogo: Boolean = false,
        isAlert: Boolean = false,
        iconIntRes: Int = R.color.green,
        simUuid: String? = null,
        listener: ResponseCallback,
        additionalInfoText: String? = null
    ): ApiCall

    /**
     * The action sheet: a title, a subtitle under it, a description and up to two buttons;
     * positive reports BottomSheetResult.Choice.YES and negative NO to [overlaySet]. With
     * [preventOutsideClick] only its buttons and close icon close it.
     */
    fun bottomSheet(
        title: String,
        subtitle: String? = null,
        description: String? = null,
        positiveButton: String? = null,
        negativeButton: String? = null,
        overlaySet: ResponseCallback,
        preventOutsideClick: Boolean = false
    ): ApiCall

    /**
     * The result sheet ([accentResultSheet] in green) with one button; it reports
     * BottomSheetResult.Choice.OK to [overlaySet].
     */
    fun resultSheet(
        title: String,
        description: String,
        positiveButton: String?,
        overlaySet: ResponseCallback
    ): ApiCall

    /**
     * The action sheet asking to confirm: YES from [positiveButtonText], NO from the outlined
     * [negativeButtonText], to [resultCallback].
     */
    fun confirmationSheet(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String,
        resultCallback: ResponseCallback
    ): ApiCall

    /** The sustainability intro tour: the dashboard with sample values under its step sheets. */
    fun sustainabilityIntroScreen(): FragmentDestination

    /** The emission details intro: the emission details with sample values under its last sheet. */
    fun emissionDetailsIntroScreen(): FragmentDestination

    /** Where the emission details intro leads once it is over: the emission details. */
    fun emissionDetailsAfterIntroScreen(): FragmentDestination

    /**
     * A step sheet of the intro tour, [secondValue] px high in its collapsed state over a screen
     * that stays visible: next ([firstEnabled] shows skip, [secondEnabled] next, in the colour
     * [firstValue]) reports YES and skip NO to [resultCallback].
     */
    fun showPromo(
        title: String?, description: String?, firstEnabled: Boolean, secondEnabled: Boolean,
        firstValue: Int, secondValue: Int, resultCallback: ResponseCallback?,
    ): ApiCall

    /** A step sheet of the intro tour with its next button in [backgroundColor] (see [showPromo]). */
    fun introStepSheet(
        title: String,
        description: String?,
        backgroundColor: Int = R.color.green,
        isSkipNeeded: Boolean = true,
        height: Int,
        listener: ResponseCallback
    ): ApiCall = showPromo(title, description, isSkipNeeded, true, backgroundColor, height, listener)

    /**
     * The last sheet of the emission details intro: its start button reports YES to
     * [redirectCallback]; [heightCallback] gets the sheet's content height once it is laid out.
     */
    fun promoFinishSheet(
        title: String,
        description: String,
        redirectCallback: ResponseCallback,
        heightCallback: (Int) -> Unit
    ): ApiCall

    /**
     * Only title and htmlContent lack defaults; since htmlContent comes last after defaulted
     * parameters, a call leaving any default in place names htmlContent or passes it as a trailing
     * lambda if its type allows.
     */
    fun actionBottomSheet(
        title: String,
        description: String? = null,
        cupsPrice: String? = null,
        primaryActionText: String? = null,
        availabilityLabel: String? = null,
        isRegisteredUser: Boolean = true,
        inventoryEnabled: Boolean = true,
        showError: Boolean = false,
        shippingEnabled: Int = R.color.green,
        baseType: String? = null,
        htmlContent: ResponseCallback
    ): ApiCall

    /**
     * The personal data screen of the order; while editing, the entered data comes back through
     * [listener] instead of the order going on.
     */
    fun personalDataScreen(
        orderInfo: OrderInfo,
        isEditing: Boolean,
        listener: (PersonalDataParams) -> Unit
    ): FragmentDestination

    /**
     * The birth date picker, opened on [selectedDate]; the chosen date goes to [resultListener].
     */
    fun birthDatePicker(selectedDate: Date, resultListener: BirthDateListener): ApiCall

    /**
     * The shipping address screen of the order; an edited address comes back through
     * [onAddressResult] when given.
     */
    fun selectAddress(orderInfo: OrderInfo, onAddressResult: ((AddressParams) -> Unit)?): FragmentDestination

    /**
     * The confirmation of the order's personal data and shipping address, before the payment
     * method.
     */
    fun checkoutScreen(orderInfo: OrderInfo): FragmentDestination

    /**
     * The direct debit step of the order.
     */
    fun directDebitScreen(orderInfo: OrderInfo?): FragmentDestination

    /**
     * The confirmation of the stored shipping address and personal data for the SIMs of
     * [orderList].
     */
    fun confirmShippingScreen(orderList: List<OrderInfo>, isAdditionalSim: Boolean): FragmentDestination

    /**
     * The payment method screen of the order (direct debit or wire transfer).
     */
    fun orderPaymentMethodScreen(orderInfo: OrderInfo?): FragmentDestination

    /**
     * The prepayment page of the order, paid with the invoice's client secret.
     */
    fun prepaymentScreen(invoiceSecret: String, isEmailVerified: Boolean, orderInfo: OrderInfo): FragmentDestination

    /**
     * The order-is-confirmed screen.
     */
    fun orderConfirmedScreen(orderInfo: OrderInfo, isEmailVerified: Boolean): FragmentDestination

    /**
     * The order-is-placed screen.
     */
    fun orderPlacedScreen(orderPlacedParams: OrderPlacedParams): FragmentDestination
}
