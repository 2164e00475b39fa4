/*
 * Pairs an optional passcode with whether biometrics are enabled.
 */
package passcode2

data class PasscodeResult(
    val passcode: String?,
    val isBiometricsEnabled: Boolean
)
