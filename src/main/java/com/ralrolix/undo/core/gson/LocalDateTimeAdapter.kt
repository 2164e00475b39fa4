/*
 * Converts nullable LocalDateTime values to and from JSON strings. Reading tries the ISO local
 * form first and then the ISO form with an offset, keeping the wall-clock fields and dropping the
 * offset without converting it. Writing always emits the local ISO form, so an offset never
 * round-trips.
 */
package com.ralrolix.undo.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime?>() {

    override fun read(reader: JsonReader?): LocalDateTime? {
        return reader?.run {
            if (peek() == JsonToken.NULL) {
                nextNull()
                null
            } else {
                val str = nextString()
                // Any exception from the first parse leads to the second; if that one also fails,
                // its exception reaches the caller and the first exception is lost.
                try {
                    LocalDateTime.parse(str, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                } catch (e: Exception) {
                    LocalDateTime.parse(str, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
            }
        }
    }

    override fun write(writer: JsonWriter?, value: LocalDateTime?) {
        writer?.run {
            if (value == null) {
                // A null date-time is always written, even when the writer skips nulls
                if (!serializeNulls) {
                    // The flag is raised only around this nullValue call, because with it off a
                    // pending property name would be dropped along with the null.
                    serializeNulls = true
                    nullValue()
                    serializeNulls = false
                } else {
                    nullValue()
                }
            } else {
                value(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))
            }
        }
    }
}
