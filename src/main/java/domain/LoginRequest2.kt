package domain

/**
 * Use case input that carries a single string.
 */
data class LoginRequest2(val login: String)
