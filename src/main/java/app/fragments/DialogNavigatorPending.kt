// The given FragmentActions screens that do not compile: their creators (R8-merged factories such as
// androidx.fragment.app.y0_2, SyncDeviceFactory, DetailsFactory) are not in the tree. Every screen a job
// opens is built in DialogNavigator.kt with its fragment's own argument keys; the screens here that
// UndoService.kt does not declare have no caller. This file stays out of the build (excluded-sources.txt).
package app.fragments

import account.password.EnterPasswordType
import zenrenix.ResultListener
import app.address.AddressParams
import datepicker.DatePickerResultListener
import app.esim.compatibility.EsimCompatibilityParameters
import app.renveren.RenveRenParams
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
import cart.CartFactory
import zenberix.ActivateSimFragmentParameters
import com.ralrolix.undo.ui.sustainability.promo.EmissionDetailsPromoFragment
import details.DetailsFactory
import app.qr.share.ESimParams
import iban.webview.IbanFragmentParams
import java.time.LocalDate
import java.util.Date
import app.fragments.MapAndRegistrationFactory
import menu.MenuScreenFactory
import navigation.dialogs.ApiCall
import navigation.dialogs.ApiCallWithDefaults
import navigation.fragments.FragmentDestination
import navigation.fragments.FragmentRouteDestination
import network.ApiService
import order.model.OrderInfo
import orderplaced.OrderPlacedParams
import org.koin.core.component.KoinComponent
import portfolio.PortfolioData
import app.sim.PurchaseRequest
import sheets.LatestTariffFactory
import app.village.VillageSubscriptionParams

/**
 * Maps each navigation request to a screen factory and, for screens that report back, registers
 * the listener for that result key on the shared result store.
 */
class FragmentActions : UndoService, KoinComponent {
	/**
	 * The six arguments reach DispatchCallback in the same order, with nullable ones passed
	 * unchanged, so reordering the signature means reordering this call too.
	 */
	override fun offersScreen(
		isQuote: Boolean,
		supplierName: String?,
		supplierLogo: String?,
		isRefurbished: Boolean,
		isFromSettings: Boolean,
		orderInfo: OrderInfo?,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ DispatchCallback(
					isQuote,
					supplierName,
					supplierLogo,
					isRefurbished,
					isFromSettings,
					orderInfo
				)
			)

	/**
	 * CallbackParams is built with 1 and nothing else, so this screen takes no caller data.
	 */
	override fun loadSettings(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ CallbackParams(1)
			)

	/**
	 * TariffTypeFactory is shared: it gets 1 with a tab here, 3 with the eSIM parameters in
	 * esimCompatibilitySheet and 0 with the delivery listener in fetchDeliveryOptions.
	 */
	override fun homeTabScreen(tab: Tab): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ TariffTypeFactory(
					1,
					tab
				)
			)

	/**
	 * MenuScreenFactory gets 1 here; fetchHistory builds the same factory with 3, so only the
	 * number tells the two apart.
	 */
	override fun refreshToken(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ MenuScreenFactory(1)
			)

	/**
	 * SyncDeviceFactory gets the parameters with 2; fetchTariffs passes 0 with nullable parameters
	 * and fetchCampaign passes 1, so only the number separates these three.
	 */
	override fun fetchMeter(params: IbanFragmentParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ SyncDeviceFactory(
					params,
					2
				)
			)
	/**
	 * Here the number follows the value, unlike most factories in this class, so keep the argument
	 * order as written.
	 */
	override fun deleteAccount(msisdn: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ AppBarFactory(
					msisdn,
					1
				)
			)

	/**
	 * ConfirmEventFactory takes the number first: 1 with a nullable reason here, and 0 with a
	 * result listener in the ApiCall form of fetchFutureStartDate.
	 */
	override fun showScreen(reason: String?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ ConfirmEventFactory(
					1,
					reason
				)
			)

	/**
	 * All five values go to OfferDetailsFactory in signature order; the three flags are plain
	 * Booleans, so swapping two of them would still compile.
	 */
	override fun offerDetailsScreen(
		offer: RecyclerOffer,
		orderInfo: OrderInfo?,
		prefilled: Boolean,
		emailChangePending: Boolean,
		simHasBeenTerminated: Boolean,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ OfferDetailsFactory(
					offer,
					orderInfo,
					prefilled,
					emailChangePending,
					simHasBeenTerminated
				)
			)

	/**
	 * This returns an ApiCall like the other sheets, but no listener is registered on the result
	 * store for it.
	 */
	override fun orderListSheet(remind: Boolean): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = FetchReportFactory(remind)
		)

	/**
	 * Callbacks is built with 3 here, with 2 in loadOverview and with 0 in fetchEmissionTotals.
	 */
	override fun loadDashboard(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Callbacks(3)
			)

	override fun fetchHistory(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ MenuScreenFactory(3)
			)

	/**
	 * A null orderInfo is passed through as is.
	 */
	override fun fetchAddress(orderInfo: OrderInfo?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ BrineLorSelectAddressFragmentFactory(
					orderInfo,
					1
				)
			)

	override fun esimCompatibilitySheet(
		params: EsimCompatibilityParameters?,
		resultCallback: ResponseCallback?,
	): ApiCall {
		// The call object is kept in result so that this same instance can be handed to the
		// listener and then returned.
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = TariffTypeFactory(
					3,
					params
				)
			)
		// The listener gets the call object it belongs to, so the result can be matched to this
		// dialog; the trailing 1 selects its mode, while createSubscription passes 0 to the same
		// listener type.
		resultStore.setResultListener(
			key = "EsimCompatibilityBottomSheetFragment.key_dialog_result",
			listener = Listeners2(
				resultCallback,
				result,
				1
			)
		)
		return result
	}

	/**
	 * No listener is registered on the result store here; the result listener goes into the
	 * factory together with 0.
	 */
	override fun fetchFutureStartDate(
		resultListener: ResultListener,
	): ApiCall = ApiCallWithDefaults.create(
		fragmentFactory = ConfirmEventFactory(
			0,
			resultListener
		)
	)

	/**
	 * ViewPagerCallback gets 0 with the activation source; it is the only use of that factory in
	 * this class.
	 */
	override fun fetchLocation(flow: ActivationSource): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ ViewPagerCallback(0, flow)
			)

	/**
	 * The nullable value is forwarded with 3; the same constructor gets 2 with orderInfo and 1
	 * with portfolio project data elsewhere in this class.
	 */
	override fun fetchSupplier(value: String?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ androidx.fragment.app.y0_2(
					3,
					value
				)
			)

	/**
	 * Both range ends may be null while minimalDate is required; all of them reach the factory in
	 * signature order, followed by the listener and 1.
	 */
	override fun dateRangePicker(
		minDate: LocalDate?,
		maxDate: LocalDate?,
		minimalDate: LocalDate,
		datePickerResultListener: DatePickerResultListener,
	): ApiCall = ApiCallWithDefaults.create(
		fragmentFactory = androidx.fragment.app.j_2(
			minDate,
			maxDate,
			minimalDate,
			datePickerResultListener,
			1
		)
	)

	/**
	 * Built with 1 and the order info; loadPortfolio uses the same constructor with 0 and
	 * portfolio data.
	 */
	override fun fetchInvoice(orderInfo: OrderInfo?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ com.google.firebase.crashlytics.a_2(
					1,
					orderInfo
				)
			)


	override fun fetchTariffs(params: IbanFragmentParams?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ SyncDeviceFactory(
					params,
					0
				)
			)

	override fun fetchCampaign(
		params: IbanFragmentParams,
	): FragmentDestination = FragmentRouteDestination
		.Destinations
		.of(
			/* fragmentFactory = */ SyncDeviceFactory(
				params,
				1
			)
		)

	override fun orderPaymentMethodScreen(orderInfo: OrderInfo?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ androidx.fragment.app.y0_2(
					2,
					orderInfo
				)
			)

	/**
	 * The parameter type is written in full because the ResultListener imported at the top of the
	 * file is a different type.
	 */
	override fun fetchDeliveryOptions(
		moveModemToDeliveryFragment: app.sustainability.refurbished.ResultListener?,
	): ApiCall = ApiCallWithDefaults.create(
		fragmentFactory = TariffTypeFactory(
			0,
			moveModemToDeliveryFragment
		)
	)

	/**
	 * DetailsFactory takes the number first, then the order info, which may be null.
	 */
	override fun directDebitCheckpointScreen(
		orderInfo: OrderInfo?,
	): FragmentDestination = FragmentRouteDestination
		.Destinations
		.of(
			/* fragmentFactory = */ DetailsFactory(
				1,
				orderInfo
			)
		)

	/**
	 * The factory takes minimalDate before endDate, the reverse of this method's parameters, so
	 * keep the two in this order when editing.
	 */
	override fun usageHistoryScreen(
		type: UsageHistoryTypeItem.Type, endDate: String?, minimalDate: LocalDate,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ StepFactory(
					0,
					type,
					minimalDate,
					endDate
				)
			)

	override fun loadOverview(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Callbacks(2)
			)

	/**
	 * InfoScreenFactory takes only the flag, with no selector number.
	 */
	override fun showInfo(enabled: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ InfoScreenFactory(enabled)
			)

	/**
	 * This overload takes no listener and returns a screen; LatestTariffFactory is also built,
	 * with 3, in orderSummaryScreen.
	 */
	override fun fetchFutureStartDate(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ LatestTariffFactory(2)
			)

	override fun loadPortfolio(portfolioData: PortfolioData): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ com.google.firebase.crashlytics.a_2(
					0,
					portfolioData
				)
			)

	/**
	 * ResultCallbackAdapter gets 2 here and 0 for the promo height result; the key string is what
	 * ties this listener to the port-in screen's result.
	 */
	override fun portInScreen(params: PortInParameters, storeFilter: StoreFilter?): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ ActionController(
					2,
					params
				)
			)
		// A null storeFilter is still passed to the listener as it is.
		resultStore.setResultListener(
			key = "port_in_fragment_result_key",
			listener = ResultCallbackAdapter(2, storeFilter)
		)
		return result
	}

	override fun promoFinishSheet(
		projectId: String?,
		type: String?,
		resultListener: Region?,
		moveModemToDeliveryFragment: EmissionDetailsPromoFragment.PromoCallback?,
	): ApiCall {
		// The two listeners registered below are bound to different keys of the same sheet, one
		// for the choice and one for the height, so both must be registered for this dialog.
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = ThisViewModel(
					projectId,
					0,
					type
				)
			)
		// Receives the choice result together with the call object it belongs to; the trailing 0
		// tells it apart from passcodePropositionSheet, which uses 1.
		resultStore.setResultListener(
			key = "PromoFinishBottomSheetFragment.key_dialog_result_choice",
			listener = CurrencyService(
				resultListener,
				result,
				0
			)
		)
		// Takes the height result and forwards it to the promo callback; a null callback is still
		// registered.
		resultStore.setResultListener(
			key = "PromoFinishBottomSheetFragment.key_dialog_result_height",
			listener = ResultCallbackAdapter(
				0,
				moveModemToDeliveryFragment
			)
		)
		// The returned call is the same object the choice listener received, so the caller must
		// show this instance for the result to match.
		return result
	}

	/**
	 * Passes this FragmentActions itself to the factory, along with the order, the address flag
	 * and the optional error callback.
	 */
	override fun changePlan(
		orderInfo: OrderInfo, hasDeliveryAddress: Boolean, errorCallback: ErrorCallback?,
	): FragmentDestination = FragmentRouteDestination
		.Destinations
		.of(
			/* fragmentFactory = */ EsimCompatibilityDataFactory(
				orderInfo,
				hasDeliveryAddress,
				this,
				errorCallback
			)
		)

	override fun fetchEmissionTotals(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Callbacks(0)
			)

	/**
	 * Same constructor as in fetchSupplier and orderPaymentMethodScreen, told apart from them by
	 * 1.
	 */
	override fun portfolioProjectScreen(portfolioProjectData: PortfolioProjectData): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ androidx.fragment.app.y0_2(
					1,
					portfolioProjectData
				)
			)

	override fun orderSummaryScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ LatestTariffFactory(3)
			)
}
