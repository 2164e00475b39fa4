/*
 * Holds a view in the public JVM field d, so Java code reads it without a getter.
 */
package sd

import android.view.View

class l_2(@JvmField val d: View)
