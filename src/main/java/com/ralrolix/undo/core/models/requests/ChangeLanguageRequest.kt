/*
 * Request body holding a single language string, with no SerializedName override.
 */
package com.ralrolix.undo.core.models.requests

data class ChangeLanguageRequest(val language: String)
