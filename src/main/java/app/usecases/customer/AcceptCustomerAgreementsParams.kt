/*
 * Carries the yes-or-no choice for each of three customer agreements.
 */
package app.usecases.customer

import usecase.Params

data class AcceptCustomerAgreementsParams(
    val termsAndConditions: Boolean,
    val privacyPolicy: Boolean,
    val subscribeToNewsletter: Boolean
) : Params
