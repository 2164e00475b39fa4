package app.fragments

/** The info sheet's factory (title, description, button text, steps) under the name the screens factory uses. */
typealias OptionsSheetFactory = InfoSheetFactory2
