// Names that files of the app import from this package for types declared in another one.
package app.error

typealias Result<E, T> = domain.Result<E, T>
