// Names that files of the app import from this package for types declared in another one.
package app.domain

typealias LoginRequest2 = domain.LoginRequest2
typealias Params = usecase.Params
typealias UseCase<P, T> = domain.UseCase<P, T>
typealias ApiCallWithDefaults = navigation.dialogs.ApiCallWithDefaults
typealias Result<E, T> = domain.Result<E, T>
typealias AppError = domain.AppError
