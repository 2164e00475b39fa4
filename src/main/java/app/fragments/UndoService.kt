package app.fragments

import app.types.ActivationSource
import be.undo.app.R
import callbacks.ResponseCallback
import navigation.fragments.FragmentDestination
import navigation.dialogs.ApiCall

/**
 * Nearly every call returns a FragmentDestination; the ones taking a callback or listener return
 * an ApiCall instead, and results arrive through that argument.
 */
interface UndoService {

    /**
     * Both arguments have defaults, so a bare call passes null and false.
     */
    fun fetchTransactions(pendingOnly: String? = null, userRequested: Boolean = false): FragmentDestination

    fun passcodeScreen(placeId: ActivationSource): FragmentDestination

    /**
     * Only title and htmlContent lack defaults; since htmlContent comes last after defaulted
     * parameters, a call leaving any default in place names htmlContent or passes it as a trailing
     * lambda if its type allows.
     */
    fun infoBottomSheet(
        title: String,
        description: String? = null,
        cupsPrice: String? = null,
        primaryActionText: String? = null,
        availabilityLabel: String? = null,
        isRegisteredUser: Boolean = true,
        inventoryEnabled: Boolean = true,
        showError: Boolean = false,
        shippingEnabled: Int = R.color.green,
        baseType: String? = null,
        htmlContent: ResponseCallback
    ): ApiCall
}
