package app.usecases.common

import core.Params

/**
 * Carries the language name as displayed, later matched by text name.
 */
data class SetLanguageParam(
    val displayedName: String
) : Params
