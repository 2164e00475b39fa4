/*
 * Shows the user's settings screen and links its rows and toggles to SettingsViewModel. Taps and
 * toggle changes become events or click handlers. The view model answers in three ways: state
 * messages that updateUI draws, view actions, and effects that navigate or open sheets. Results
 * from other screens come back through router result listeners keyed by string and are turned into
 * view model events. Notification permission is checked again on every resume, after the
 * permission request, and after returning from the system settings screen, so the toggle follows
 * the real system state.
 */
package app.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import analytics.trackScreen
import app.binding.FragmentSettingsBinding
import app.fragments.PasscodeResultListener
import app.cards.ui.AccountSettingsResultListener
import app.settings.SettingsViewModel.SettingsEffect.*
import app.settings.SettingsViewModel.SettingsEvent
import app.settings.SettingsViewModel.SettingsUpdate
import app.types.ActivationSource
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewMessage
import app.ui.ext.DateFormatPreset
import app.ui.ext.format
import be.undo.app.R
import biometric.BiometricPromptCompat
import biometric.BiometricStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import java.util.Locale

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {
    /**
     * The view model is resolved through Koin, and the binding is bound to the fragment's view on
     * first access, so neither is ready before onViewCreated.
     */
    override val viewModel by viewModel<SettingsViewModel>()
    override val binding by viewBinding(FragmentSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each row gets its own listener object holding the fragment, not a lambda, so what a
            // tap does is set by that listener class.
            cvAccountSettings.setOnClickListener(FirstActionClickListener(this@SettingsFragment))
            cvLanguage.setOnClickListener(SecondActionClickListener(this@SettingsFragment))
            cvPersonalData.setOnClickListener(ThirdActionClickListener(this@SettingsFragment))
            cvSim.setOnClickListener(FourthActionClickListener(this@SettingsFragment))
            mtvLogOut.setOnClickListener(FifthActionClickListener(this@SettingsFragment))
            ivBackButton.setOnClickListener { router.navigateBack() }
            // GuardedClickListener is given the binding as well as the fragment, unlike the other
            // row listeners.
            cvPasscode.setOnClickListener(GuardedClickListener(this@with, this@SettingsFragment))
            mtvDeleteAccount.setOnClickListener(DeleteAccountClickListener(this@SettingsFragment))

            // Toggle handlers are attached before any state arrives, so the selections made later
            // in updateUI go through controls that already have listeners.
            tPasscode.setToggleChangedListener(BiometricSwitchHandler(this@SettingsFragment))
            tBiometrics.setToggleChangedListener(BiometricToggleHandler(this@SettingsFragment))
            tNotification.setToggleChangedListener(NotificationPermissionHandler(this@SettingsFragment))
        }
        // Initial data is only requested here. Nothing on screen is filled until a
        // SettingsUpdate.SettingsInfoUpdated message reaches observeViewStates, and updateUI is
        // what makes llContent visible.
        viewModel.handleViewEvent(SettingsEvent.InitUi)
        binding.mtvAppVersion.text = getString(R.string.settings_app_version, "1.1.1")

        // The saved address and the e-mail handed back by account settings update the rows they
        // belong to.
        router.setResultListener("edit_address_fragment_result_key", EditAddressResultListener() { viewModel.handleViewEvent(SettingsEvent.AddressChanged(it)) })
        // The string keys must match the keys the passcode, passcode info and account settings
        // screens publish under, or their results never arrive here.
        router.setResultListener("PasscodeFragment.result_key", PasscodeResultListener { event -> viewModel.handleViewEvent(event) })
        // The untyped result is cast to Bundle. Bundle.getBoolean returns false when "isSuccess"
        // is absent, so a missing flag counts as a failed enable.
        router.setResultListener("PasscodeInfoFragment.result_key") { bundle -> viewModel.handleViewEvent(SettingsEvent.EnablePasscodeByEmailResultReceived((bundle as Bundle).getBoolean("isSuccess"))) }
        router.setResultListener("AccountSettingsFragment.result_key", AccountSettingsResultListener() { viewModel.handleViewEvent(SettingsEvent.EmailChanged(it)) })
    }

    override fun observeViewStates(state: ViewMessage) {
        when (state) {
            is SettingsUpdate.SettingsInfoUpdated -> updateUI(settingsInfo = state.settingsInfo)
        }
    }

    override fun observeViewAction(action: ViewAction) {
        when (action) {
            // Answered by reading the permission directly. When granted, the toggle is switched on
            // and the view model is told notifications are enabled. When not granted, the toggle
            // is only switched off, with no event sent.
            SettingsViewModel.SettingResult.CheckNotificationPermissionInSettingsResult -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    binding.tNotification.selectSecond()
                    viewModel.handleViewEvent(SettingsEvent.NotificationsToggled(isEnabled = true))
                } else {
                    binding.tNotification.selectFirst()
                }
            }
        }
    }

    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            // Logging out makes the registration method screen the new root instead of pushing it
            // on top of settings.
            Logout -> router.newRootScreen(screenList.registrationMethodScreen())
            is ShowConfirmationDialog -> showErrorDialog(subtitle = effect.message, positiveListener = effect.callback)
            // Yes and No are uppercased with Locale.ROOT, so the case mapping does not depend on
            // the device language, for example a Turkish locale's dotted i. The other confirmation
            // sheets below do the same.
            ShowLogoutDialog -> router.showDialog(
                screenList.actionBottomSheet(
                    title = stringProvider.getString(R.string.do_you_realy_want_to_log_out),
                    primaryActionText = stringProvider.getString(R.string.yes).uppercase(Locale.ROOT),
                    availabilityLabel = stringProvider.getString(R.string.no).uppercase(Locale.ROOT),
                    htmlContent = ViewModelEventHandler(this)
                )
            )
            is ShowLanguageSelector -> {
                // The language picker is tracked as its own screen, separate from the settings
                // screen tracked in onResume.
                trackScreen(Screen.SCREEN_SETTINGS_LANG)
                // languageAdapter is lazy, so its listener is created the first time the picker
                // opens and then reused for later openings.
                router.navigate(screenList.pickerSheet(
                    title = R.string.sim_card_language,
                    items = effect.languages,
                    selectedIndex = effect.selectedPosition,
                    listener = languageAdapter
                ))
            }
            is ShowSimInfo -> router.navigate(screenList.simInfo(effect.request))
            is ShowPersonalData -> router.navigate(screenList.personalData(effect.params))
            // Setting a passcode opens the passcode screen marked as started from settings. Its
            // outcome comes back through the PasscodeFragment.result_key listener.
            ShowSetPasscodeScreen -> router.navigate(screenList.passcodeScreen(ActivationSource.CREATE_FROM_SETTINGS))
            ShowDisablePasscodeScreen -> router.showDialog(
                screenList.actionBottomSheet(
                    title = getString(R.string.passcode_info_dialog_title),
                    description = getString(R.string.passcode_info_dialog_description),
                    primaryActionText = stringProvider.getString(R.string.yes).uppercase(Locale.ROOT),
                    availabilityLabel = stringProvider.getString(R.string.no).uppercase(Locale.ROOT),
                    htmlContent = DisableFromSettingsHandler(this)
                )
            )
            is ShowPasscodeInfo -> router.navigate(screenList.passcodeInfoScreen(effect.passcode, effect.isBiometricsEnabled))
            // With a passcode set, turning on biometrics asks in a sheet first. Without one, the
            // next branch shows the system prompt at once.
            ShowSetBiometricsWithPasscodeScreen -> router.showDialog(
                screenList.actionBottomSheet(
                    title = getString(R.string.set_biometrics_with_passcode_dialog_title),
                    primaryActionText = stringProvider.getString(R.string.yes).uppercase(Locale.ROOT),
                    availabilityLabel = stringProvider.getString(R.string.no).uppercase(Locale.ROOT),
                    htmlContent = BiometricsChoiceHandler(this)
                )
            )
            // The host activity must be an AppCompatActivity, otherwise the cast throws
            // ClassCastException.
            ShowSetBiometricsWithoutPasscodeScreen -> BiometricPromptCompat.authenticate(
                activity = requireActivity() as AppCompatActivity,
                title = resources.getString(R.string.app_name),
                negativeText = resources.getString(R.string.pin_code_cancel),
                callback = BiometricAuthCallback(this)
            )
            ShowDisableBiometricsDialog -> router.showDialog(
                screenList.actionBottomSheet(
                    title = getString(R.string.disable_biometrics_dialog_title),
                    primaryActionText = stringProvider.getString(R.string.yes).uppercase(Locale.ROOT),
                    availabilityLabel = stringProvider.getString(R.string.no).uppercase(Locale.ROOT),
                    htmlContent = ToggleChoiceHandler(this)
                )
            )
            is OpenAccountSettings -> router.navigate(screenList.accountSettings(effect.email, effect.isPasswordExist))
            // After a deletion succeeds, the deleted-account screen is navigated to. The
            // account-deleting flow itself starts from DeleteAccountClickListener.
            ShowSuccessAccountDeletingScreen -> router.navigate(screenList.accountDeletedScreen())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from another screen or app both
        // tracks the screen and checks notification permission again.
        trackScreen(Screen.SCREEN_SETTINGS)
        viewModel.handleViewEvent(SettingsEvent.CheckSetupNotificationPermissionInSettings)
    }

    private fun updateUI(settingsInfo: SettingsInfo) {
        binding.run {
            tvTitle.visibility = View.VISIBLE
            mtvLogOut.visibility = View.VISIBLE
            // Personal data and account settings are shown only for a primary user, while delete
            // account is shown only for a secondary user. Each case therefore shows exactly one of
            // these groups.
            cvPersonalData.visibility = if (!settingsInfo.isSecondaryUser) View.VISIBLE else View.GONE
            cvAccountSettings.visibility = if (!settingsInfo.isSecondaryUser) View.VISIBLE else View.GONE
            mtvDeleteAccount.visibility = if (settingsInfo.isSecondaryUser) View.VISIBLE else View.GONE

            mtvPersonalDate.text =
                buildString {
                    append(settingsInfo.firstName).append(' ')
                    append(settingsInfo.lastName)
                    append(" \n").append(settingsInfo.birthDate?.format(DateFormatPreset.DayMonthYearDashes) ?: "")
                }
            mtvAddress.text = settingsInfo.address.formatAddress()
            mtvLanguage.text = settingsInfo.language
            mtvEmail.text = settingsInfo.email
            mtvPhoneNumber.text = settingsInfo.simPhoneNumber
            // A null, empty or whitespace-only PUK hides its line. Otherwise the line gets the
            // formatted text and is made visible again, which matters when an earlier update had
            // hidden it.
            when (settingsInfo.simPUK1.isNullOrBlank()) {
                true -> mtvPUK1.visibility = View.GONE
                false -> {
                    mtvPUK1.text = getString(R.string.sim_info_puk_1_text, settingsInfo.simPUK1)
                    mtvPUK1.visibility = View.VISIBLE
                }
            }
            when (settingsInfo.simPUK2.isNullOrBlank()) {
                true -> mtvPUK2.visibility = View.GONE
                false -> {
                    mtvPUK2.text = getString(R.string.sim_info_puk_2_text, settingsInfo.simPUK2)
                    mtvPUK2.visibility = View.VISIBLE
                }
            }
            mtvPassword.visibility = if (settingsInfo.isPasswordExist) View.VISIBLE else View.GONE
            // The SIM row is hidden only when the phone number is null or empty.
            cvSim.visibility = if (settingsInfo.simPhoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
            mtvNSCE.visibility = if (settingsInfo.nsce != null) View.VISIBLE else View.GONE
            // The text is set only when nsce is non-null. When it becomes null, the line is hidden
            // and keeps its last text.
            settingsInfo.nsce?.let { mtvNSCE.text = getString(R.string.sim_info_nsce_text, it.toString()) }

            tPasscode.disableFirst()
            // A blank or null passcode puts the toggle in its first position. Any other value puts
            // it in the second, the same position used for granted notifications.
            when (settingsInfo.passcode.isNullOrBlank()) {
                true -> tPasscode.selectFirst()
                false -> tPasscode.selectSecond()
            }
            // The biometrics row is made visible on every update before the status check, so a row
            // hidden by an earlier UNAVAILABLE result comes back once the device can authenticate.
            setBiometricsVisible(visible = true)
            tBiometrics.disableFirst()
            val context = requireContext()
            val canAuthenticate = BiometricManager.from(context).canAuthenticate()
            val biometricStatus = when {
                // Any failure other than "none enrolled", such as missing hardware, gives
                // UNAVAILABLE and hides the row. "None enrolled" gives DISABLED: the row stays and
                // the toggle is forced off.
                canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS ->
                    if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) BiometricStatus.UNAVAILABLE else BiometricStatus.DISABLED
                // Below API 28 enrolled fingerprints are checked separately
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P ->
                    if (FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) BiometricStatus.ENABLED else BiometricStatus.DISABLED
                else -> BiometricStatus.ENABLED
            }
            // Only when the device can authenticate does the stored isBiometricsEnabled value
            // choose the toggle position. DISABLED forces it off whatever the stored value is.
            when (biometricStatus) {
                BiometricStatus.ENABLED -> {
                    when (settingsInfo.isBiometricsEnabled) {
                        true -> tBiometrics.selectSecond()
                        false -> tBiometrics.selectFirst()
                    }
                }
                BiometricStatus.DISABLED -> tBiometrics.selectFirst()
                BiometricStatus.UNAVAILABLE -> setBiometricsVisible(visible = false)
            }

            // Here the toggle follows hasPushEnabled from the view model. The permission check
            // driven by onResume can move it afterwards.
            when (settingsInfo.hasPushEnabled) {
                true -> tNotification.selectSecond()
                false -> tNotification.selectFirst()
            }

            llContent.visibility = View.VISIBLE
        }
    }

    private fun setBiometricsVisible(visible: Boolean) {
        binding.run {
            cvBiometrics.visibility = if (visible) View.VISIBLE else View.GONE
            // Hides the separator together with the row so no stray divider stays when biometrics
            // are unavailable.
            vBiometricsSeparator.visibility = if (!visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Registered during fragment construction, as registerForActivityResult requires before the
     * fragment is created. The activity result is ignored: on return the permission is read again
     * and sent as the new notification state.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val hasNotificationPermission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        viewModel.handleViewEvent(
            SettingsEvent.NotificationsToggled(hasNotificationPermission)
        )
    }

    /**
     * The request result is always reported to the view model first. The explanatory sheet below
     * only follows a refusal.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.handleViewEvent(
            viewEvent = SettingsEvent.NotificationsPermissionResultReceived(isGranted = isGranted)
        )
        // A refusal on Android 13 and later is explained in a sheet: while the system still shows
        // its rationale the user can be asked again here, otherwise only the app's system
        // settings can grant it.
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val askAgain = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
            // The sheet's text and handler are chosen by the same askAgain flag:
            // NotificationPermissionHandler2 when the rationale can still be shown,
            // AppSettingsIntentHandler otherwise.
            router.showDialog(
                screenList.actionBottomSheet(
                    title = getString(R.string.notification_permission),
                    cupsPrice = getString(
                        if (askAgain) R.string.notification_permission_is_required
                        else R.string.notification_permission_is_required_from_settings
                    ),
                    primaryActionText = getString(R.string.bottom_sheet_ok_text),
                    availabilityLabel = getString(R.string.bottom_sheet_cancel_text),
                    isRegisteredUser = false,
                    inventoryEnabled = false,
                    htmlContent = if (askAgain) NotificationPermissionHandler2(this) else AppSettingsIntentHandler(this)
                )
            )
        }
    }

    /**
     * Keeps one listener for the picker's selections, holding a reference to this fragment.
     */
    val languageAdapter by lazy { LanguagePositionListener(this@SettingsFragment) }
}
