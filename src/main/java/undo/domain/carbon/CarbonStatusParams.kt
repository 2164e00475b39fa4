package undo.domain.carbon

import usecase.Params

/**
 * Whether the carbon status is read from the server even when a copy is stored.
 */
data class CarbonStatusParams(val fetchRemote: Boolean) : Params
