/*
 * Implements CustomerApi by forwarding each call to the injected CustomerService in a single
 * expression, so results and exceptions reach the caller unchanged. Most methods pass the token
 * and request straight through. Some use a differently named endpoint, and a few build the request
 * themselves or add fixed arguments. Return types are inferred from CustomerService, so changing a
 * service signature changes the override's type, which must still match CustomerApi.
 */
package api

import com.ralrolix.undo.core.models.requests.AcceptAgreementsRequest
import com.ralrolix.undo.core.models.requests.ActivateSimRequest
import com.ralrolix.undo.core.models.requests.AddAddonListRequest
import com.ralrolix.undo.core.models.requests.AllocateESimRequest
import com.ralrolix.undo.core.models.requests.ChangeAddonRequest
import com.ralrolix.undo.core.models.requests.ChangeBusinessCustomerRequest
import com.ralrolix.undo.core.models.requests.ChangeCustomerRequest
import com.ralrolix.undo.core.models.requests.ChangeEmailRequest
import com.ralrolix.undo.core.models.requests.ChangeHasPushEnabled
import com.ralrolix.undo.core.models.requests.ChangeLanguageRequest
import com.ralrolix.undo.core.models.requests.ChangePasswordRequest
import com.ralrolix.undo.core.models.requests.ChangePaymentMethodRequest
import com.ralrolix.undo.core.models.requests.ChargingHistoryRequest
import com.ralrolix.undo.core.models.requests.ChargingRequest
import com.ralrolix.undo.core.models.requests.FirebaseTokenRequest
import com.ralrolix.undo.core.models.requests.RenameOrderedSimRequest
import com.ralrolix.undo.core.models.requests.RenameSimRequest
import com.ralrolix.undo.core.models.requests.StartPayInvoiceRequest
import com.ralrolix.undo.core.models.requests.UpdateDeviceSettingsRequest
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import net.ellazo.CustomerService

/**
 * Pass-through to CustomerService; the invoice list asks for the open invoices, newest first.
 */
class CustomerApiImpl(private val api: CustomerService) : CustomerApi {
    /**
     * The service names these calls updateCharging and uploadChargingHistory; the requests pass
     * through as given.
     */
    override suspend fun sendCharging(token: String, request: ChargingRequest) = api.updateCharging(token, request)
    override suspend fun chargingHistory(token: String, request: ChargingHistoryRequest) = api.uploadChargingHistory(token, request)
    override suspend fun allocateESim(token: String, request: AllocateESimRequest) = api.allocateESim(token, request)
    override suspend fun activateSim(token: String, request: ActivateSimRequest) = api.activateSim(token, request)
    override suspend fun renameOrderedSim(token: String, request: RenameOrderedSimRequest) = api.renameOrderedSim(token, request)
    /**
     * Maps to getSession and sends only the existing token, with no credentials.
     */
    override suspend fun login(token: String) = api.getSession(token)
    override suspend fun deleteAccount(token: String) = api.deleteCustomer(token)
    /**
     * Maps to forcePrepaid with only the token and no request body.
     */
    override suspend fun checkPrepaymentStatus(token: String) = api.forcePrepaid(token)
    /**
     * Always sends 0 as setupPayment's second argument; callers of getPaymentSecret cannot choose
     * it.
     */
    override suspend fun getPaymentSecret(token: String) = api.setupPayment(token, 0)
    override suspend fun updateBusinessCustomer(token: String, request: ChangeBusinessCustomerRequest) = api.changeToBusiness(token, request)
    override suspend fun updateCustomer(token: String, request: ChangeCustomerRequest) = api.changePersonal(token, request)
    override suspend fun changePassword(token: String, request: ChangePasswordRequest) = api.changePassword(token, request)
    override suspend fun changeEmail(token: String, request: ChangeEmailRequest) = api.changeEmail(token, request)
    override suspend fun resendEmail(token: String) = api.resendEmailVerification(token)
    override suspend fun renameSim(token: String, request: RenameSimRequest) = api.renameSim(token, request)
    /**
     * Activation and deactivation pass the same ChangeAddonRequest and differ only in the
     * endpoint: addAddon here, removeAddon below.
     */
    override suspend fun activateAddon(token: String, request: ChangeAddonRequest) = api.addAddon(token, request)
    override suspend fun addAddonList(token: String, request: AddAddonListRequest) = api.addAddonList(token, request)
    override suspend fun deactivateAddon(token: String, request: ChangeAddonRequest) = api.removeAddon(token, request)
    /**
     * Wraps the raw Firebase token string in a FirebaseTokenRequest for changeFirebaseToken; the
     * session token travels separately.
     */
    override suspend fun validateToken(token: String, firebaseToken: String) = api.changeFirebaseToken(token, FirebaseTokenRequest(firebaseToken))
    /**
     * Sends only language.textName, wrapped in a ChangeLanguageRequest.
     */
    override suspend fun setLanguage(token: String, language: LanguagesResponse.NameType) =
        api.changeLanguage(token, ChangeLanguageRequest(language.textName))
    override suspend fun changeHasPushEnabled(token: String, request: ChangeHasPushEnabled) = api.updatePushEnabled(token, request)
    /**
     * Uses the same "createdDate" and "desc" sort arguments as the paid list below; the trailing
     * true is the only extra argument.
     */
    override suspend fun getInvoiceList(token: String) = api.getInvoiceList(token, "createdDate", "desc", true)
    override suspend fun getPaidInvoiceList(token: String) = api.getPaidInvoices(token, "createdDate", "desc")
    override suspend fun startPayInvoice(token: String, request: StartPayInvoiceRequest) = api.payInvoice(token, request)
    override suspend fun acceptAgreements(token: String, request: AcceptAgreementsRequest) = api.acceptAgreements(token, request)
    /**
     * The prepayment variant goes to acceptAgreementsV2 with the unchanged request.
     */
    override suspend fun acceptAgreementsWithPrepayment(token: String, request: AcceptAgreementsRequest) = api.acceptAgreementsV2(token, request)
    override suspend fun updateDeviceSettings(token: String, request: UpdateDeviceSettingsRequest) = api.updateDeviceSettings(token, request)
    override suspend fun changePaymentMethod(token: String, request: ChangePaymentMethodRequest) = api.changePaymentMethod(token, request)
    override suspend fun getWearablesList(token: String) = api.getWearables(token)
}
