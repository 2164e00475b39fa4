// Use-case definitions of ModuleHolder.ModuleDefinition whose classes are not in the build yet, kept
// verbatim: each block moves back into ModuleHolder.kt once its classes compile. This file stays out
// of the build (excluded-sources.txt).
package app.di

import app.domain.addons.GetAddonsByCategoryUseCase
import app.usecases.customer.IsSecondaryUserUseCase
import definitions.DefinitionFactory
import emission.GetEmissionChartDataUseCase
import emission.GetEmissionDetailsUseCase
import app.itsme2.ItsMeLoginUseCase
import app.login.LoginUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import app.otp2.ValidateOtpUseCase
import app.usecase.promo.AddCustomerUuidWithPromoShownUseCase
import domain.registration.RegistrationUseCase
import app.wearables.GetAllWearablesUseCase
import app.wearables.GetWearablesUseCase

// <<46
            val qualifier46 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier46,
                    AddCustomerUuidWithPromoShownUseCase::class,
                    null,
                    AddCustomerUuidWithPromoShownDefinition,
                    Kind.Singleton,
                    listOf()
                ),
                module
            )
                .also {
                    if (module._createdAtStart) {
                        module.prepareForCreationAtStart(it)
                    }
                }
// >>
