package app.alert.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import app.types.OperationStatus
import kotlinx.parcelize.Parcelize

/**
 * Parameters to configure an [AlertDialogFragment].
 *
 * It is [Parcelable] so it can be provided to [AlertDialogFragment] as a [fragment argument][android.os.Bundle].
 *
 */
@Parcelize
data class AlertDialogParameters(
    /**
     * The title text that will be displayed at the top of the dialog. Preferred over [titleRes].
     */
    val title: String = "",

    /**
     * The text that will be displayed at the bottom of the dialog. Preferred over [subtitleRes].
     */
    val subtitle: String = "",

    /**
     * The resource ID of the text that will be displayed at the top of the dialog. It's overridden by [title].
     */
    @StringRes val titleRes: Int? = null,

    /**
     * The resource ID of the text that will be displayed at the bottom of the dialog. It's overridden by [subtitle].
     */
    @StringRes val subtitleRes: Int? = null,

    /**
     * The type of the background of the header.
     */
    val backgroundType: OperationStatus,

    /**
     * The resource ID of the positive button text.
     * The button is visible in the dialog if either this or [positiveListener] is set.
     */
    @StringRes val positiveTextRes: Int? = null,

    /**
     * The resource ID of the negative button text.
     * The button is visible in the dialog if either this or [negativeListener] is set.
     */
    @StringRes val negativeTextRes: Int? = null,

    /**
     * The listener for positive button click events. Use [onButtonClick][ClickListener.onButtonClick] to override it.
     *
     * @see positiveTextRes
     */
    val positiveListener: ClickListener? = null,

    /**
     * The listener for negative button click events. Use [onButtonClick][ClickListener.onButtonClick] to override it.
     *
     * @see negativeTextRes
     */
    val negativeListener: ClickListener? = null,

    /**
     * The listener for back events. Use [onBack][BackListener.onBack] to override it.
     */
    val backListener: BackListener? = null,

    ) : Parcelable
