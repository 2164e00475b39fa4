/*
 * Gson model of a language list reply, where each language name decodes into NameType through the
 * JsonName annotation on its constant.
 */
package com.ralrolix.undo.core.models.responses

import com.google.gson.annotations.SerializedName as JsonName

data class LanguagesResponse(
    val status: Boolean,
    val code: Int,
    val response: List<LanguageResponse>?
) {
    data class LanguageResponse(
        val id: String,
        val name: NameType,
        val displayName: String
    )

    enum class NameType(
        val textName: String
    ) {
        @JsonName("eng")
        ENG("eng"),
        @JsonName("fr")
        FR("fr"),
        @JsonName("du")
        DU("du");

        companion object {
            /**
             * Matches the exact, case-sensitive text code, so any unknown value such as "de" falls
             * back to ENG.
             */
            fun findByTextName(value: String): NameType {
                return NameType.entries.find { it.textName == value } ?: ENG
            }
        }
    }
}
