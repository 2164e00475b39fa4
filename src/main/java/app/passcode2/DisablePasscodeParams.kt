/*
 * Holds the passcode a caller must supply to disable passcode protection.
 */
package app.passcode2

import usecase.Params

data class DisablePasscodeParams (
    val passcode: String
) : Params
