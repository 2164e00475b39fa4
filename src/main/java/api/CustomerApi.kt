/*
 * Declares the suspend calls a signed-in customer makes, covering profile and account changes,
 * SIMs, add-ons, invoices, agreements and device settings, so callers must run them in a
 * coroutine. Most methods also take a request model, and those whose reply carries no data of its
 * own return the shared BaseResponse. CustomerApiImpl implements it by forwarding to
 * CustomerService, sometimes under another endpoint name or with fixed extra arguments.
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
import com.ralrolix.undo.core.models.requests.ChangePasswordRequest
import com.ralrolix.undo.core.models.requests.ChangePaymentMethodRequest
import com.ralrolix.undo.core.models.requests.ChargingHistoryRequest
import com.ralrolix.undo.core.models.requests.ChargingRequest
import com.ralrolix.undo.core.models.requests.RenameOrderedSimRequest
import com.ralrolix.undo.core.models.requests.RenameSimRequest
import com.ralrolix.undo.core.models.requests.StartPayInvoiceRequest
import com.ralrolix.undo.core.models.requests.UpdateDeviceSettingsRequest
import com.ralrolix.undo.core.models.responses.AcceptAgreementsResponse
import com.ralrolix.undo.core.models.responses.AllocateESimResponse
import com.ralrolix.undo.core.models.responses.ChangeEmailResponse
import com.ralrolix.undo.core.models.responses.InvoiceListResponse
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.PaymentSecretKeyResponse
import com.ralrolix.undo.core.models.responses.ResendEmailResponse
import com.ralrolix.undo.core.models.responses.StartPayInvoiceResponse
import com.ralrolix.undo.core.models.responses.WearablesListResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse

/**
 * The customer's own data, device, SIMs, add-ons, invoices and agreements (CustomerService), one
 * member per endpoint. Every call sends the session token.
 */
interface CustomerApi {
    suspend fun sendCharging(token: String, request: ChargingRequest): BaseResponse
    suspend fun chargingHistory(token: String, request: ChargingHistoryRequest): BaseResponse
    /**
     * The only SIM call here with its own reply type; activateSim and both rename calls reply with
     * BaseResponse.
     */
    suspend fun allocateESim(token: String, request: AllocateESimRequest): AllocateESimResponse
    suspend fun activateSim(token: String, request: ActivateSimRequest): BaseResponse
    suspend fun renameOrderedSim(token: String, request: RenameOrderedSimRequest): BaseResponse

    /** The customer's session: customer, device, products and orders (GET /api/customer/session). */
    suspend fun login(token: String): LoginResponse
    suspend fun deleteAccount(token: String): BaseResponse
    suspend fun checkPrepaymentStatus(token: String): BaseResponse
    /**
     * Takes no request model, so callers cannot pass payment parameters; the implementation
     * supplies a fixed second argument.
     */
    suspend fun getPaymentSecret(token: String): PaymentSecretKeyResponse
    suspend fun updateBusinessCustomer(token: String, request: ChangeBusinessCustomerRequest): BaseResponse
    suspend fun updateCustomer(token: String, request: ChangeCustomerRequest): BaseResponse
    suspend fun changePassword(token: String, request: ChangePasswordRequest): BaseResponse
    suspend fun changeEmail(token: String, request: ChangeEmailRequest): ChangeEmailResponse
    suspend fun resendEmail(token: String): ResendEmailResponse
    suspend fun renameSim(token: String, request: RenameSimRequest): BaseResponse
    /**
     * activateAddon and deactivateAddon share ChangeAddonRequest; only the endpoint chosen by the
     * implementation tells them apart.
     */
    suspend fun activateAddon(token: String, request: ChangeAddonRequest): BaseResponse
    suspend fun addAddonList(token: String, request: AddAddonListRequest): BaseResponse
    suspend fun deactivateAddon(token: String, request: ChangeAddonRequest): BaseResponse
    /**
     * Unlike the calls around it, the second argument is a raw Firebase token String rather than a
     * request model; the implementation builds the request.
     */
    suspend fun validateToken(token: String, firebaseToken: String): BaseResponse
    /**
     * Takes the LanguagesResponse.NameType entry itself, so callers pass an enum value rather than
     * a language string.
     */
    suspend fun setLanguage(token: String, language: LanguagesResponse.NameType): BaseResponse
    suspend fun changeHasPushEnabled(token: String, request: ChangeHasPushEnabled): BaseResponse
    /**
     * Has the same reply type as getPaidInvoiceList; only the query arguments in the
     * implementation tell the two lists apart.
     */
    suspend fun getInvoiceList(token: String): InvoiceListResponse
    suspend fun getPaidInvoiceList(token: String): InvoiceListResponse
    suspend fun startPayInvoice(token: String, request: StartPayInvoiceRequest): StartPayInvoiceResponse
    suspend fun acceptAgreements(token: String, request: AcceptAgreementsRequest): BaseResponse
    /**
     * Takes the same request as acceptAgreements, but replies with AcceptAgreementsResponse
     * instead of the bare BaseResponse.
     */
    suspend fun acceptAgreementsWithPrepayment(token: String, request: AcceptAgreementsRequest): AcceptAgreementsResponse
    suspend fun updateDeviceSettings(token: String, request: UpdateDeviceSettingsRequest): BaseResponse
    suspend fun changePaymentMethod(token: String, request: ChangePaymentMethodRequest): BaseResponse
    suspend fun getWearablesList(token: String): WearablesListResponse
}
