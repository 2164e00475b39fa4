/*
 * Input for renaming an ordered SIM: its uuid and the new name.
 */
package app.sim

import usecase.Params

data class RenameSimParams(val uuid: String, val simName: String) : Params
