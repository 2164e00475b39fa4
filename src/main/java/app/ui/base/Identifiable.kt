/*
 * Gives list items the Long id they are identified by.
 */
package app.ui.base

interface Identifiable {

	val id: Long
}
