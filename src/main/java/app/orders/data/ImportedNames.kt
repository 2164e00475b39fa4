// Names that files of the app import from this package for types declared in another one.
package app.orders.data

typealias OrderData = order.OrderData
typealias OrderRepository = order.OrderRepository
