package app.ui.image

import android.view.View
import android.widget.ImageView

/**
 * An [ImageTarget] backed by an [ImageView].
 */
interface ImageViewTarget<T : View> : ImageTarget {

    /** The view that owns this target. */
    val view: ImageView

}
