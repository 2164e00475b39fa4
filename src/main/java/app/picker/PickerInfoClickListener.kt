/*
 * Opens an info sheet built from the picker parameters on click, with a 750 ms debounce, and uses
 * a string resource as the button label when infoButton is null.
 */
package app.picker

import android.view.View
import be.undo.app.R

class PickerInfoClickListener(private val fragment: PickerFragmentDialog) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()

            fragment.run {
                router.showDialog(screenList.infoSheet(
                        params.infoTitle,
                        params.infoDescription,
                        params.infoButton ?: getString(R.string.info_cool)
                ))
            }
        }
    }
}
