/*
 * Koin factory that builds a PromoPresenter from one use case resolved from the scope and ignores
 * injection parameters.
 */
package app.di

import app.usecase.promo.AddCustomerUuidWithPromoShownUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.promo.PromoPresenter

/**
 * The intro tour's presenter: the use case that stores the customer as having seen the tour.
 */
object PromoPresenterDefinition : (Scope, ParametersHolder) -> PromoPresenter {
    /**
     * Each call returns a new presenter, while the use case is whatever the graph registers for
     * that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PromoPresenter =
        PromoPresenter(scope.get<AddCustomerUuidWithPromoShownUseCase>())
}
