package api

/**
 * The "code" of a reply read as a constant instead of a number; Gson leaves a code that names no
 * constant as null.
 */
enum class ApiException
