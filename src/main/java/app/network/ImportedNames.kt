// Names that files of the app import from this package for types declared in another one.
package app.network

typealias ApiCallWithDefaults = navigation.dialogs.ApiCallWithDefaults
typealias ApiService = network.ApiService
