package navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen the navigator shows as a fragment; the navigator adds its fragment under [tag].
 */
typealias ApiResult = FragmentScreen

/** The tag of this screen's fragment in the activity's fragment manager. */
fun ApiResult.tag(): String = screenKey
