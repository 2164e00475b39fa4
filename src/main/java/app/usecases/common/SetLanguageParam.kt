/*
 * Wraps the displayed language name that SetLanguageUseCase resolves to a language type.
 */
package app.usecases.common

import usecase.Params

data class SetLanguageParam(
    val displayedName: String
) : Params
