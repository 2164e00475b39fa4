package app.ui.image

import android.graphics.drawable.Drawable

/**
 * A target that receives lifecycle callbacks for when the image request has started,
 * completed successfully, or completed with an error.
 */
interface ImageTarget {
    
    /**
     * Called before loading begins; the placeholder may be null when none is configured.
     */
    fun onStart(placeholder: Drawable?)
    
    fun onError(drawable: Drawable?)
    
    fun onSuccess(drawable: Drawable?)
}
