// Names that files of the app import from this package for types declared in another one.
package o4

typealias ApiCallWithDefaults = navigation.dialogs.ApiCallWithDefaults
