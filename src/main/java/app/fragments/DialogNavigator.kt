package app.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import account.FinishOrderFragment
import account.password.EnterPasswordType
import app.itsme3.ChooseRegistrationMethodFragment
import app.cards.ui.MainFragment
import app.passcode.BottomSheetResultHandler
import app.qr.share.ESimParams
import app.qr.share.ShareQrBottomSheetFragment
import app.networkservices.EditNetworkServicesFragment
import app.networkservices.EditNetworkServicesFragmentParams
import app.renveren.RenveRenBottomSheetFragment
import app.renveren.RenveRenParams
import app.result.PlacedOrderFragment
import app.result.ResultFragment
import app.sim2.BrineLorEvent
import app.simname.ZenbeRixFragment
import app.undo.usagehistory.UsageHistoryTypeItem
import java.time.LocalDate
import zenberix.ActivateSimFragmentParameters
import app.picker.PickerButtonStyle
import app.picker.PickerItem
import app.picker.PickerResultListener
import app.passcode.PasscodeArgs
import app.passcode.PasscodeFragment
import app.passcode.PasscodeMode
import app.personal.EditPersonalDataParams
import app.settings.SettingsFragment
import app.sim.PurchaseRequest
import app.order.confirm.ConfirmEmailParameters
import app.tabs.HomeFragment
import app.tabs.Tab
import more.MoreFragment
import more.SimpleWebViewFragment
import order.model.OrderInfo
import app.types.ActivationSource
import app.itsme3.ChooseRegistrationMethodParams
import callbacks.ResponseCallback
import com.github.terrakok.cicerone.androidx.Creator
import navigation.dialogs.ApiCall
import navigation.dialogs.ApiCallWithDefaults
import navigation.fragments.FragmentDestination
import navigation.fragments.FragmentRouteDestination
import network.ApiService
import org.koin.core.component.KoinComponent

/**
 * Maps each navigation request to a screen factory and, for screens that report back, registers
 * the listener for that result key on the shared result store.
 */
class FragmentActions : UndoService, KoinComponent {

	/**
	 * Resolved on first use and at most once, even if several threads reach it together; every
	 * result listener registered below goes into this one store.
	 */
	val resultStore: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinStoreInit(this))

	/**
	 * MapAndRegistrationFactory(1, …) builds this screen the same way; it joins here once its
	 * other kind, VillageMapFragment, is in the build.
	 */
	override fun fetchTransactions(customerNumber: String?, emailAddress: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ChooseRegistrationMethodFragment().apply {
						arguments = bundleOf(
							"ChooseRegistrationMethodFragment.args_parameters" to
								ChooseRegistrationMethodParams(customerNumber, emailAddress)
						)
					}
				}
			)

	/**
	 * DispatchCallback(0, flow) built the passcode screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun passcodeScreen(flow: ActivationSource): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					val mode = when (flow) {
						ActivationSource.CHANGE_FROM_SETTINGS, ActivationSource.APPLY_FROM_SPLASH -> PasscodeMode.APPLY
						ActivationSource.DISABLE_FROM_SETTINGS -> PasscodeMode.DISABLE
						else -> PasscodeMode.CREATE
					}
					PasscodeFragment().apply {
						arguments = bundleOf("PinCodeFragment.extra_parameters" to PasscodeArgs(flow, mode))
					}
				}
			)

	override fun enterPhoneOrEmail(isPagerScreen: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ EnterPhoneFragmentFactory(isPagerScreen)
			)

	override fun confirmPhone(login: String): FragmentDestination =
		TODO("app.otp.OtpEnterFragment is not in the build yet")

	override fun orderWithItsme(): FragmentDestination =
		TODO("the screen of orderWithItsme is not in the build yet")

	override fun uploadAvatar(login: String, type: EnterPasswordType): FragmentDestination =
		TODO("account.password.EnterPasswordFragment is not in the build yet")

	override fun submitFeedback(resultHandler: BottomSheetResultHandler): ApiCall =
		TODO("BiometryPropositionBottomSheetFragment is not in the build yet")

	/**
	 * PromoFragmentFactory(1) built the business finish-order screen; that file stays out of the
	 * build, so the screen is built here the same way.
	 */
	override fun loadProfile(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { FinishOrderFragment() }
			)

	/**
	 * ViewPagerCallback(1, tab) built the home screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun fetchTariffType(tab: Tab): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					HomeFragment().apply {
						arguments = Bundle().apply { putParcelable("HomeFragment.args_parameters", tab) }
					}
				}
			)

	override fun tariffScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { MainFragment() }
			)

	override fun fetchCarbonBudget(params: RenveRenParams): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				RenveRenBottomSheetFragment().apply {
					arguments = bundleOf("RenveRenBottomSheetFragment.args_parameters" to params)
				}
			}
		)

	override fun fetchCategory(resultInfo: ResultFragment.ResultInfo): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ResultFragment().apply {
						arguments = bundleOf("ResultFragment.args_parameters" to resultInfo)
					}
				}
			)

	override fun fetchSchedule(
		category: UsageHistoryTypeItem.UsageHistoryCategory, simUuid: String, date: LocalDate,
	): FragmentDestination = TODO("app.undo.usagehistory.UsageHistoryFragment is not in the build yet")

	/**
	 * SimResultFragmentFactory built the rename screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun createAccount(simUuid: String, simName: String?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ZenbeRixFragment().apply {
						arguments = bundleOf(
							"MainResultFragment.args_parameters.sim_id" to simUuid,
							"MainResultFragment.args_parameters.sim_name" to simName
						)
					}
				}
			)

	override fun verifyCode(
		title: String?, subtitle: String?, positiveButtonText: String?, event: BrineLorEvent?,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PlacedOrderFragment().apply {
						arguments = bundleOf(
							"MainResultFragment.args_parameters.title" to title,
							"MainResultFragment.args_parameters.description" to subtitle,
							"MainResultFragment.args_parameters.button_name" to positiveButtonText,
							"MainResultFragment.args_parameters.result_type" to event
						)
					}
				}
			)

	override fun mainScreen(): FragmentDestination = fetchTariffType(Tab.TARIFF)

	/**
	 * FragmentFactoryCallback(3, params) built the network services screen; that file stays out of
	 * the build, so the screen is built here the same way.
	 */
	override fun fetchRewards(params: EditNetworkServicesFragmentParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					EditNetworkServicesFragment().apply {
						arguments = bundleOf("EditNetworkServicesFragment.args_parameters" to params)
					}
				}
			)

	override fun fetchQuote(params: ESimParams): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				ShareQrBottomSheetFragment().apply {
					arguments = bundleOf(ShareQrBottomSheetFragment.KEY_PARAMETERS to params)
				}
			}
		)

	override fun fetchMeterReading(simUuid: String): FragmentDestination =
		TODO("addon.manage.ManageAddonsFragment is not in the build yet")

	override fun sendFeedback(params: ActivateSimFragmentParameters): FragmentDestination =
		TODO("zenberix.EnterSimCardNumberFragment is not in the build yet")

	override fun submitSurvey(
		simUuid: String, msisdn: String, devices: Map<String, Any?>, isParentESim: Boolean, isAdditionalSim: Boolean,
	): ApiCall = TODO("lorredex.LorreDexBottomSheetFragment is not in the build yet")

	override fun sustainabilityScreen(): FragmentDestination =
		TODO("app.sustainability.SustainabilityContainerFragment is not in the build yet")

	/**
	 * MiscCallbacks(0) built the More tab; that file stays out of the build, so the screen is
	 * built here the same way.
	 */
	override fun moreScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { MoreFragment() }
			)

	/**
	 * FragmentFactoryCallback(1, url) built the web page screen; that file stays out of the build,
	 * so the screen is built here the same way.
	 */
	override fun webLink(url: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					SimpleWebViewFragment().apply {
						arguments = Bundle().apply { putString("SimpleWebViewFragment.args_parameters", url) }
					}
				}
			)

	override fun loadRegions(): FragmentDestination =
		TODO("app.payments.PaymentsMainFragment is not in the build yet")

	/**
	 * PromoFragmentFactory(2) built the settings screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun loadTerms(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { SettingsFragment() }
			)

	override fun simInfo(request: PurchaseRequest): FragmentDestination =
		TODO("the SIM info screen is not in the build yet")

	override fun personalData(params: EditPersonalDataParams): FragmentDestination =
		TODO("app.personal.EditPersonalDataFragment is not in the build yet")

	override fun setEmailOptIn(passcode: String?, isBiometricsEnabled: Boolean): FragmentDestination =
		TODO("passcode.PasscodeInfoFragment is not in the build yet")

	override fun accountSettings(email: String, isPasswordExist: Boolean): FragmentDestination =
		TODO("app.accountsettings.AccountSettingsFragment is not in the build yet")

	override fun loadOffers(): FragmentDestination =
		TODO("app.accountsettings.AccountDeletedFragment is not in the build yet")

	override fun fetchProduct(params: ConfirmEmailParameters): FragmentDestination =
		TODO("app.order.confirm.ConfirmEmailFragment is not in the build yet")

	override fun fetchEmissionSummary(
		isQuote: Boolean,
		supplierName: String?,
		supplierLogo: String?,
		isRefurbished: Boolean,
		isFromSettings: Boolean,
		orderInfo: OrderInfo?,
	): FragmentDestination = TODO("app.offers2.AvailableOffersFragment is not in the build yet")

	override fun updateFlags(
		isNewUser: Boolean, isPaymentMethodExist: Boolean, isClientReturn: Boolean, orderInfo: OrderInfo,
	): FragmentDestination = TODO("app.order.screen.FinalOrderSummaryFragment is not in the build yet")

	override fun idVerification(info: OrderInfo, idNumber: Boolean, phoneNumber: String?): FragmentDestination =
		TODO("the screen of idVerification is not in the build yet")

	override fun itsMeRegistration(orderInfoUi: OrderInfo, action: (() -> Unit)?): FragmentDestination =
		TODO("the screen of itsMeRegistration is not in the build yet")

	override fun pendingEmailVerification(orderInfoUi: OrderInfo?): FragmentDestination =
		TODO("the screen of pendingEmailVerification is not in the build yet")

	override fun emailVerification(orderInfoUi: OrderInfo?): FragmentDestination =
		TODO("the screen of emailVerification is not in the build yet")

	override fun passcode(isInitOldPin: Boolean): FragmentDestination =
		TODO("the screen of passcode(isInitOldPin) is not in the build yet")

	override fun checkpointScreen(showItsme: Boolean, hasMcc: Boolean, hasComm: Boolean, orderInfo: OrderInfo?): FragmentDestination =
		TODO("the screen of checkpointScreen is not in the build yet")

	/**
	 * InfoSheetFactory built the full-screen picker; ItemListSheetFactory builds the sheet one.
	 */
	override fun fetchEmissionsSummary(
		title: Int, data: List<PickerItem>, selectedIndex: Int, callback: PickerResultListener,
		infoDialogTitle: String, infoDialogDescription: String, simUuid: String?, infoDialogOkButton: String?,
		style: PickerButtonStyle,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ InfoSheetFactory(
					title, selectedIndex, style, callback, infoDialogTitle, infoDialogDescription, simUuid,
					infoDialogOkButton, data
				)
			)

	override fun fetchEmissionsPage(
		title: Int, items: List<PickerItem>, selectedIndex: Int, listener: PickerResultListener, infoTitle: String,
		infoDescription: String, infoButton: String?, isExtraHeight: Boolean, needBackground: Boolean,
		style: PickerButtonStyle,
	): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = ItemListSheetFactory(
				title, selectedIndex, style, listener, infoTitle, infoDescription, infoButton, items, isExtraHeight,
				needBackground
			)
		)

	override fun createGroup(title: String?, description: String?, buttonString: String?, items: List<*>?): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = InfoSheetFactory2(title, description, buttonString, items)
		)

	override fun requestCarbonOffset(
		title: String, description: String, buttonName: String?, accentColorRes: Int, listener: ResponseCallback,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = MainResultDialogFactory(title, description, buttonName, accentColorRes)
			)
		// Registered after the call is created because the listener holds this call.
		resultStore.setResultListener(
			key = "MainResultFragment.result_key",
			listener = ChoiceResultCallback(listener, result, 0)
		)
		return result
	}

	override fun infoBottomSheet(
		title: String, msisdn: String?, operatorCode: String?, detailedCode: String?,
		marketingChannelId: String?, hasConfirmedPassword: Boolean, hasSubscriptionInfo: Boolean,
		isEsimOrder: Boolean, requestCode: Int, destination: String?, resultCallback: ResponseCallback,
	): ApiCall {
		// This is the only dialog here built with an explicit id; a null destination leaves the id
		// to the defaults of ApiCallWithDefaults.
		val result = ApiCallWithDefaults
			.create(
				id = destination,
				fragmentFactory = ActionBottomSheetFactory(
					title,
					msisdn,
					operatorCode,
					detailedCode,
					marketingChannelId,
					hasConfirmedPassword,
					hasSubscriptionInfo,
					isEsimOrder,
					requestCode
				)
			)
		// Registered after the call is created because the listener holds a reference to that
		// call.
		resultStore.setResultListener(
			key = "ActionBottomSheetFragment.key_dialog_result",
			listener = ChoiceResultCallback(
				resultCallback,
				result,
				0
			)
		)
		return result
	}
}
