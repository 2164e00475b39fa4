/*
 * Holds the settings screen's state and turns its events into use case runs and one-off screen
 * effects. handleViewEvent is the single entry point: it reads the cached settingsInfo, starts use
 * cases in viewModelScope with handler objects as their result callbacks, and emits SettingsEffect
 * values for screens and dialogs. New settings are stored and posted as a SettingsInfoUpdated
 * message by updateSettingsInfo. Given an AppError, a ChangeLanguageErrorHandler shows a dialog
 * whose ChangeLanguageCallback reruns the same language change, so a failed change can be retried
 * any number of times.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.address.AddressParams
import app.personal.EditPersonalDataParams
import app.personaldata.PersonalDataParams
import app.picker.PickerItem
import app.settings.SettingsViewModel.SettingsEffect.*
import app.settings.SettingsViewModel.SettingsEvent.*
import app.sim.PurchaseRequest
import app.ui.base.BaseViewModel
import domain.AppError
import app.usecases.common.CartRepository
import app.usecases.common.SetLanguageParam
import app.usecases.common.SetLanguageUseCase
import app.usecases.customer.ChangeHasPushEnabledParams
import app.usecases.customer.ChangeHasPushEnabledUseCase
import app.usecases.customer.DeleteAccountUseCase
import be.undo.app.R
import domain.biometrics.SetBiometryParams
import domain.biometrics.SetBiometryUseCase
import passcode2.PasscodeResult
import settings.usecase.GetSettingsInfoUseCase

class SettingsViewModel(
  val scope: GetSettingsInfoUseCase,
  val logoutUseCase: CartRepository,
  val changeLanguageUseCase: SetLanguageUseCase,
  val setNotificationsUseCase: ChangeHasPushEnabledUseCase,
  val passcodeUseCase: SetBiometryUseCase,
  val deleteAccountUseCase: DeleteAccountUseCase
) : BaseViewModel() {
  /**
   * Null until updateSettingsInfo stores a value; while null, the branches wrapped in let do
   * nothing and the others fall back to false or empty strings.
   */
  var settingsInfo: SettingsInfo? = null
  /**
   * Set by StartSetupNotificationPermissionInSettings and cleared once the check result is posted,
   * so the result is posted only after a matching start.
   */
  var notificationSetupPending = false

  init {
    // Loading starts before the first settings request; unlike later calls, it is not full screen.
    showLoading(fullScreen = false)
    scope.run(viewModelScope, null, SettingsUpdater(this))
  }

  /**
   * Sent through postAction rather than as an effect or a message.
   */
  sealed class SettingResult : ViewAction {
    data object CheckNotificationPermissionInSettingsResult : SettingResult()
  }

  fun handleViewEvent(viewEvent: ViewEvent) {
    // A when without a subject: the first matching branch runs, and an event that matches none is
    // ignored because there is no else.
    when {
      viewEvent is InitUi -> {
        // Re-posts the cached info; before the first info arrives this does nothing.
        settingsInfo?.let { updateSettingsInfo(it) }
      }
      viewEvent is SimInfoClicked -> {
        settingsInfo?.let {
          emitViewEffect(
            ShowSimInfo(
              PurchaseRequest(
                simPhoneNumber = it.simPhoneNumber ?: "",
                puk1 = it.simPUK1,
                puk2 = it.simPUK2,
                nsce = it.nsce
              )
            )
          )
        }
      }
      viewEvent is LogoutClicked -> {
        emitViewEffect(ShowLogoutDialog)
      }
      viewEvent is PersonalDataClick -> {
        // A null settingsInfo drops the click, so no screen opens.
        settingsInfo?.let {
          emitViewEffect(
            ShowPersonalData(
              EditPersonalDataParams(
                PersonalDataParams(it.firstName, it.lastName, it.birthDate),
                addressParams = it.address,
                isBusiness = it.isBusiness
              )
            )
          )
        }
      }
      viewEvent is AddressChanged -> {
        // Only the address is replaced in a copy, and the new info is stored and posted again; if
        // no info is cached, the change is lost.
        settingsInfo?.let { updateSettingsInfo(it.copy(address = viewEvent.addressParams)) }
      }
      viewEvent is EmailChanged -> {
        settingsInfo?.let { updateSettingsInfo(it.copy(email = viewEvent.email)) }
      }
      viewEvent is PasscodeToggled -> {
        if (viewEvent.isEnabled) {
          emitViewEffect(ShowSetPasscodeScreen)
        } else {
          emitViewEffect(ShowDisablePasscodeScreen)
        }
      }
      viewEvent is PasscodeResultReceived -> {
        // passcode and isBiometricsEnabled are read from the PasscodeResult; the use case gets
        // only the biometrics flag, while the passcode goes to SettingsInfoUpdater.
        with(viewEvent.passcodeResult) {
          passcodeUseCase.run(
            viewModelScope,
            SetBiometryParams(isBiometricsEnabled),
            SettingsInfoUpdater(this@SettingsViewModel, passcode, isBiometricsEnabled)
          )
        }
      }
      viewEvent is ChangeLanguageClick -> {
        settingsInfo?.let {
          // An empty language list shows no selector.
          if (it.languages.isNotEmpty()) {
            emitViewEffect(
              ShowLanguageSelector(
                it.languages,
                it.selectedLanguagePosition
              )
            )
          }
        }
      }
      viewEvent is LanguageSelected -> {
        // The index comes from the selector, so it refers to the cached languages list; with no
        // cached info, both values fall back to empty strings and the use case still runs.
        val name = settingsInfo?.languages?.get(viewEvent.index)?.uuid.orEmpty()
        val value = settingsInfo?.languages?.get(viewEvent.index)?.text.orEmpty()
        changeLanguageUseCase.run(
          viewModelScope,
          SetLanguageParam(name),
          ConfirmDialogHandler(this, name, value, viewEvent.index)
        )
      }
      viewEvent is LogoutConfirmed -> {
        // Uses showLoading's default arguments, unlike init's fullScreen = false.
        showLoading()
        logoutUseCase.run(viewModelScope, null, LogoutRequestHandler(this))
      }
      viewEvent is PasscodeInfoClicked -> {
        emitViewEffect(
          ShowPasscodeInfo(
            settingsInfo?.passcode,
            settingsInfo?.isBiometricsEnabled ?: false
          )
        )
      }
      viewEvent is BiometricsClicked -> {
        // Enabling biometrics without a stored passcode requires setting one first
        emitViewEffect(
          when {
            // Example: enabled with passcode null or "  " gives
            // ShowSetBiometricsWithPasscodeScreen; enabled with "1234" gives
            // ShowSetBiometricsWithoutPasscodeScreen; any disable gives
            // ShowDisableBiometricsDialog.
            viewEvent.isEnabled &&
                settingsInfo?.passcode.isNullOrBlank() -> ShowSetBiometricsWithPasscodeScreen
            viewEvent.isEnabled &&
                !settingsInfo?.passcode.isNullOrBlank() -> ShowSetBiometricsWithoutPasscodeScreen
            viewEvent.isEnabled.not() -> ShowDisableBiometricsDialog
            else -> ShowDisableBiometricsDialog
          }
        )
      }
      viewEvent is BiometricsSwitched -> {
        // Keeps the cached passcode and passes only the new biometrics flag.
        passcodeUseCase.run(
          viewModelScope,
          SetBiometryParams(viewEvent.isEnabled),
          SettingsInfoUpdater(
            this,
            settingsInfo?.passcode,
            viewEvent.isEnabled
          )
        )
      }
      viewEvent is AccountSettingsClicked -> {
        // Without cached info, the screen gets an empty email and isPasswordExist false.
        emitViewEffect(
          OpenAccountSettings(
            settingsInfo?.email.orEmpty(),
            settingsInfo?.isPasswordExist ?: false
          )
        )
      }
      viewEvent is NotificationsToggled -> {
        // Toggling and a granted permission both go through updateNotifications; a refusal never
        // reaches it.
        updateNotifications(viewEvent.isEnabled)
      }
      // A granted permission turns the notifications on; a refusal is answered by the screen.
      viewEvent is NotificationsPermissionResultReceived -> {
        if (viewEvent.isGranted) updateNotifications(true)
      }
      // A passcode changed from its info screen is read again with the rest of the settings.
      viewEvent is EnablePasscodeByEmailResultReceived -> {
        // A failed result does nothing, and unlike init no loading is shown before this reload.
        if (viewEvent.isSuccess) scope.run(viewModelScope, null, SettingsUpdater(this))
      }
      viewEvent is OnDeleteAccountClicked -> {
        showLoading()
        // Loading is shown before the request starts.
        deleteAccountUseCase.run(viewModelScope, null, AccountActionResultHandler(this))
      }
      viewEvent is StartSetupNotificationPermissionInSettings -> {
        notificationSetupPending = true
      }
      // Only reported once after returning from the system notification settings
      viewEvent is CheckSetupNotificationPermissionInSettings && notificationSetupPending -> {
        // The action is posted before the flag is cleared; a second check with no new start posts
        // nothing.
        postAction(SettingResult.CheckNotificationPermissionInSettingsResult)
        notificationSetupPending = false
      }
    }
  }

  /**
   * Storing before posting means any event handled after the message reads the same info the
   * screen received.
   */
  fun updateSettingsInfo(settingsInfo: SettingsInfo) {
    this.settingsInfo = settingsInfo
    postMessage(SettingsUpdate.SettingsInfoUpdated(settingsInfo))
  }

  /**
   * The result is folded: a left value goes to ErrorWithRetryHandler and a right value to
   * ReauthFailedHandler, both built with the requested enable flag.
   */
  fun updateNotifications(enable: Boolean) =
    setNotificationsUseCase.run(
      viewModelScope,
      ChangeHasPushEnabledParams(enable)
    ) {
      it.fold(
        ifLeft = ErrorWithRetryHandler(this, enable),
        ifRight = ReauthFailedHandler(this, enable)
      )
    }

  companion object {

    /**
     * Declared as an extension in the companion so ChangeLanguageErrorHandler can import it; only
     * ApiError is logged and gets the home reminder error string, every other error gets the
     * default text.
     */
    fun SettingsViewModel.errorMessage(error: AppError): String {
      return when (error) {
        is AppError.ApiError -> {
          logError(error)
          strings.getString(R.string.home_reminder_error_text)
        }
        else -> strings.getString(R.string.default_error_text)
      }
    }
  }

  /**
   * Every event below has a branch in handleViewEvent; events with a payload are plain classes,
   * the rest data objects.
   */
  sealed class SettingsEvent : ViewEvent {
    data object SimInfoClicked : SettingsEvent()
    data object LogoutClicked : SettingsEvent()
    data object LogoutConfirmed : SettingsEvent()
    data object PersonalDataClick : SettingsEvent()
    class AddressChanged(val addressParams: AddressParams) : SettingsEvent()
    class EmailChanged(val email: String) : SettingsEvent()
    data object InitUi : SettingsEvent()
    class PasscodeToggled(val isEnabled: Boolean) : SettingsEvent()
    class PasscodeResultReceived(val passcodeResult: PasscodeResult) : SettingsEvent()
    data object ChangeLanguageClick : SettingsEvent()
    class LanguageSelected(val index: Int) : SettingsEvent()
    data object PasscodeInfoClicked : SettingsEvent()
    class BiometricsClicked(val isEnabled: Boolean) : SettingsEvent()
    class BiometricsSwitched(val isEnabled: Boolean) : SettingsEvent()
    data object AccountSettingsClicked : SettingsEvent()
    class NotificationsToggled(val isEnabled: Boolean) : SettingsEvent()
    class NotificationsPermissionResultReceived(val isGranted: Boolean) : SettingsEvent()
    class EnablePasscodeByEmailResultReceived(val isSuccess: Boolean) : SettingsEvent()
    data object OnDeleteAccountClicked : SettingsEvent()
    data object StartSetupNotificationPermissionInSettings : SettingsEvent()
    data object CheckSetupNotificationPermissionInSettings : SettingsEvent()
  }

  /**
   * One-off instructions to the screen, sent with emitViewEffect.
   */
  sealed class SettingsEffect : ViewEffect {
    data object ShowLogoutDialog : SettingsEffect()
    data object Logout : SettingsEffect()
    data object ShowSuccessAccountDeletingScreen : SettingsEffect()

    class ShowPersonalData(
      val params: EditPersonalDataParams
    ) : SettingsEffect()

    class ShowSimInfo(
      val request: PurchaseRequest
    ) : SettingsEffect()

    /**
     * selectedPosition comes from settingsInfo.selectedLanguagePosition, and a LanguageSelected
     * index refers to the same list.
     */
    class ShowLanguageSelector(
      val languages: List<PickerItem>,
      val selectedPosition: Int
    ) : SettingsEffect()

    /**
     * passcode is null when no info is cached or none is stored, and isBiometricsEnabled then
     * defaults to false.
     */
    class ShowPasscodeInfo(
      val passcode: String?,
      val isBiometricsEnabled: Boolean
    ) : SettingsEffect()

    data object ShowDisablePasscodeScreen : SettingsEffect()
    data object ShowSetPasscodeScreen : SettingsEffect()
    data object ShowDisableBiometricsDialog : SettingsEffect()
    data object ShowSetBiometricsWithoutPasscodeScreen : SettingsEffect()
    data object ShowSetBiometricsWithPasscodeScreen : SettingsEffect()
    class OpenAccountSettings(
      val email: String,
      val isPasswordExist: Boolean
    ) : SettingsEffect()
    /**
     * callback runs on confirmation; for language changes it is a ChangeLanguageCallback that
     * repeats the request.
     */
    class ShowConfirmationDialog(val message: String, val callback: () -> Unit) : SettingsEffect()
  }

  /**
   * Posted through postMessage by updateSettingsInfo, carrying the whole info rather than a
   * change.
   */
  sealed class SettingsUpdate : ViewMessage {
    class SettingsInfoUpdated(val settingsInfo: SettingsInfo) : SettingsUpdate()
  }
}
