// Names that files of the app import from this package for types declared in another one.
package errors

typealias AppError = domain.AppError
