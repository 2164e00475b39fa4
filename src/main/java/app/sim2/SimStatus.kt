/*
 * Lists SIM states, with DEFAULT apart from the four others.
 */
package app.sim2

enum class SimStatus {
    DEFAULT,

    ACTIVE,
    SUSPENDED,
    LOST,
    DEACTIVATED,
}
