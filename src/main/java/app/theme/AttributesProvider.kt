/*
 * Declares one method through which implementers hand out an Attributes object.
 */
package app.theme

import common.Attributes

interface AttributesProvider {
    fun getAttributes(): Attributes
}
