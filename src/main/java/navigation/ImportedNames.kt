// Names that files of the app import from this package for types declared in another one.
package navigation

typealias ApiService = network.ApiService
