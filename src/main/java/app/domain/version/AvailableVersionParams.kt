/*
 * Wraps the version code that SetAvailableVersionUseCase stores in preferences.
 */
package app.domain.version

import usecase.Params

data class AvailableVersionParams(val versionCode: Int) : Params
