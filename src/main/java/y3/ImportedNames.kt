// Names that files of the app import from this package for types declared in another one.
package y3

typealias PromoCodeBinding = databinding.PromoCodeBinding
