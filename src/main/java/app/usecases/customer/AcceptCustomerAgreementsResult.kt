/*
 * Holds an optional client secret string, which may be null.
 */
package app.usecases.customer

data class AcceptCustomerAgreementsResult(val clientSecret: String?)
