// Names that files of the app import from this package for types declared in another one.
package domain.base

typealias Params = usecase.Params
typealias Result<E, T> = domain.Result<E, T>
typealias UseCase<P, T> = domain.UseCase<P, T>
