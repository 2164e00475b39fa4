package app.mapping

import app.picker.PickerItem
import ids.IdGenerator

fun toEditableItems(string: String?, items: List<String>, addCustomText: Boolean) =
    items.toEditableItems(string, addCustomText)

/**
 * One picker item per text, each with a new id; the editable item, when requested, is always last.
 */
fun List<String>.toEditableItems(
    string: String?,
    addCustomText: Boolean,
) = map { text ->
    PickerItem(
        id = IdGenerator.next(),
        text = text,
    )
}.toMutableList().also { list ->
    if (addCustomText) {
        // A null custom text becomes an empty editable entry.
        list += PickerItem(
            id = IdGenerator.next(),
            text = string ?: "",
            type = PickerItem.ItemType.EDITABLE
        )
    }
}

/** The picker items of a list of texts, as the eSIM compatibility sheet asks for them. */
object TextItemMapper {
    fun toEditableItems(title: String?, values: List<String>, largeValues: Boolean) =
        values.toEditableItems(title, largeValues)
}
