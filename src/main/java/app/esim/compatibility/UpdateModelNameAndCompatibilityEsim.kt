/*
 * Action that shows the chosen model and its eSIM compatibility result.
 */
package app.esim.compatibility

import app.ui.base.BaseViewModel

data class UpdateModelNameAndCompatibilityEsim(
    val modelName: String,
    val isEsimCompatibility: Boolean,
) : BaseViewModel.ViewAction
