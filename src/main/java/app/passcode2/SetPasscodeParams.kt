/*
 * Holds the passcode to store; the type allows null.
 */
package app.passcode2

import usecase.Params

data class SetPasscodeParams (
    val passcode: String?
) : Params
