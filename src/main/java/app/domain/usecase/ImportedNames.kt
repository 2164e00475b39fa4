// Names that files of the app import from this package for types declared in another one.
package app.domain.usecase

typealias Params = usecase.Params
