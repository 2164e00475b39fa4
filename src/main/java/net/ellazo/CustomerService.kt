package net.ellazo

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
import com.ralrolix.undo.core.models.responses.AcceptAgreementsResponse
import com.ralrolix.undo.core.models.responses.AllocateESimResponse
import com.ralrolix.undo.core.models.responses.ChangeEmailResponse
import com.ralrolix.undo.core.models.responses.InvoiceListResponse
import com.ralrolix.undo.core.models.responses.LoginResponse
import com.ralrolix.undo.core.models.responses.PaymentSecretKeyResponse
import com.ralrolix.undo.core.models.responses.ResendEmailResponse
import com.ralrolix.undo.core.models.responses.StartPayInvoiceResponse
import com.ralrolix.undo.core.models.responses.WearablesListResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * A service interface for customer-related operations.
 */
interface CustomerService {

    // Charging
    /**
     * Sends a charging update.
     *
     * @param token The session token for authentication.
     * @param request The request containing the charging data.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/green/battery/update")
    suspend fun updateCharging(
        @i_2("x-session-token") token: String,
        @a_2 request: ChargingRequest
    ): BaseResponse

    /**
     * Uploads charging history.
     *
     * @param token The session token for authentication.
     * @param request The request containing the charging history data.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/green/battery/history/upload")
    suspend fun uploadChargingHistory(
        @i_2("x-session-token") token: String,
        @a_2 request: ChargingHistoryRequest
    ): BaseResponse

    // Order Management
    @o_2("/api/order/product/allocate")
    suspend fun allocateESim(
        @i_2("x-session-token") token: String,
        @a_2 request: AllocateESimRequest
    ): AllocateESimResponse

    /**
     * Activates an ordered SIM; only the session header and the request body are sent.
     */
    @o_2("/api/order/product/activation")
    suspend fun activateSim(
        @i_2("x-session-token") token: String,
        @a_2 request: ActivateSimRequest
    ): BaseResponse

    /**
     * Renames a SIM while it is still an order, unlike renameSim, which acts on a customer
     * product.
     */
    @o_2("/api/order/product/rename")
    suspend fun renameOrderedSim(
        @i_2("x-session-token") token: String,
        @a_2 request: RenameOrderedSimRequest
    ): BaseResponse

    // Customer Session
    /**
     * Gets the customer session.
     *
     * @param token The session token for authentication.
     * @return A LoginResponse containing the session information.
     */
    @f_2("/api/customer/session")
    suspend fun getSession(
        @i_2("x-session-token") token: String
    ): LoginResponse

    // Customer Management
    /**
     * Deletes a customer.
     *
     * @param token The session token for authentication.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/delete")
    suspend fun deleteCustomer(
        @i_2("x-session-token") token: String
    ): BaseResponse

    /**
     * Posts with no body; the session token alone identifies the customer.
     */
    @o_2("/api/customer/prepaid/force")
    suspend fun forcePrepaid(
        @i_2("x-session-token") token: String
    ): BaseResponse

    /**
     * Sets up a payment method for a customer.
     *
     * @param token The session token for authentication.
     * @param test The value sent as the test query parameter.
     * @return A PaymentSecretKeyResponse containing the payment secret key.
     */
    @o_2("/api/customer/payment/setup")
    suspend fun setupPayment(
        @i_2("x-session-token") token: String,
        @t_2("test") test: Int
    ): PaymentSecretKeyResponse

    /**
     * Switches the account to a business customer using the details in the request.
     */
    @o_2("/api/customer/change/business")
    suspend fun changeToBusiness(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeBusinessCustomerRequest
    ): BaseResponse

    /**
     * Changes the customer's personal information.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new personal information.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/change/personal")
    suspend fun changePersonal(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeCustomerRequest
    ): BaseResponse

    /**
     * Changes the customer's password.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new password.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/password/change")
    suspend fun changePassword(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangePasswordRequest
    ): BaseResponse

    /**
     * Changes the customer's email address.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new email address.
     * @return A ChangeEmailResponse indicating the result of the operation.
     */
    @o_2("/api/customer/email/change")
    suspend fun changeEmail(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeEmailRequest
    ): ChangeEmailResponse

    /**
     * Resends the email verification link.
     *
     * @param token The session token for authentication.
     * @return A ResendEmailResponse indicating the result of the operation.
     */
    @o_2("/api/customer/email/verify/resend")
    suspend fun resendEmailVerification(
        @i_2("x-session-token") token: String
    ): ResendEmailResponse

    // SIM Management
    /**
     * Renames a customer product.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new name of the product.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/product/rename")
    suspend fun renameSim(
        @i_2("x-session-token") token: String,
        @a_2 request: RenameSimRequest
    ): BaseResponse

    // Addons
    /**
     * Adds an addon to a customer product.
     *
     * @param token The session token for authentication.
     * @param request The request containing the addon information.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/product/addon/add")
    suspend fun addAddon(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeAddonRequest
    ): BaseResponse

    /**
     * Adds a list of addons to a customer product.
     *
     * @param token The session token for authentication.
     * @param request The request containing the list of addons to add.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/product/addon/add/list")
    suspend fun addAddonList(
        @i_2("x-session-token") token: String,
        @a_2 request: AddAddonListRequest
    ): BaseResponse

    /**
     * Removes an addon from a customer product.
     *
     * @param token The session token for authentication.
     * @param request The request containing the addon information to remove.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/product/addon/remove")
    suspend fun removeAddon(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeAddonRequest
    ): BaseResponse

    // Notifications and language
    /**
     * Changes the Firebase token.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new Firebase token.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/change/firebase")
    suspend fun changeFirebaseToken(
        @i_2("x-session-token") token: String,
        @a_2 request: FirebaseTokenRequest
    ): BaseResponse

    /**
     * Changes the language.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new language.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/language/change")
    suspend fun changeLanguage(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeLanguageRequest
    ): BaseResponse

    /**
     * Updates the push notification setting.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new push notification setting.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/device/update/has_push_enabled")
    suspend fun updatePushEnabled(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeHasPushEnabled
    ): BaseResponse

    // Invoices
    /**
     * Gets a list of invoices.
     *
     * @param token The session token for authentication.
     * @param sortBy The field to sort by.
     * @param sortType The sort type.
     * @param onlyNoPaid Whether to only get unpaid invoices.
     * @return An InvoiceListResponse containing the list of invoices.
     */
    @f_2("/api/customer/invoice/list")
    suspend fun getInvoiceList(
        @i_2("x-session-token") token: String,
        @t_2("sort_by") sortBy: String,
        @t_2("sort_type") sortType: String,
        @t_2("only_no_paid") onlyNoPaid: Boolean
    ): InvoiceListResponse

    /**
     * Gets a list of paid invoices.
     *
     * @param token The session token for authentication.
     * @param sortBy The field to sort by.
     * @param sortType The sort type.
     * @return An InvoiceListResponse containing the list of paid invoices.
     */
    @f_2("/api/customer/invoice/paid")
    suspend fun getPaidInvoices(
        @i_2("x-session-token") token: String,
        @t_2("sort_by") sortBy: String,
        @t_2("sort_type") sortType: String
    ): InvoiceListResponse

    /**
     * Pays an invoice.
     *
     * @param token The session token for authentication.
     * @param request The request containing the invoice information.
     * @return A StartPayInvoiceResponse indicating the result of the operation.
     */
    @o_2("/api/customer/invoice/pay")
    suspend fun payInvoice(
        @i_2("x-session-token") token: String,
        @a_2 request: StartPayInvoiceRequest
    ): StartPayInvoiceResponse

    // Agreements
    /**
     * Accepts a list of agreements.
     *
     * @param token The session token for authentication.
     * @param request The request containing the list of agreements to accept.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/customer/accept")
    suspend fun acceptAgreements(
        @i_2("x-session-token") token: String,
        @a_2 request: AcceptAgreementsRequest
    ): BaseResponse

    /**
     * Accepts a list of agreements with version 2.
     *
     * @param token The session token for authentication.
     * @param request The request containing the list of agreements to accept.
     * @return An AcceptAgreementsResponse indicating the result of the operation.
     */
    @o_2("/api/v2/customer/accept")
    suspend fun acceptAgreementsV2(
        @i_2("x-session-token") token: String,
        @a_2 request: AcceptAgreementsRequest
    ): AcceptAgreementsResponse

    // Device
    /**
     * Updates the device settings.
     *
     * @param token The session token for authentication.
     * @param request The request containing the new device settings.
     * @return A BaseResponse indicating the result of the operation.
     */
    @o_2("/api/device/update/install")
    suspend fun updateDeviceSettings(
        @i_2("x-session-token") token: String,
        @a_2 request: UpdateDeviceSettingsRequest
    ): BaseResponse

    // Payment
    @o_2("/api/customer/payment/method")
    suspend fun changePaymentMethod(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangePaymentMethodRequest
    ): BaseResponse

    // Wearables
    @f_2("/api/customer/wearable/list")
    suspend fun getWearables(
        @i_2("x-session-token") token: String
    ): WearablesListResponse
}
