/*
 * The passcode screen modes; PasscodeArgs stores them by name, so renaming a constant stops saved
 * arguments from restoring.
 */
package app.passcode

enum class PasscodeMode {
    APPLY,
    CREATE,
    SUBMIT,
    DISABLE,
}
