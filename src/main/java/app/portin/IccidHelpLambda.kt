package app.portin

import infosheet.RecyclerTodoItem
import ids.IdGenerator
import be.undo.app.R

class IccidHelpLambda(val fragment: PortInFragment) : () -> Unit {
    override fun invoke() {
        fragment.router.navigate(
            fragment.screenList.infoSheet(
                title = fragment.getString(R.string.port_in_how_to_find_iccid),
                buttonString = fragment.getString(R.string.bottom_sheet_ok_text),
                items = fragment.stringProvider.getStringArray(R.array.port_in_iccid_todo).map { todo ->
                    RecyclerTodoItem(
                        todo, IdGenerator.nextId()
                    )
                }
            )
        )
    }
}
