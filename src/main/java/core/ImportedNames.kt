// Names that files of the app import from this package for types declared in another one.
package core

typealias AppError = domain.AppError
typealias Params = usecase.Params
typealias Result<E, T> = domain.Result<E, T>
