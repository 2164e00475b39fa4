// Names that files of the app import from this package for types declared in another one.
package app.orders.repository

typealias OrderRepository = order.OrderRepository
