package app.di

import tariff.GetBestTariffUseCase
import app.domain.networkservices.ChangeNetworkServiceUseCase
import app.domain.tariff.VeldaNoUseCase
import app.orders.CancelMainSimOrderUseCase
import app.orders.CreateOrderUseCase
import app.passcode2.DisablePasscodeUseCase
import app.passcode2.SetPasscodeUseCase
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.usecases.customer.ChangeEmailUseCase
import app.usecases.customer.ChangePasswordUseCase
import app.usecases.customer.DeleteAccountUseCase
import app.usecases.customer.GetCustomerDeviceNameUseCase
import app.usecases.customer.ResendEmailUseCase
import app.usecases.customer.UpdateBusinessCustomerUseCase
import app.usecases.sim.GetOrderUuidsToDelivery
import app.wearables.GetWearablesUseCase
import delivery.StartDeliveryUseCase
import domain.biometrics.IsBiometryEnabledUseCase
import domain.biometrics.SetBiometryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import portin.GetPortInOperatorsUseCase
import promocode.RemovePromoCodeUseCase
import undo.domain.carbon.GetCarbonStatusUseCase

// Use cases whose constructors take only the facades and the preferences repository, each
// resolved by type from the scope.

internal val SetPasscodeDefinition: Scope.(ParametersHolder) -> SetPasscodeUseCase = { SetPasscodeUseCase(get()) }

internal val SingleClientDefinition: Scope.(ParametersHolder) -> DisablePasscodeUseCase = { DisablePasscodeUseCase(get()) }

internal val IsBiometryEnabledDefinition: Scope.(ParametersHolder) -> IsBiometryEnabledUseCase = { IsBiometryEnabledUseCase(get()) }

internal val ProfileServiceDefinition: Scope.(ParametersHolder) -> SetBiometryUseCase = { SetBiometryUseCase(get()) }

internal val UpdateBusinessCustomerDefinition: Scope.(ParametersHolder) -> UpdateBusinessCustomerUseCase = { UpdateBusinessCustomerUseCase(get(), get()) }

internal val GetPortInOperatorsDefinition: Scope.(ParametersHolder) -> GetPortInOperatorsUseCase = { GetPortInOperatorsUseCase(get(), get()) }

internal val CreateOrderDefinition: Scope.(ParametersHolder) -> CreateOrderUseCase = { CreateOrderUseCase(get(), get()) }

internal val CancelMainSimOrderDefinition: Scope.(ParametersHolder) -> CancelMainSimOrderUseCase = { CancelMainSimOrderUseCase(get(), get(), get()) }

internal val ServiceBindingDefinition: Scope.(ParametersHolder) -> RemovePromoCodeUseCase = { RemovePromoCodeUseCase(get(), get(), get()) }

internal val FilterServiceDefinition: Scope.(ParametersHolder) -> ChangeEmailUseCase = { ChangeEmailUseCase(get(), get()) }

internal val ImportServiceDefinition: Scope.(ParametersHolder) -> ResendEmailUseCase = { ResendEmailUseCase(get(), get()) }

internal val VeldaNoDefinition: Scope.(ParametersHolder) -> VeldaNoUseCase = { VeldaNoUseCase(get(), get()) }

internal val ChangeNetworkServiceDefinition: Scope.(ParametersHolder) -> ChangeNetworkServiceUseCase = { ChangeNetworkServiceUseCase(get(), get()) }

internal val RepositoryPairDefinition: Scope.(ParametersHolder) -> GetPortfolioProjectsUseCase = { GetPortfolioProjectsUseCase(get(), get()) }

internal val CacheServiceDefinition: Scope.(ParametersHolder) -> GetCarbonStatusUseCase = { GetCarbonStatusUseCase(get(), get()) }

internal val RepositoryServiceDefinition: Scope.(ParametersHolder) -> CompensateUseCase = { CompensateUseCase(get(), get()) }

internal val StartDeliveryDefinition: Scope.(ParametersHolder) -> StartDeliveryUseCase = { StartDeliveryUseCase(get(), get()) }

internal val GetOrderUuidsToDeliveryDefinition: Scope.(ParametersHolder) -> GetOrderUuidsToDelivery = { GetOrderUuidsToDelivery(get()) }

internal val ChangePasswordDefinition: Scope.(ParametersHolder) -> ChangePasswordUseCase = { ChangePasswordUseCase(get(), get()) }

internal val ClientServiceDefinition: Scope.(ParametersHolder) -> GetCustomerDeviceNameUseCase = { GetCustomerDeviceNameUseCase(get()) }

internal val ExportServiceDefinition: Scope.(ParametersHolder) -> DeleteAccountUseCase = { DeleteAccountUseCase(get(), get()) }

internal val GetWearablesDefinition: Scope.(ParametersHolder) -> GetWearablesUseCase = { GetWearablesUseCase(get(), get()) }
internal val GetBestTariffDefinition: Scope.(ParametersHolder) -> GetBestTariffUseCase = { GetBestTariffUseCase(get(), get()) }
