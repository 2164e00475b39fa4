// Names that files of the app import from this package for types declared in another one.
package container

typealias SustainabilityContainerViewModel = app.sustainability.SustainabilityContainerViewModel
