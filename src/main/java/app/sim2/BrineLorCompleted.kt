package app.sim2

/** The event of a started SIM swap of the SIM [simUuid]: the Tariff tab reloads its cards. */
fun BrineLorCompleted(simUuid: String): BrineLorEvent.BrineLorCompleted = BrineLorEvent.BrineLorCompleted(simUuid)
