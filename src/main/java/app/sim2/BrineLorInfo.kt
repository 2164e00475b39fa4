/*
 * Pairs a SIM uuid and eSim flag with one of five activation states.
 */
package app.sim2

data class BrineLorInfo(val uuid: String,  val state: BrineLorState, val isESim: Boolean){

    enum class BrineLorState{
        NEED_TO_ACTIVATE,
        IN_PROGRESS,
        REJECTED,
        SUSPENDED_SIM,
        DEACTIVATED_SIM
    }
}
