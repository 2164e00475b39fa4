/*
 * Carries a single Boolean, isRefurbished, as use-case params.
 */
package app.usecases.customer

import usecase.Params

data class SetRefurbishedStateParams(
    val isRefurbished: Boolean
) : Params
