// Names that files of the app import from this package for types declared in another one.
package account.password

// The failed-payment retry of the password screen's dialog: reopens the order's final summary.
typealias PaymentRetryAction = NavigateLoginAction
