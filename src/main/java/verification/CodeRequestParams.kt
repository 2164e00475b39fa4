package verification

import usecase.Params

/**
 * The phone number to which the sign-in code is sent.
 */
data class CodeRequestParams(val phoneNumber: String) : Params
