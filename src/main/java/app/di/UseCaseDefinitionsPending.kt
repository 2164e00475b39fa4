// Use-case definitions of UseCaseDefinitions.kt whose use cases are not in the build yet: each moves
// back once its classes compile. This file stays out of the build (excluded-sources.txt).
package app.di

import app.usecase.promo.AddCustomerUuidWithPromoShownUseCase
import app.wearables.GetWearablesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// <<12
internal val AddCustomerUuidWithPromoShownDefinition: Scope.(ParametersHolder) -> AddCustomerUuidWithPromoShownUseCase = { AddCustomerUuidWithPromoShownUseCase(get()) }

// >>
