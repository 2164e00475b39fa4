/*
 * Koin factory function for OffersViewModel: it ignores its parameters and takes both dependencies
 * from the scope it is invoked in.
 */
package app.di

import app.offers.GetAvailableOffersUseCase
import app.offers2.OffersViewModel
import app.usecases.common.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the offers screen's view model from the offers use case and the cart (logout) use case.
 */
internal object ViewModelOffers : Function2<Scope, ParametersHolder, OffersViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OffersViewModel {
        // Each get throws when the scope has no definition for that type.
        return OffersViewModel(scope.get<GetAvailableOffersUseCase>(), scope.get<CartRepository>())
    }
}
