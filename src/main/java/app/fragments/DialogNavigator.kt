package app.fragments

import android.os.Bundle
import com.ralrolix.undo.core.models.results.BottomSheetResult
import ui.promo.PromoFinishBottomSheetFragment
import com.ralrolix.undo.ui.sustainability.promo.EmissionDetailsPromoFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import addon.manage.ManageAddonsFragment
import be.undo.app.R
import account.password.EnterPasswordFragment
import account.password.EnterPasswordParams
import app.address.AddressEmailFlowFragment
import app.address.AddressParams
import autopayment.AutoPaymentFragment
import app.payment2.StripeFragment
import app.birthdate.BirthDateFragmentParameters
import app.birthdate.BirthDatePickerDialog
import app.personaldata.BirthDateListener
import app.personaldata.PersonalDataFragment
import app.personaldata.PersonalDataParams
import java.util.Date
import orderplaced.OrderIsPlacedFragment
import orderplaced.OrderPlacedParams
import account.password.EnterPasswordType
import app.proposition.BiometryPropositionBottomSheetFragment
import app.proposition.PasscodePropositionBottomSheetFragment
import app.sim2.BrineLorEvent
import app.itsme3.ChooseRegistrationMethodFragment
import app.otp.OtpEnterFragment
import app.resetpassword.ResetPasswordFragment
import app.otp.OtpParams
import about.AboutPortfolioFragment
import app.actions.PortfolioFragment
import app.campaign.CampaignRequest
import app.devices.emissions.EmissionDetailsFragment
import datepicker.DatePickerBottomSheet
import datepicker.DatePickerParameters
import datepicker.DatePickerResultListener
import app.portfolio.PortfolioProjectFragment
import app.undo.usagehistory.UsageHistoryFragment
import app.undo.usagehistory.UsageHistoryParameters
import app.undo.usagehistory.UsageHistoryTypeItem
import tariff.simulator.TariffSimulatorFragment
import java.time.LocalDate
import app.brinelor.type.BrineLorTypeFragment
import app.brinelor.type.BrineLorTypeParams
import app.shipping.ConfirmShippingFragment
import lorredex.LorreDexBottomSheetFragment
import lorredex.LorreDexBottomSheetParams
import app.veldano.VeldaNoFragment
import app.cards.ui.MainFragment
import app.portfolio2.PortfolioProjectData
import app.sustainability.SustainabilityContainerFragment
import app.sustainability.refurbished.RefurbishedBottomSheetFragment
import app.sustainability.refurbished.RefurbishedBottomSheetParameters
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import zenrenix.ResultListener
import zenrenix.ZenreNixBottomSheet
import zenrenix.ZenreNixBottomSheetParameters
import app.passcode.BottomSheetResultHandler
import app.qr.share.ESimParams
import app.qr.share.ShareQrBottomSheetFragment
import app.networkservices.EditNetworkServicesFragment
import app.networkservices.EditNetworkServicesFragmentParams
import app.renveren.RenveRenBottomSheetFragment
import app.renveren.RenveRenParams
import app.result.PlacedOrderFragment
import app.result.ResultFragment
import app.simname.ZenbeRixFragment
import zenberix.ActivateSimFragmentParameters
import zenberix.ActivationInProgressFragment
import zenberix.EnterSimCardNumberFragment
import app.picker.PickerButtonStyle
import app.picker.PickerItem
import app.picker.PickerResultListener
import app.passcode.PasscodeArgs
import app.passcode.PasscodeFragment
import app.passcode.PasscodeMode
import app.personal.EditPersonalDataFragment
import app.payment.PayInvoiceParams
import app.payment.PaymentWebFragment
import app.paymentresult.PaymentResultFragment
import app.paymentresult.PaymentResultParams
import app.payments.PaymentsMainFragment
import app.personal.EditPersonalDataParams
import app.accountsettings.AccountDeletedFragment
import app.sim.PurchaseRequest
import app.sim.SimInfoFragment
import app.order.confirm.ConfirmEmailFragment
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.tabs.HomeFragment
import app.tabs.Tab
import iban.webview.ChangePaymentMethodFragment
import iban.webview.IbanFragmentParams
import iban.webview.IbanWebViewFragment
import more.MoreFragment
import more.SimpleWebViewFragment
import order.model.OrderInfo
import app.offers2.RecyclerOffer
import app.order2.OfferDetailsFragment
import app.ordersummary.OrderSummaryFragment
import app.esim.compatibility.EsimCompatibilityBottomSheetFragment
import app.esim.compatibility.EsimCompatibilityParameters
import app.portin.PortInData
import app.portin.PortInFragment
import app.portin.PortInParameters
import order.model.OfferDetailsParams
import app.types.ActivationSource
import app.itsme3.ChooseRegistrationMethodParams
import callbacks.ResponseCallback
import com.github.terrakok.cicerone.androidx.Creator
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import navigation.dialogs.ApiCall
import navigation.dialogs.ApiCallWithDefaults
import navigation.fragments.FragmentDestination
import navigation.fragments.FragmentRouteDestination
import network.ApiService
import app.village.VillageSubscriptionInfoFragment
import app.village.VillageSubscriptionParams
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
	 * MapAndRegistrationFactory's other kinds than 0 (the village map) build this screen.
	 */
	override fun registrationMethodScreen(customerNumber: String?, emailAddress: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ MapAndRegistrationFactory(
					1,
					customerNumber,
					emailAddress
				)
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
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					OtpEnterFragment().apply {
						arguments = bundleOf(OtpEnterFragment.ARGS_MSISDN to OtpParams(login))
					}
				}
			)

	/**
	 * The offers, for an order signed with itsme.
	 */
	override fun orderWithItsme(): FragmentDestination = offersScreen(itsMe = true)

	/**
	 * MapAndRegistrationFactory(login, 1, type) stood here, but that factory builds the
	 * registration method screen; the password screen is built here with the key it reads.
	 */
	override fun enterPasswordScreen(login: String, type: EnterPasswordType): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					EnterPasswordFragment().apply {
						arguments = bundleOf(
							EnterPasswordFragment.ARGUMENTS_PARAMETERS to EnterPasswordParams(login, type)
						)
					}
				}
			)

	override fun biometryPropositionSheet(resultHandler: BottomSheetResultHandler): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = Creator<FragmentFactory, Fragment> { BiometryPropositionBottomSheetFragment() }
			)
		// Kind 1 of the shared choice listener; the sheet answers with a Choice.
		resultStore.setResultListener(
			key = BiometryPropositionBottomSheetFragment.key_dialog_result,
			listener = ChoiceResultCallback(
				resultHandler,
				result,
				1
			)
		)
		return result
	}

	override fun passcodePropositionSheet(callback: ResponseCallback): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = Creator<FragmentFactory, Fragment> { PasscodePropositionBottomSheetFragment() }
			)
		resultStore.setResultListener(
			key = PasscodePropositionBottomSheetFragment.key_dialog_result,
			listener = ChoiceListenerCallback(
				callback,
				result,
				1
			)
		)
		return result
	}

	/**
	 * com.google.firebase.crashlytics.a_2(2, login) built this screen; that factory is not in the
	 * build, so the screen is built here with the key it reads.
	 */
	override fun resetPasswordScreen(login: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ResetPasswordFragment().apply {
						arguments = bundleOf("ResetPasswordFragment.args_parameters" to login)
					}
				}
			)

	/** DetailsFactory(1, orderInfo) built this screen; that factory is not in the tree. */
	override fun directDebitCheckpointScreen(orderInfo: OrderInfo?): FragmentDestination = directDebitScreen(orderInfo)

	override fun finishOrderScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ PromoFragmentFactory(1)
			)

	/**
	 * ViewPagerCallback(1, tab) built the home screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun homeTabScreen(tab: Tab): FragmentDestination =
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

	override fun manageSimSheet(params: RenveRenParams): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				RenveRenBottomSheetFragment().apply {
					arguments = bundleOf("RenveRenBottomSheetFragment.args_parameters" to params)
				}
			}
		)

	override fun resultScreen(resultInfo: ResultFragment.ResultInfo): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ResultFragment().apply {
						arguments = bundleOf("ResultFragment.args_parameters" to resultInfo)
					}
				}
			)

	/**
	 * SimResultFragmentFactory built the rename screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun renameSimScreen(simUuid: String, simName: String?): FragmentDestination =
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

	override fun successScreen(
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

	override fun mainScreen(): FragmentDestination = homeTabScreen(Tab.TARIFF)

	/**
	 * FragmentFactoryCallback(3, params) built the network services screen; that file stays out of
	 * the build, so the screen is built here the same way.
	 */
	override fun networkServicesScreen(params: EditNetworkServicesFragmentParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					EditNetworkServicesFragment().apply {
						arguments = bundleOf("EditNetworkServicesFragment.args_parameters" to params)
					}
				}
			)

	override fun shareQrSheet(params: ESimParams): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				ShareQrBottomSheetFragment().apply {
					arguments = bundleOf(ShareQrBottomSheetFragment.KEY_PARAMETERS to params)
				}
			}
		)

	/**
	 * AppBarFactory(simUuid, 0) built the add-ons screen; that factory is not in the sources, so
	 * the screen is built here with the key it reads.
	 */
	override fun manageAddonsScreen(simUuid: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ManageAddonsFragment().apply {
						arguments = bundleOf(ManageAddonsFragment.EXTRA_SIM to simUuid)
					}
				}
			)

	override fun simCardNumberScreen(params: ActivateSimFragmentParameters): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					EnterSimCardNumberFragment().apply {
						arguments = bundleOf(EnterSimCardNumberFragment.ARGS_PARAMETERS to params)
					}
				}
			)

	override fun getPrimarySimScreen(params: ActivateSimFragmentParameters): FragmentDestination = activationInProgressScreen(params)

	override fun getSecondarySimScreen(params: ActivateSimFragmentParameters): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					zenberix.ZenbeRixFragment().apply {
						arguments = bundleOf(zenberix.ZenbeRixFragment.ARGS_PARAMETERS to params)
					}
				}
			)

	override fun activationInProgressScreen(params: ActivateSimFragmentParameters): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ActivationInProgressFragment().apply {
						arguments = bundleOf(ActivationInProgressFragment.ARGS_PARAMETERS to params)
					}
				}
			)

	override fun getNextScreen(): FragmentDestination = mainScreen()

	override fun simSwapReasonSheet(
		simUuid: String, msisdn: String, devices: Map<String, Any?>, isParentESim: Boolean, isAdditionalSim: Boolean,
	): ApiCall = ApiCallWithDefaults.create(
		fragmentFactory = Creator<FragmentFactory, Fragment> {
			LorreDexBottomSheetFragment().apply {
				@Suppress("UNCHECKED_CAST")
				arguments = bundleOf(
					"LorreDexBottomSheetFragment.args_parameters" to LorreDexBottomSheetParams(
						simUuid, isParentESim, isAdditionalSim, msisdn,
						devices as Map<String, List<ESimDevicesResponse.Device>>
					)
				)
			}
		}
	)

	override fun simSwapTypeScreen(
		simUuid: String, isParentESim: Boolean, isParentNumberESim: Boolean, msisdn: String, reason: String,
		isESimSupported: Boolean, devices: Map<String, List<ESimDevicesResponse.Device>>,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					BrineLorTypeFragment().apply {
						arguments = bundleOf(
							"BrineLorTypeFragment.args_parameters" to BrineLorTypeParams(
								simUuid, reason, isParentESim, isParentNumberESim, msisdn, isESimSupported, devices
							)
						)
					}
				}
			)

	override fun simSwapConfirmationSheet(
		msisdn: String, simUuid: String, esimSelected: Boolean, reason: String, callback: ResponseCallback,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = BrineLorConfirmationFactory(msisdn, simUuid, reason, esimSelected)
			)
		// Registered after the call is created because the listener holds this call.
		resultStore.setResultListener(
			key = "BrineLorConfirmationBottomSheetFragment.key_dialog_result",
			listener = ChoiceResultCallback(callback, result, 0)
		)
		return result
	}

	override fun brineLorConfirmation(
		msisdn: String, simUuid: String, showSimRemovalVideoTip: Boolean, reason: String, callback: ResponseCallback,
	): ApiCall = simSwapConfirmationSheet(msisdn, simUuid, false, reason, callback)

	override fun simSwapShippingScreen(msisdn: String, simOfferId: String, reason: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ConfirmShippingFragment().apply {
						arguments = bundleOf(
							"BrineLorChangeAddressFragment.args_parameters.msisdn" to msisdn,
							"BrineLorChangeAddressFragment.args_parameters.sim_uuid" to simOfferId,
							"BrineLorChangeAddressFragment.args_parameters.reason" to reason
						)
					}
				}
			)

	override fun tariffTabScreen(): FragmentDestination = mainScreen()

	override fun changeAddress(
		currentShippingAddress: AddressParams, listener: (AddressParams) -> Unit,
	): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					brinelor.address.AddressFragment().apply {
						arguments = bundleOf(
							brinelor.address.AddressFragment.ARGS_CURRENT_SHIPPING_ADDRESS to currentShippingAddress
						)
					}
				}
			)
		resultStore.setResultListener(brinelor.address.AddressFragment.RESULT_KEY) { data ->
			listener(data as AddressParams)
		}
		return result
	}

	override fun brineLorSuccess(
		title: String, subTitle: String, buttonText: String, completed: BrineLorEvent.BrineLorCompleted,
	): FragmentDestination = successScreen(title, subTitle, buttonText, completed)

	override fun homeScreen(): FragmentDestination = mainScreen()

	override fun changeTariffScreen(offer: RecyclerOffer, product: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					VeldaNoFragment().apply {
						arguments = bundleOf(
							"VeldaNoFragment.args_parameters.offer" to offer,
							"VeldaNoFragment.args_parameters.product" to product
						)
					}
				}
			)

	override fun sustainabilityScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { SustainabilityContainerFragment() }
			)

	override fun emissionDetailsScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { EmissionDetailsFragment() }
			)

	/**
	 * LoadResultHandler(0) built the screen that the emission details intro leads to; no class of
	 * that name builds screens, so it is the emission details, which the intro showed.
	 */
	override fun emissionDetailsAfterIntroScreen(): FragmentDestination =
		emissionDetailsScreen()

	/** IntroFactory() built the tour; PromoFragmentFactory(0) builds the same screen. */
	override fun sustainabilityIntroScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ PromoFragmentFactory(0)
			)

	override fun emissionDetailsIntroScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ PromoFragmentFactory(3)
			)

	/**
	 * Each step sheet has its own tag: the next one opens from the choice of the one before, which
	 * is still on screen then.
	 */
	override fun showPromo(
		title: String?, description: String?, firstEnabled: Boolean, secondEnabled: Boolean,
		firstValue: Int, secondValue: Int, resultCallback: ResponseCallback?,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				id = "PromoBottomSheetFragment.$title",
				fragmentFactory = PromoBottomSheetFactory(
					title.orEmpty(),
					description,
					firstEnabled,
					secondEnabled,
					firstValue,
					secondValue
				)
			)
		// Registered after the call is created because the listener holds a reference to it; the
		// result arrives under PromoBottomSheetFragment's key.
		resultStore.setResultListener(
			key = "PromoBottomSheetFragment.key_dialog_result",
			listener = SheetResultCallback(resultCallback, result)
		)
		return result
	}

	/**
	 * RemoteFetchHandler's kind 0 built the last sheet of the emission details intro, with its
	 * title and description under the fragment's argument keys; that file stays out of the build.
	 */
	override fun promoFinishSheet(
		title: String, description: String, redirectCallback: ResponseCallback, heightCallback: (Int) -> Unit,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				id = "PromoFinishBottomSheetFragment",
				fragmentFactory = Creator<FragmentFactory, Fragment> {
					PromoFinishBottomSheetFragment().apply {
						arguments = bundleOf(
							"PromoFinishBottomSheetFragment.args_parameters.title" to title,
							"PromoFinishBottomSheetFragment.args_parameters.description" to description,
						)
					}
				}
			)
		resultStore.setResultListener(
			key = "PromoFinishBottomSheetFragment.key_dialog_result_choice",
			listener = { choice -> redirectCallback(result, choice as BottomSheetResult.Choice) }
		)
		resultStore.setResultListener(
			key = "PromoFinishBottomSheetFragment.key_dialog_result_height",
			listener = { height -> heightCallback(height as Int) }
		)
		return result
	}

	override fun portfolioScreen(campaigns: CampaignRequest): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PortfolioFragment().apply {
						arguments = bundleOf("PortfolioFragment.args_parameters.portfolio_data" to campaigns)
					}
				}
			)

	override fun portfolioProjectScreen(billingHistoryRequest: PortfolioProjectData): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PortfolioProjectFragment().apply {
						arguments = bundleOf(
							"PortfolioProjectFragment.args_parameters.portfolio_project_data" to billingHistoryRequest
						)
					}
				}
			)

	/**
	 * BuyAddonsFragmentFactory builds the standalone add-ons screen.
	 */
	override fun buyAddonsScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ BuyAddonsFragmentFactory()
			)

	/**
	 * StartupCallbacks' default kind built this screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun aboutPortfolioScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { AboutPortfolioFragment() }
			)

	override fun usageHistoryScreen(
		category: UsageHistoryTypeItem.UsageHistoryCategory,
		description: String,
		cycle: LocalDate,
	): FragmentDestination =
		// MixedTaskHandler(0, …) built the usage history; that file stays out of the build, so the
		// screen is built here with the same argument key.
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					UsageHistoryFragment().apply {
						arguments = bundleOf(
							"UsageHistoryFragment.args_parameters" to UsageHistoryParameters(category, description, cycle)
						)
					}
				}
			)

	override fun dateRangePicker(
		minDate: LocalDate, maxDate: LocalDate, minimalDate: LocalDate, listener: DatePickerResultListener,
	): ApiCall =
		// The listener travels in the arguments; the sheet calls it with the confirmed selection.
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				DatePickerBottomSheet().apply {
					arguments = bundleOf(
						DatePickerBottomSheet.ARGS_PARAMETERS to DatePickerParameters(minDate, maxDate, minimalDate, listener)
					)
				}
			}
		)

	override fun tariffSimulatorScreen(simUuid: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					TariffSimulatorFragment().apply {
						arguments = bundleOf(TariffSimulatorFragment.ARGS_PARAMETERS to simUuid)
					}
				}
			)

	override fun villageMapScreen(
		latestTransactions: List<VillageProjectsResponse.VillageProjectsItem>,
		fromScheduledEvent: Boolean,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ MapAndRegistrationFactory(
					0,
					latestTransactions,
					fromScheduledEvent
				)
			)

	/**
	 * BottomSheetFunction(0, params, this, resultListener) built this screen and registered the
	 * listener; that creator is not in the tree, so both are done here with the keys the screen
	 * reads and sends (the listener is ResultForwarder's kind 1).
	 */
	override fun villageSubscriptionScreen(
		params: VillageSubscriptionParams, resultListener: (VillageSubscriptionParams) -> Unit,
	): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					VillageSubscriptionInfoFragment().apply {
						arguments = bundleOf(VillageSubscriptionInfoFragment.ARGS_PARAMETERS to params)
					}
				}
			)
		resultStore.setResultListener(
			key = VillageSubscriptionInfoFragment.RESULT_KEY,
			listener = ResultForwarder(1, resultListener)
		)
		return result
	}

	override fun aboutVillageScreen(total: Double, trees: Int, simId: String): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ AboutVillageFragmentFactory(
					total,
					trees,
					simId
				)
			)

	override fun villageActionSheet(
		title: String, description: String?, okButtonText: String?, cancelButtonText: String?,
		needToHideLogo: Boolean, isAlert: Boolean, iconIntRes: Int, simUuid: String?,
		listener: ResponseCallback, additionalInfoText: String?,
	): ApiCall = actionBottomSheet(
		title,
		description,
		/* subtitle = */ additionalInfoText,
		/* positive button = */ okButtonText,
		/* negative button = */ cancelButtonText,
		/* negative button outlined = */ !isAlert,
		/* closing reports NO = */ true,
		/* small top padding = */ needToHideLogo,
		/* accent colour = */ iconIntRes,
		/* id = */ simUuid,
		listener
	)

	/**
	 * Callbacks(1), StartupCallbacks' kind 1, built the add-e-mail screen of an itsme sign-up;
	 * that file stays out of the build, so the screen is built here the same way.
	 */
	override fun addEmailScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { app.registration.email.ValvaTiaFragment() }
			)

	/**
	 * ViewPagerCallback(0, listener) built this sheet; that file stays out of the build, so the
	 * sheet is built here the same way.
	 */
	override fun refurbishedScreen(resultListener: app.sustainability.refurbished.ResultListener?): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				RefurbishedBottomSheetFragment().apply {
					arguments = bundleOf(
						RefurbishedBottomSheetFragment.ARGS_PARAMETERS to RefurbishedBottomSheetParameters(resultListener)
					)
				}
			}
		)

	/**
	 * FragmentFactoryCallback(0, listener) built this sheet; that file stays out of the build, so
	 * the sheet is built here the same way.
	 */
	override fun addWearableSheet(apiListener: ResultListener): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				ZenreNixBottomSheet().apply {
					arguments = bundleOf(ZenreNixBottomSheet.ARGS_PARAMETERS to ZenreNixBottomSheetParameters(apiListener))
				}
			}
		)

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

	/**
	 * StartupCallbacks(2) built the payments screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun paymentsScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { PaymentsMainFragment() }
			)

	override fun payInvoiceScreen(params: PayInvoiceParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PaymentWebFragment().apply {
						arguments = bundleOf(PaymentWebFragment.PARAMETERS_KEY to params)
					}
				}
			)

	/**
	 * ViewPagerCallback(2, params) built the payment result screen; that file stays out of the
	 * build, so the screen is built here the same way.
	 */
	override fun paymentResultScreen(params: PaymentResultParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PaymentResultFragment().apply {
						arguments = bundleOf(PaymentResultFragment.ARGS_PARAMETERS to params)
					}
				}
			)

	/**
	 * The payment method screen, built here with no argument.
	 */
	override fun changePaymentMethodScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { ChangePaymentMethodFragment() }
			)

	override fun ibanScreen(params: IbanFragmentParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					IbanWebViewFragment().apply {
						arguments = bundleOf(IbanWebViewFragment.ARGS_IBAN_PARAMETERS to params)
					}
				}
			)

	override fun settings(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ PromoFragmentFactory(2)
			)

	/**
	 * ActionController(1, request) stood for the SIM info screen; it is built here with its
	 * argument.
	 */
	override fun simInfo(request: PurchaseRequest): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					SimInfoFragment().apply {
						arguments = bundleOf(SimInfoFragment.ARGS_PARAMETERS to request)
					}
				}
			)

	/**
	 * FragmentFactoryCallback(4, params) built the personal data screen of the settings; that file
	 * stays out of the build, so the screen is built here the same way.
	 */
	override fun personalData(params: EditPersonalDataParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					EditPersonalDataFragment().apply {
						arguments = bundleOf("EditPersonalDataFragment.args_parameters" to params)
					}
				}
			)

	override fun addressScreen(addressParams: AddressParams, isBusiness: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ EditAddressFragmentFactory(addressParams, isBusiness)
			)

	override fun settingsScreen(): FragmentDestination = settings()

	override fun passcodeInfoScreen(passcode: String?, isBiometricsEnabled: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ FlaggedFragmentFactory(1, passcode, isBiometricsEnabled)
			)

	override fun accountSettings(email: String, isPasswordExist: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ FlaggedFragmentFactory(0, email, isPasswordExist)
			)

	/**
	 * The change-e-mail screen; the new address comes back through [onResult].
	 */
	override fun changeEmailScreen(onResult: (String) -> Unit, isCurrentNextScreenEnrollment: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ ChangeEmailFragmentFactory(isCurrentNextScreenEnrollment, this, onResult)
			)

	/**
	 * MiscCallbacks(1) built the account-deleted screen; that file stays out of the build, so the
	 * screen is built here the same way.
	 */
	override fun accountDeletedScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { AccountDeletedFragment() }
			)

	/**
	 * DispatchCallback(1, params) built the confirm-e-mail screen; that file stays out of the
	 * build, so the screen is built here the same way.
	 */
	override fun confirmEmailScreen(params: ConfirmEmailParameters): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					ConfirmEmailFragment().apply {
						arguments = bundleOf("ConfirmEmailFragment.args_parameters" to params)
					}
				}
			)

	override fun offersScreen(
		itsMe: Boolean,
		offer: String?,
		product: String?,
		isAdditionalSim: Boolean,
		isEditing: Boolean,
		orderInfo: OrderInfo?,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ AvailableOffersFactory(
					itsMe,
					offer,
					product,
					isAdditionalSim,
					isEditing,
					orderInfo
				)
			)

	override fun offerDetailsScreen(
		offer: RecyclerOffer,
		orderInfo: OrderInfo?,
		isRegisteredViaItsMe: Boolean,
		isAdditionalSim: Boolean,
		isEditing: Boolean,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					OfferDetailsFragment().apply {
						arguments = bundleOf(
							"OfferDetailsFragment.args_parameters" to OfferDetailsParams(
								offer, orderInfo, isRegisteredViaItsMe, isAdditionalSim, isEditing
							)
						)
					}
				}
			)

	/**
	 * LatestTariffFactory(3) built the order summary; that file is not in the sources, so the
	 * screen is built here.
	 */
	override fun orderSummaryScreen(): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> { OrderSummaryFragment() }
			)

	override fun orderListSheet(itsMe: Boolean): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = OrderListSheetFactory(itsMe)
		)

	/**
	 * ActionController(2, params) built the port-in screen; that class is not in the sources, so
	 * the screen is built here, and the port-in data it sends back goes to the listener.
	 */
	override fun portInScreen(params: PortInParameters, listener: (PortInData) -> Unit): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PortInFragment().apply {
						arguments = bundleOf("PortInFragment.args_parameters" to params)
					}
				}
			)
		resultStore.setResultListener("port_in_fragment_result_key") { data ->
			listener(data as PortInData)
		}
		return result
	}

	/**
	 * TariffTypeFactory(3, params) built the eSIM compatibility sheet; that class is not in the
	 * sources, so the sheet is built here. Whether the chosen phone takes an eSIM goes to callback.
	 */
	override fun esimCompatibilitySheet(
		params: EsimCompatibilityParameters,
		callback: (ApiCallWithDefaults, Boolean) -> Unit,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				fragmentFactory = Creator<FragmentFactory, Fragment> {
					EsimCompatibilityBottomSheetFragment().apply {
						arguments = bundleOf("EsimCompatibilityBottomSheetFragment.args_parameters" to params)
					}
				}
			)
		resultStore.setResultListener(EsimCompatibilityBottomSheetFragment.KEY_DIALOG_RESULT, ChoiceOrBooleanCallback(callback, result, 1))
		return result
	}

	override fun finalOrderSummaryScreen(
		isNewUser: Boolean, isPaymentMethodExist: Boolean, isClientReturn: Boolean, orderInfo: OrderInfo,
	): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ FinalOrderSummaryFactory(
					isNewUser,
					isPaymentMethodExist,
					isClientReturn,
					orderInfo
				)
			)

	/**
	 * The first unmet onboarding step of an order: its personal data.
	 */
	override fun personalDataCheckpointScreen(info: OrderInfo, idNumber: Boolean, phoneNumber: String?): FragmentDestination =
		personalDataScreen(info, isEditing = false) {}

	/**
	 * The next onboarding step of an order: its address, where [action] runs once an address
	 * comes back.
	 */
	override fun addressCheckpointScreen(orderInfoUi: OrderInfo, action: (() -> Unit)?): FragmentDestination =
		selectAddress(orderInfoUi, action?.let { onAddress -> { _: AddressParams -> onAddress() } })

	/**
	 * The confirm-e-mail screen, going on with the order when there is one.
	 */
	override fun pendingEmailVerification(orderInfoUi: OrderInfo?): FragmentDestination =
		confirmEmailScreen(ConfirmEmailParameters(orderInfoUi?.let { ConfirmNavigationKey.OrderInfoKey(it) } ?: ConfirmNavigationKey.Completed))

	override fun emailVerification(orderInfoUi: OrderInfo?): FragmentDestination =
		pendingEmailVerification(orderInfoUi)

	/**
	 * A forgotten passcode without a password to fall back on: the customer logs in again.
	 */
	override fun forgottenPasscodeLoginScreen(isInitOldPin: Boolean): FragmentDestination = enterPhoneOrEmail(isInitOldPin)

	/**
	 * A failed payment is retried from the order's final summary.
	 */
	override fun failedPaymentCheckpointScreen(showItsme: Boolean, hasMcc: Boolean, hasComm: Boolean, orderInfo: OrderInfo?): FragmentDestination =
		finalOrderSummaryScreen(showItsme, hasMcc, hasComm, orderInfo!!)

	/**
	 * InfoSheetFactory builds the full-height picker sheet; ItemListSheetFactory the other one.
	 */
	override fun fullHeightPickerSheet(
		title: Int, data: List<PickerItem>, selectedIndex: Int, callback: PickerResultListener,
		infoDialogTitle: String, infoDialogDescription: String, simUuid: String?, infoDialogOkButton: String?,
		style: PickerButtonStyle,
	): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = InfoSheetFactory(
				title, selectedIndex, style, callback, infoDialogTitle, infoDialogDescription, simUuid,
				infoDialogOkButton, data
			)
		)

	override fun pickerSheet(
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

	override fun infoSheet(
		name: String?, customerName: String?, price: String?, contractList: List<*>?,
	): ApiCall = ApiCallWithDefaults.create(
		fragmentFactory = OptionsSheetFactory(
			name,
			customerName,
			price,
			contractList
		)
	)

	override fun accentResultSheet(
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

	override fun bottomSheet(
		title: String, subtitle: String?, description: String?, positiveButton: String?, negativeButton: String?,
		overlaySet: ResponseCallback, preventOutsideClick: Boolean,
	): ApiCall = actionSheet(
		ActionBottomSheetFactory(
			title, description, subtitle, positiveButton, negativeButton, false, false, false, R.color.green
		),
		"ActionBottomSheetFragment",
		!preventOutsideClick,
		overlaySet
	)

	override fun resultSheet(
		title: String, description: String, positiveButton: String?, overlaySet: ResponseCallback,
	): ApiCall = accentResultSheet(title, description, positiveButton, R.color.green, overlaySet)

	override fun confirmationSheet(
		title: String, description: String, positiveButtonText: String, negativeButtonText: String,
		resultCallback: ResponseCallback,
	): ApiCall = actionSheet(
		ActionBottomSheetFactory(
			title, description, null, positiveButtonText, negativeButtonText, true, false, false, R.color.green
		),
		"ActionBottomSheetFragment.confirmation",
		true,
		resultCallback
	)

	/**
	 * The action sheet of [factory] under the tag [id], closed by a tap outside it only when
	 * [cancelable]; its choice goes to [listener]. A sheet opened from the choice of another one
	 * has another tag: the first is still on screen while its choice is handled.
	 */
	private fun actionSheet(
		factory: ActionBottomSheetFactory, id: String, cancelable: Boolean, listener: ResponseCallback,
	): ApiCall {
		val result = ApiCallWithDefaults
			.create(
				id = id,
				fragmentFactory = Creator<FragmentFactory, Fragment> {
					(factory.create(it) as DialogFragment).apply { isCancelable = cancelable }
				}
			)
		resultStore.setResultListener(
			key = "ActionBottomSheetFragment.key_dialog_result",
			listener = ChoiceResultCallback(listener, result, 0)
		)
		return result
	}

	override fun actionBottomSheet(
		title: String, msisdn: String?, operatorCode: String?, detailedCode: String?,
		marketingChannelId: String?, hasConfirmedPassword: Boolean, hasSubscriptionInfo: Boolean,
		isEsimOrder: Boolean, requestCode: Int, destination: String?, resultCallback: ResponseCallback,
	): ApiCall {
		// Built with the destination as its id; a null destination leaves the id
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
			listener = ChoiceOrBooleanCallback(
				resultCallback,
				result,
				0
			)
		)
		return result
	}

	/**
	 * PersonalDataFactory built this screen and registered the listener; that file stays out of
	 * the build, so both are done here the same way.
	 */
	override fun personalDataScreen(
		orderInfo: OrderInfo,
		isEditing: Boolean,
		listener: (PersonalDataParams) -> Unit,
	): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					PersonalDataFragment().apply {
						arguments = Bundle().apply {
							putParcelable("PersonalDataFragment.args_parameters_order_info", orderInfo)
							putBoolean("PersonalDataFragment.args_parameters_is_editing", isEditing)
						}
					}
				}
			)
		resultStore.setResultListener("personal_data_fragment_result_key") { data ->
			listener(data as PersonalDataParams)
		}
		return result
	}

	/**
	 * MultiActionHandler(selectedDate, resultListener) built the birth date picker; that file
	 * stays out of the build, so the dialog is built here the same way.
	 */
	override fun birthDatePicker(selectedDate: Date, resultListener: BirthDateListener): ApiCall =
		ApiCallWithDefaults.create(
			fragmentFactory = Creator<FragmentFactory, Fragment> {
				BirthDatePickerDialog().apply {
					arguments = bundleOf(
						"BirthDatePickerFragmentDialog.args_parameters" to
							BirthDateFragmentParameters(selectedDate, resultListener)
					)
				}
			}
		)

	/**
	 * DispatchCallback(orderInfo) built the address screen; that file stays out of the build, so
	 * the screen is built here the same way. The address screen hands an edited address back under
	 * its result key.
	 */
	override fun selectAddress(orderInfo: OrderInfo, onAddressResult: ((AddressParams) -> Unit)?): FragmentDestination {
		val result = FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					AddressEmailFlowFragment().apply {
						arguments = Bundle().apply { putParcelable("AddressEmailFlowFragment.args_parameters", orderInfo) }
					}
				}
			)
		if (onAddressResult != null) {
			resultStore.setResultListener(AddressEmailFlowFragment.ADDRESS_FRAGMENT_RESULT_KEY) { data ->
				onAddressResult(data as AddressParams)
			}
		}
		return result
	}

	/**
	 * No creator of this screen is left in the sources; it is built with the argument key the
	 * screen reads.
	 */
	override fun checkoutScreen(orderInfo: OrderInfo): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					app.order.confirm.ConfirmShippingFragment().apply {
						arguments = Bundle().apply { putParcelable("ConfirmDetailsFragment.args_parameters", orderInfo) }
					}
				}
			)

	/**
	 * The direct debit screen, opened after the shipping confirmation and, through
	 * directDebitCheckpointScreen, at the payment method checkpoint of the login; it is built with the
	 * argument key the screen reads.
	 */
	override fun directDebitScreen(orderInfo: OrderInfo?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					AutoPaymentFragment().apply {
						arguments = Bundle().apply { putParcelable(AutoPaymentFragment.REQUEST_PARAMETERS, orderInfo) }
					}
				}
			)

	override fun confirmShippingScreen(orderList: List<OrderInfo>, isAdditionalSim: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ FlaggedFragmentFactory(2, orderList, isAdditionalSim)
			)

	/**
	 * androidx.fragment.app.y0_2(2, orderInfo) built the payment method screen; that class is not
	 * in the sources, so the screen is built here with the argument key it reads.
	 */
	override fun orderPaymentMethodScreen(orderInfo: OrderInfo?): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					StripeFragment().apply {
						arguments = bundleOf("StripeFragment.args_parameters" to orderInfo)
					}
				}
			)

	override fun prepaymentScreen(invoiceSecret: String, isEmailVerified: Boolean, orderInfo: OrderInfo): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ PayPrepaymentFragmentFactory(
					invoiceSecret,
					isEmailVerified,
					orderInfo
				)
			)

	override fun orderConfirmedScreen(orderInfo: OrderInfo, isEmailVerified: Boolean): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ OrderConfirmedFactory(
					orderInfo,
					isEmailVerified
				)
			)

	/**
	 * FragmentFactoryCallback(2, params) built the order-is-placed screen; that file stays out of
	 * the build, so the screen is built here the same way.
	 */
	override fun orderPlacedScreen(orderPlacedParams: OrderPlacedParams): FragmentDestination =
		FragmentRouteDestination
			.Destinations
			.of(
				/* fragmentFactory = */ Creator<FragmentFactory, Fragment> {
					OrderIsPlacedFragment().apply {
						arguments = bundleOf(OrderIsPlacedFragment.ARGS_PARAMETERS to orderPlacedParams)
					}
				}
			)
}
