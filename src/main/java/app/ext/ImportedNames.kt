// Names that files of the app import from this package for types declared in another one.
package app.ext

typealias DeviceInfo = app.device.DeviceInfo
