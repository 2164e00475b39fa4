// Names that files of the app import from this package for types declared in another one.
package k4

typealias ApiException = api.ApiException
