// Names that files of the app import from this package for types declared in another one.
package app.types

typealias AppError = domain.AppError
typealias KeyboardKey = app.keyboard.KeyboardKey
typealias Result<E, T> = domain.Result<E, T>
