/*
 * Converts nullable java.time.Duration values to and from JSON as a whole number of seconds, with
 * JSON null and Kotlin null mapping onto each other in both directions.
 */
package com.ralrolix.undo.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Duration

class DurationAdapter : TypeAdapter<Duration?>() {
    override fun read(reader: JsonReader?): Duration? {
        return reader?.run {
            if (peek() == JsonToken.NULL) {
                nextNull()
                null
            } else {
                Duration.ofSeconds(nextLong())
            }
        }
    }

    override fun write(writer: JsonWriter?, value: Duration?) {
        // value.seconds drops the nanosecond part, so a 1.5 s duration is written as 1.
        if (value == null) writer?.nullValue() else writer?.value(value.seconds)
    }
}
