package app.navigation

import com.github.terrakok.cicerone.Command

/**
 * Closes every open dialog except those whose tag is in [keepTags].
 */
class ResetStack(val keepTags: List<String>) : Command
