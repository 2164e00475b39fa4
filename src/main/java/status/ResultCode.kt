package status

/**
 * Status codes for the actions
 *
 * - Success
 * - UnknownError
 *
 */
enum class ResultCode(val code: Int) {
    /**
     * Success is 0. Any failure not otherwise classified maps to -1.
     */
    Success(0),
    UnknownError(-1);

    companion object
}
