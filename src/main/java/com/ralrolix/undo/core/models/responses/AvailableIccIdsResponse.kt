/*
 * Holds the server's list of available ICC entries, each an id with nsce.
 */
package com.ralrolix.undo.core.models.responses

data class AvailableIccIdsResponse(
    val code: Int,
    val status: Boolean,
    val response: List<Icc>
) {
    data class Icc(
        val id: String,
        val nsce: String
    )
}
