/*
 * Carries the chosen payment method type into SetPaymentMethodUseCase.
 */
package app.usecases.customer

import usecase.Params

data class SetPaymentMethodParams(val type: PaymentMethodType) : Params
