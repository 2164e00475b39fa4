/*
 * Names the flow from which an apply, create, change or disable operation was started.
 */
package app.types

enum class ActivationSource {
    APPLY_FROM_SPLASH,
    CREATE_FROM_LOGIN,
    CREATE_FROM_AUTH_BY_PHONE,
    CREATE_FROM_REGISTRATION,
    CREATE_FROM_SETTINGS,
    CREATE_FROM_SETTINGS_WITH_BIOMETRICS,
    CHANGE_FROM_SETTINGS,
    DISABLE_FROM_SETTINGS
}
