// Names that files of the app import from this package for types declared in another one.
package fg

typealias SerializedName = com.google.gson.annotations.SerializedName
