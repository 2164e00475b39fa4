package app.domain

/**
 * The dialog screen and the domain result types under the package name the main activity's result
 * handlers import.
 */
typealias ApiCallWithDefaults = navigation.dialogs.ApiCallWithDefaults

typealias Result<E, T> = domain.Result<E, T>

typealias AppError = domain.AppError
