// Names that files of the app import from this package for types declared in another one.
package params

typealias LoginRequest2 = domain.LoginRequest2
