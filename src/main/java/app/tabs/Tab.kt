/*
 * Parcelable tabs, each with a fixed number that is sent in SelectTab.
 */
package app.tabs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Tab(val number: Int) : Parcelable {

    SUSTAINABILITY(0),
    TARIFF(1),
    MORE(2);
}
