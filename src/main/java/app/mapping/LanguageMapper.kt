/*
 * Turns the languages response into picker items; a null response list gives no items.
 */
package app.mapping

import app.picker.PickerItem
import com.ralrolix.undo.core.models.responses.LanguagesResponse

/**
 * One picker item per language: its id as id (the order's language_id), its display name as text
 * and its code (eng, fr, du) as uuid.
 */
fun LanguagesResponse.map(): List<PickerItem> = response.orEmpty().map {
    // Items keep the order of the response.
    PickerItem(
        id = it.id.toLong(),
        text = it.displayName,
        uuid = it.name.textName
    )
}
