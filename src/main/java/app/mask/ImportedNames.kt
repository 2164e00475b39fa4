// Names that files of the app import from this package for types declared in another one.
package app.mask

typealias MaskFormatWatcher = ru.tinkoff.decoro.watchers.MaskFormatWatcher
