/*
 * Models a customer's onboarding checkpoints as a sealed hierarchy with a business and a personal
 * variant. Both variants share five flags that the base declares abstract and that each variant
 * overrides through its constructor, so a when over the two subclasses is exhaustive. The business
 * variant adds company data and derives a completion flag from all its flags. The personal variant
 * instead adds order payment states, order info and account origin flags.
 */
package app.usecases.customer

import order.model.OrderInfo

sealed class CustomerCheckpoints constructor(
    hasSimCard: Boolean,
    isEmailVerified: Boolean,
    isShippingAddressExist: Boolean,
    isPaymentMethodExist: Boolean,
    isCustomerAgreementAccepted: Boolean,
) {

    /**
     * Each subclass supplies these values through its own constructor properties, and that is
     * where they are stored.
     */
    abstract val hasSimCard: Boolean
    abstract val isEmailVerified: Boolean
    abstract val isShippingAddressExist: Boolean
    abstract val isPaymentMethodExist: Boolean
    abstract val isCustomerAgreementAccepted: Boolean

    data class BusinessCheckpoints constructor(
        override val hasSimCard: Boolean,
        override val isEmailVerified: Boolean,
        override val isShippingAddressExist: Boolean,
        override val isPaymentMethodExist: Boolean,
        override val isCustomerAgreementAccepted: Boolean,
        val isCompanyDataExist: Boolean,
    ) : CustomerCheckpoints(
        hasSimCard = hasSimCard,
        isEmailVerified = isEmailVerified,
        isShippingAddressExist = isShippingAddressExist,
        isPaymentMethodExist = isPaymentMethodExist,
        isCustomerAgreementAccepted = isCustomerAgreementAccepted,
    ) {
        /**
         * True only when all six flags hold; for example, a business with every flag true but
         * isCompanyDataExist false is not complete.
         */
        val isComplete: Boolean
            get() = hasSimCard &&
                    isEmailVerified &&
                    isShippingAddressExist &&
                    isPaymentMethodExist &&
                    isCustomerAgreementAccepted &&
                    isCompanyDataExist
    }

    /**
     * Has no completion property of its own, so its flags must be combined outside this class.
     */
    data class PersonalCheckpoints constructor(
        override val hasSimCard: Boolean,
        override val isEmailVerified: Boolean,
        override val isShippingAddressExist: Boolean,
        override val isPaymentMethodExist: Boolean,
        override val isCustomerAgreementAccepted: Boolean,
        val isAnyOrderProductsHasRequirePayStatus: Boolean,
        val isAnyOrderProductsHasPendingStatus: Boolean,
        val isAnyOrderProductsHasFailedStatus: Boolean,
        val isPersonalDataExist: Boolean,
        val orderInfo: OrderInfo?,
        val isRegisteredViaItsMe: Boolean,
        val isSecondaryUser: Boolean,
        // The passcode screen reads these two; no field of the login response sets them.
        val isClientReturn: Boolean = false,
        val isEmailVerificationSkipped: Boolean = false,
    ) : CustomerCheckpoints(
        hasSimCard = hasSimCard,
        isEmailVerified = isEmailVerified,
        isShippingAddressExist = isShippingAddressExist,
        isPaymentMethodExist = isPaymentMethodExist,
        isCustomerAgreementAccepted = isCustomerAgreementAccepted,
    )

    /**
     * Read by the passcode screen's payment retry; no field of the login response sets it.
     */
    fun hasMcc(): Boolean = false
}
