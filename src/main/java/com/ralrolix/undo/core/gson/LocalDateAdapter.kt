/*
 * Converts nullable LocalDate values to and from JSON strings in ISO year-month-day form; JSON
 * null reads as null, and a null value is written as JSON null.
 */
package com.ralrolix.undo.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : TypeAdapter<LocalDate?>() {

    override fun read(reader: JsonReader?): LocalDate? {
        return reader?.run {
            if (peek() == JsonToken.NULL) {
                nextNull()
                null
            } else {
                // A string in any other shape makes LocalDate.parse throw, and the exception
                // reaches the caller.
                LocalDate.parse(nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
            }
        }
    }

    override fun write(writer: JsonWriter?, value: LocalDate?) {
        writer?.run {
            if (value == null) {
                // A null date is always written, even when the writer skips nulls
                if (!serializeNulls) {
                    // With serializeNulls off, nullValue drops a pending property name together
                    // with the null, so the flag is raised for this one value and then lowered
                    // again.
                    serializeNulls = true
                    nullValue()
                    serializeNulls = false
                } else {
                    nullValue()
                }
            } else {
                value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
            }
        }
    }
}
