package com.ralrolix.undo.core.models.responses

/**
 * Names of the operators a number can be ported in from.
 */
data class PortInOperatorsResponse(
    val status: Boolean,
    private val code: Int,
    val operators: List<String>?
)
