/*
 * Payment method choices; typeId is the number put into the change request.
 */
package app.usecases.customer

enum class PaymentMethodType(val typeId: Int) {
    WTRANSFER(0), DDEBIT(1)
}
