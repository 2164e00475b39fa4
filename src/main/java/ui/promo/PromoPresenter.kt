/*
 * View model that adds to BaseViewModel only the public use case passed to its constructor.
 */
package ui.promo

import app.ui.base.BaseViewModel
import app.usecase.promo.AddCustomerUuidWithPromoShownUseCase

class PromoPresenter(
    val addCustomerUuidWithPromoShownUseCase: AddCustomerUuidWithPromoShownUseCase
) : BaseViewModel()
