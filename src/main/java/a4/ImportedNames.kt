// Names that files of the app import from this package for types declared in another one.
package a4

typealias KeyboardKey = app.keyboard.KeyboardKey
