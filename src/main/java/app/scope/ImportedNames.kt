// Names that files of the app import from this package for types declared in another one.
package app.scope

typealias Scope = org.koin.core.scope.Scope
