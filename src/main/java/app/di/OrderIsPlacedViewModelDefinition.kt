/*
 * Builds an OrderIsPlacedViewModel from two delivery-related use cases resolved from the scope.
 */
package app.di

import app.usecases.sim.GetOrderUuidsToDelivery
import delivery.StartDeliveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderplaced.OrderIsPlacedViewModel

val OrderIsPlacedViewModelDefinition: Function2<Scope, ParametersHolder, OrderIsPlacedViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val getOrderUuidsToDelivery = scope.get<GetOrderUuidsToDelivery>()
    // GetOrderUuidsToDelivery is resolved before StartDeliveryUseCase, though the constructor
    // takes it second.
    OrderIsPlacedViewModel(
        scope.get<StartDeliveryUseCase>(),
        getOrderUuidsToDelivery
    )
})
