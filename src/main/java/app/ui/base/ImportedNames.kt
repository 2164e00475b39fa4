// Names that files of the app import from this package for types declared in another one.
package app.ui.base

typealias ViewAction = app.ui.base.BaseViewModel.ViewAction
typealias ViewEffect = app.ui.base.BaseViewModel.ViewEffect
