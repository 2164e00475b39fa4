package app.mapping

import app.picker.PickerItem
import com.ralrolix.undo.core.models.responses.LanguagesResponse
import ids.IdGenerator

/**
 * One picker item per language: its display name as text and its code (eng, fr, du) as uuid.
 */
fun LanguagesResponse.map(): List<PickerItem> = response.orEmpty().map {
    PickerItem(
        id = IdGenerator.next(),
        text = it.displayName,
        uuid = it.name.textName
    )
}
