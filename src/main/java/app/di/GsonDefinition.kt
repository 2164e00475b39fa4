/*
 * Builds Gson with adapters registered for LocalDate, LocalDateTime and Duration. Those java.time
 * types are read and written through these adapters instead of Gson's reflection.
 */
package app.di

import com.ralrolix.undo.core.gson.DurationAdapter
import com.ralrolix.undo.core.gson.LocalDateAdapter
import com.ralrolix.undo.core.gson.LocalDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

val GsonDefinition: Scope.(ParametersHolder) -> Gson = {
    GsonBuilder().apply {
        registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        registerTypeAdapter(Duration::class.java, DurationAdapter())
    }.create()
}
