package app.login

import usecase.Params

data class LoginParams(
    val batteryCapacity : Long,
    val login: String,
    val password: String,
    val areNotificationsEnabled: Boolean
): Params {

    // Hashing and printing list the fields as login, password, flag, capacity, not in constructor order.
    override fun hashCode(): Int {
        // Every field joins the hash, so equal params always hash equal; the string includes the
        // password in plain text.
        var result = login.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + (if (areNotificationsEnabled) 1 else 0)
        result = 31 * result + batteryCapacity.hashCode()
        return result
    }

    override fun toString(): String =
        "LoginParams(login=$login, password=$password, areNotificationsEnabled=$areNotificationsEnabled, batteryCapacity=$batteryCapacity)"
}
