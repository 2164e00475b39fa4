// Names that files of the app import from this package for types declared in another one.
package app.core

typealias AppError = domain.AppError
typealias IdGenerator = ids.IdGenerator
typealias Params = usecase.Params
