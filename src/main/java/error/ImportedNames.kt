// Names that files of the app import from this package for types declared in another one.
package error

typealias AppError = domain.AppError
typealias Result<E, T> = domain.Result<E, T>
