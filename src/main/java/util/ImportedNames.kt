// Names that files of the app import from this package for types declared in another one.
package util

typealias DeviceInfo = app.device.DeviceInfo
typealias IdGenerator = ids.IdGenerator
