@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import app.wearables.GetAllWearablesUseCase
import emission.GetEmissionDetailsUseCase
import emission.GetEmissionChartDataUseCase
import app.wearables.GetWearablesUseCase
import tariff.GetBestTariffUseCase
import app.domain.addons.ChangeAddonUseCase
import app.simcards.GetSimCardsUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.GetCustomerUseCase
import app.domain.addons.GetAddonsByCategoryUseCase
import app.domain.addons.AddAddonListUseCase
import app.domain.addons.GetAllAddonsUseCase
import app.domain.addons.GetMainSimSubscriptionsUseCase
import auth.registration.DoesUserExistUseCase
import app.battery.SaveBatteryStatusUseCase
import domain.biometrics.IsBiometryEnabledUseCase
import domain.biometrics.SetBiometryUseCase
import undo.domain.carbon.GetCarbonStatusUseCase
import app.battery2.ChargingStatusSender
import app.usecases.common.CartRepository
import app.usecases.common.CheckoutSession
import app.usecases.common.PaymentProcessor
import app.usecases.common.SendAnalyticsScreenEventUseCase
import app.usecases.common.SetLanguageUseCase
import app.confirmemail.ConfirmEmailUseCase
import app.usecases.customer.AcceptCustomerAgreementsWithPrepaymentUseCase
import app.usecases.customer.AcceptCustomerAgreementsWithoutPrepaymentUseCase
import app.usecases.customer.ChangeEmailUseCase
import app.usecases.customer.ChangeHasPushEnabledUseCase
import app.usecases.customer.ChangePasswordUseCase
import app.usecases.customer.CheckPrepaymentStatusUseCase
import app.usecases.customer.DeleteAccountUseCase
import app.usecases.customer.GetCustomerDeviceNameUseCase
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.GetCustomerFromLocalUseCase
import app.usecases.customer.IsSecondaryUserUseCase
import app.usecases.customer.ResendEmailUseCase
import app.usecases.customer.SetPaymentMethodUseCase
import app.usecases.customer.SetRefurbishedStateUseCase
import app.usecases.customer.UpdateBusinessCustomerUseCase
import app.usecases.customer.UpdateCustomerUseCase
import definitions.DefinitionFactory
import delivery.StartDeliveryUseCase
import app.domain.devices.GetESimDevicesUseCase
import esim.AllocateESimUseCase
import domain.firebase.ChangeFirebaseTokenUseCase
import domain.firebase.UpdateFirebaseTokenWithLocalValueUseCase
import app.iccid.GetAvailableIccIdsUseCase
import app.itsme2.ItsMeUrlUseCase
import kotlin.jvm.internal.Lambda
import app.login.CheckNeedToLogoutUseCase
import app.domain.networkservices.ChangeNetworkServiceUseCase
import app.offers.GetAvailableOffersUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.orders.CancelMainSimOrderUseCase
import app.orders.CreateOrderUseCase
import app.passcode2.DisablePasscodeUseCase
import app.passcode2.GetPasscodeUseCase
import app.passcode2.SetPasscodeUseCase
import usecase.ResetPasswordUseCase
import app.payments.usecase.GetInvoiceListUseCase
import app.payments.usecase.GetPaidInvoiceListUseCase
import app.payments.usecase.GetPaymentSecretUseCase
import app.payments.usecase.StartPayInvoiceUseCase
import app.portfolio3.CompensateUseCase
import app.portfolio3.GetCompensationByProjectUseCase
import app.portfolio3.GetPortfolioProjectsUseCase
import app.portfolio3.GetStoredCompensationByProjectUseCase
import portin.GetPortInOperatorsUseCase
import promocode.AddPromoCodeUseCase
import promocode.CheckPromoCodeUseCase
import promocode.RemovePromoCodeUseCase
import referrer.GetReferrerInfoUseCase
import referrer.SetReferrerInfoUseCase
import verification.CodeUseCase
import settings.usecase.GetSettingsInfoUseCase
import app.sim.ActivateSimUseCase
import app.sim.RenameOrderedSimUseCase
import app.sim.RenameSimUseCase
import app.simcards.GetOrderProductsUseCase
import app.usecases.sim.GetOrderUuidsToDelivery
import sim.swap.CreateBrineLorUseCase
import app.spendinglimit.SetSpendingLimitUseCase
import app.domain.tariff.VeldaNoUseCase
import f6.GetMinimalUsageDateUseCase
import app.domain.version.GetAvailableVersionUseCase
import app.domain.version.SetAvailableVersionUseCase
import app.usagehistory.GetUsageDetailsSummaryUseCase
import app.domain.village.GetVillageProjectsUseCase
import app.wearables.ZenreNixUseCase
import app.wearables.DeleteWearableUseCase
import app.itsme2.ItsMeLoginUseCase
import app.login.LoginUseCase
import domain.registration.RegistrationUseCase
import app.otp2.ValidateOtpUseCase

/**
 * Holds the single Koin module that registers the application's use cases, repositories and
 * session objects. Callers pass `module` into Koin startup; the object is never instantiated.
 */
object ModuleHolder {

    /**
     * Exposed as a plain static field so Java callers and startup code read it without a getter.
     * It is assigned exactly once, in `init`.
     */
    @JvmField
    val module: Module

    /**
     * The JVM runs this block once, on first access to `ModuleHolder`. Every definition is
     * therefore registered before any code can read `module`.
     */
    init {
        // The `false` argument is the module's created-at-start flag. Because it is false, none of
        // the `prepareForCreationAtStart` branches below run from here. Every singleton is built
        // lazily on its first lookup, not when Koin starts.
        val definitions = Module(false)
        // Fills the module before it is published. If `module` were assigned first, a reader could
        // in principle see a half-filled module.
        ModuleDefinition.invoke(definitions)
        // Assigned only after all definitions are in place, so `module` never refers to an empty
        // or partly built module.
        module = definitions
    }

    // Registers every use case as a singleton in the root scope.
    object ModuleDefinition : Lambda<Unit>(1),
        Function1<Module, Unit> {

        /**
         * Each block below follows the same pattern. It builds a `BeanDefinition` keyed by the
         * class literal, scoped to the root scope, with no name qualifier and no secondary types.
         * It then hands the definition to `DefinitionFactory.createDirect` for this module. Block
         * order does not matter for lookup: singletons are built on first request, and each one
         * resolves its dependencies at that time.
         */
        override fun invoke(module: Module) {
            val qualifier72 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier72,
                    IsSecondaryUserUseCase::class,
                    null,
                    SingleDependencyFactory,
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
            // The second argument, not the factory object's name, decides what callers ask for.
            // This factory is resolved when `ConfirmEmailUseCase` is requested.
            val qualifier1 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier1,
                    ConfirmEmailUseCase::class,
                    null,
                    ConfigSingleDefinition,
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
            // The explicit `<Any>` type argument does not change the lookup. Resolution uses the
            // `KClass` passed second, so `ItsMeUrlUseCase` is still found by its own type.
            val qualifier2 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier2,
                    ItsMeUrlUseCase::class,
                    null,
                    ItsMeUrlUseCaseDefinition,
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
            // Registered as a singleton, so every component that asks for `GetPasscodeUseCase`
            // shares one instance. Any state it keeps stays until the Koin application is stopped.
            val qualifier4 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier4,
                    GetPasscodeUseCase::class,
                    null,
                    GetPasscodeUseCaseDefinition,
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
            // Shares the singleton lifetime of the other passcode entries. All three can rely on
            // seeing the same underlying instances of their own dependencies.
            val qualifier5 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier5,
                    SetPasscodeUseCase::class,
                    null,
                    SetPasscodeDefinition,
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
            val qualifier6 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier6,
                    DisablePasscodeUseCase::class,
                    null,
                    SingleClientDefinition,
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
            // `CartRepository` is a singleton. Every consumer of the cart in the root scope reads
            // and writes the same object.
            val qualifier7 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier7,
                    CartRepository::class,
                    null,
                    ProvideCartRepository,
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
            val qualifier8 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier8,
                    IsBiometryEnabledUseCase::class,
                    null,
                    IsBiometryEnabledDefinition,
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
            val qualifier9 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier9,
                    SetBiometryUseCase::class,
                    null,
                    ProfileServiceDefinition,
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
            val qualifier10 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier10,
                    GetAvailableOffersUseCase::class,
                    null,
                    GetAvailableOffersUseCaseDefinition,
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
            // The empty list at the end of each definition means no secondary types.
            // `ItsMeLoginUseCase` can be injected only by its exact class, not through an
            // interface or supertype it implements. Binding it to one of those needs that type
            // added to the list.
            val qualifier3 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier3,
                    ItsMeLoginUseCase::class,
                    null,
                    RepositoryPairFactory,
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
            val qualifier12 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier12,
                    LoginUseCase::class,
                    null,
                    LoginUseCaseDefinition,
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
            // The root scope qualifier ties the definition to Koin's root scope. The instance
            // lives as long as the Koin application and is not tied to any screen or sub-scope.
            // Each block reads this value again into its own local. All of these locals hold the
            // same qualifier.
            val qualifier = ScopeRegistry.rootScopeQualifier
            // The lookup key is the class literal plus the null qualifier. A second registration
            // of `RegistrationUseCase` with no qualifier would collide with this entry. Koin's
            // override setting then decides whether that throws or replaces this definition.
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier,
                    RegistrationUseCase::class,
                    null,
                    ProvideRegistrationUseCase,
                    Kind.Singleton,
                    listOf()
                ),
                module
            )
                .also {
                    // This runs only when the module itself was created with the created-at-start
                    // flag set. Here it was built with `false`, so the branch never fires and the
                    // instance is made on first `get`.
                    if (module._createdAtStart) {
                        module.prepareForCreationAtStart(it)
                    }
                }
            val qualifier18 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier18,
                    ValidateOtpUseCase::class,
                    null,
                    SessionDefinition,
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
            val qualifier11 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier11,
                    DoesUserExistUseCase::class,
                    null,
                    DoesUserExistUseCaseDefinition,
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
            val qualifier13 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier13,
                    ResetPasswordUseCase::class,
                    null,
                    ResetPasswordUseCaseDefinition,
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
            val qualifier14 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier14,
                    GetAddonsByCategoryUseCase::class,
                    null,
                    GetAddonsByCategoryUseCaseDefinition,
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
            // `PaymentProcessor` is one shared instance across the application. Two flows that
            // both resolve it get the same object, not separate copies.
            val qualifier15 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier15,
                    PaymentProcessor::class,
                    null,
                    PaymentProcessorDefinition,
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
            // `GetCustomerUseCase` is registered apart from the local-only and API-only variants
            // further down. Each is a distinct key, so asking for one never yields another.
            val qualifier16 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier16,
                    GetCustomerUseCase::class,
                    null,
                    SyncDefinition,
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
            val qualifier17 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier17,
                    SaveCustomerUseCase::class,
                    null,
                    WorkerDefinition,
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
            val qualifier19 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier19,
                    CodeUseCase::class,
                    null,
                    ProvideLoginRepository,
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
            val qualifier20 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier20,
                    UpdateCustomerUseCase::class,
                    null,
                    ProvideUpdateCustomerUseCase,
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
            val qualifier21 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier21,
                    UpdateBusinessCustomerUseCase::class,
                    null,
                    UpdateBusinessCustomerDefinition,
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
            val qualifier22 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier22,
                    GetPortInOperatorsUseCase::class,
                    null,
                    GetPortInOperatorsDefinition,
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
            val qualifier23 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier23,
                    CreateOrderUseCase::class,
                    null,
                    CreateOrderDefinition,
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
            val qualifier24 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier24,
                    CancelMainSimOrderUseCase::class,
                    null,
                    CancelMainSimOrderDefinition,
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
            // The prepayment and no-prepayment agreement use cases are separate classes under
            // separate keys. Swapping their factories here would hand each caller the other's
            // instance.
            val qualifier25 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier25,
                    AcceptCustomerAgreementsWithoutPrepaymentUseCase::class,
                    null,
                    UseCaseFactory,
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
            val qualifier26 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier26,
                    AcceptCustomerAgreementsWithPrepaymentUseCase::class,
                    null,
                    ClockUseCaseFactory,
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
            val qualifier27 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier27,
                    CheckPrepaymentStatusUseCase::class,
                    null,
                    DisplayUseCaseFactory,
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
            val qualifier28 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier28,
                    GetOrderProductsUseCase::class,
                    null,
                    ServiceGatewayFactory,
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
            val qualifier29 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier29,
                    CheckPromoCodeUseCase::class,
                    null,
                    PairSingleDefinitionB,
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
            val qualifier30 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier30,
                    AddPromoCodeUseCase::class,
                    null,
                    TripleSingleDefinitionB,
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
            val qualifier31 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier31,
                    RemovePromoCodeUseCase::class,
                    null,
                    ServiceBindingDefinition,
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
            val qualifier32 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier32,
                    ChangeEmailUseCase::class,
                    null,
                    FilterServiceDefinition,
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
            val qualifier33 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier33,
                    ResendEmailUseCase::class,
                    null,
                    ImportServiceDefinition,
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
            // Local and API customer lookups are registered as two independent singletons. Neither
            // definition refers to the other here.
            val qualifier34 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier34,
                    GetCustomerFromLocalUseCase::class,
                    null,
                    GetCustomerFromLocalUseCaseDefinition,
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
            val qualifier35 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier35,
                    GetCustomerFromApiUseCase::class,
                    null,
                    GetCustomerFromApiUseCaseDefinition,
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
            val qualifier37 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier37,
                    AddAddonListUseCase::class,
                    null,
                    AddonsUseCaseDefinition,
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
            val qualifier38 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier38,
                    GetSimCardsUseCase::class,
                    null,
                    GetSimCardsUseCaseDefinition,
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
            // `AddonActionRunner` is resolved by its exact class. Nothing here registers it under
            // any addon use case type.
            val qualifier36 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier36,
                    ChangeAddonUseCase::class,
                    null,
                    AddonActionRunnerDefinition,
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
            // Last registration. New definitions can be added in any position, since none are
            // built until first requested. Each new class must have a unique class-plus-qualifier
            // key among the entries above.
            val qualifier92 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier92,
                    GetBestTariffUseCase::class,
                    null,
                    GetBestTariffDefinition,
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
            val qualifier39 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier39,
                    SetSpendingLimitUseCase::class,
                    null,
                    RepositoryDefinition,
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
            val qualifier40 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier40,
                    RenameSimUseCase::class,
                    null,
                    ListenerDefinition,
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
            val qualifier41 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier41,
                    RenameOrderedSimUseCase::class,
                    null,
                    ProvideRenameOrderedSimUseCase,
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
            val qualifier42 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier42,
                    AllocateESimUseCase::class,
                    null,
                    ProvideAllocateESimUseCase,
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
            val qualifier43 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier43,
                    ActivateSimUseCase::class,
                    null,
                    ProvideActivateSimUseCase,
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
            val qualifier44 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier44,
                    GetAvailableIccIdsUseCase::class,
                    null,
                    ProvideGetAvailableIccIdsUseCase,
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
            val qualifier45 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier45,
                    VeldaNoUseCase::class,
                    null,
                    VeldaNoDefinition,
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
            val qualifier47 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier47,
                    ChangeNetworkServiceUseCase::class,
                    null,
                    ChangeNetworkServiceDefinition,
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
            val qualifier48 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier48,
                    GetWearablesUseCase::class,
                    null,
                    GetWearablesDefinition,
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
            val qualifier49 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier49,
                    GetAllWearablesUseCase::class,
                    null,
                    ProviderPairFactory,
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
            val qualifier50 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier50,
                    ZenreNixUseCase::class,
                    null,
                    ResolverPairFactory,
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
            val qualifier51 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier51,
                    SetPaymentMethodUseCase::class,
                    null,
                    StreamUseCaseFactory,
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
            val qualifier52 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier52,
                    GetESimDevicesUseCase::class,
                    null,
                    ProviderSingleDefinition,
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
            val qualifier53 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier53,
                    DeleteWearableUseCase::class,
                    null,
                    PairSingleDefinitionC,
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
            val qualifier54 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier54,
                    CheckNeedToLogoutUseCase::class,
                    null,
                    SingleDependencyDefinition,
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
            val qualifier55 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier55,
                    GetPortfolioProjectsUseCase::class,
                    null,
                    RepositoryPairDefinition,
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
            val qualifier56 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier56,
                    GetCarbonStatusUseCase::class,
                    null,
                    CacheServiceDefinition,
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
            val qualifier57 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier57,
                    CompensateUseCase::class,
                    null,
                    RepositoryServiceDefinition,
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
            val qualifier58 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier58,
                    GetEmissionChartDataUseCase::class,
                    null,
                    GetEmissionChartDataUseCaseDefinition,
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
            val qualifier59 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier59,
                    GetEmissionDetailsUseCase::class,
                    null,
                    GetEmissionDetailsUseCaseDefinition,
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
            val qualifier60 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier60,
                    GetVillageProjectsUseCase::class,
                    null,
                    GetVillageProjectsUseCaseDefinition,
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
            val qualifier61 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier61,
                    GetSettingsInfoUseCase::class,
                    null,
                    GetSettingsInfoUseCaseDefinition,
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
            val qualifier62 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier62,
                    ChargingStatusSender::class,
                    null,
                    ChargingStatusSenderDefinition,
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
            val qualifier63 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier63,
                    ChangeFirebaseTokenUseCase::class,
                    null,
                    UseCaseDefinition,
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
            val qualifier64 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier64,
                    SaveBatteryStatusUseCase::class,
                    null,
                    StoreDefinition,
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
            val qualifier65 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier65,
                    SetLanguageUseCase::class,
                    null,
                    ProvideSetLanguageUseCase,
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
            val qualifier66 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier66,
                    GetAllAddonsUseCase::class,
                    null,
                    ProvideGetAllAddonsUseCase,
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
            val qualifier67 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier67,
                    GetMainSimSubscriptionsUseCase::class,
                    null,
                    ProvideGetMainSimSubscriptionsUseCase,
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
            val qualifier68 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier68,
                    ChangeHasPushEnabledUseCase::class,
                    null,
                    ProvideChangeHasPushEnabledUseCase,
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
            val qualifier69 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier69,
                    StartDeliveryUseCase::class,
                    null,
                    StartDeliveryDefinition,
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
            val qualifier70 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier70,
                    GetOrderUuidsToDelivery::class,
                    null,
                    GetOrderUuidsToDeliveryDefinition,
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
            val qualifier71 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier71,
                    ChangePasswordUseCase::class,
                    null,
                    ChangePasswordDefinition,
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
            val qualifier73 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier73,
                    GetMinimalUsageDateUseCase::class,
                    null,
                    RepositoryFactory,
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
            val qualifier74 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier74,
                    GetUsageDetailsSummaryUseCase::class,
                    null,
                    ProviderGatewayFactory,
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
            val qualifier75 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier75,
                    GetCompensationByProjectUseCase::class,
                    null,
                    PairSingleDefinition,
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
            val qualifier76 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier76,
                    GetStoredCompensationByProjectUseCase::class,
                    null,
                    SingleWrapperDefinition,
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
            val qualifier77 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier77,
                    SetRefurbishedStateUseCase::class,
                    null,
                    PairSingleDefinitionD,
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
            val qualifier78 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier78,
                    SendAnalyticsScreenEventUseCase::class,
                    null,
                    SingleDependencyDefinitionB,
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
            val qualifier79 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier79,
                    GetCustomerDeviceNameUseCase::class,
                    null,
                    ClientServiceDefinition,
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
            val qualifier80 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier80,
                    DeleteAccountUseCase::class,
                    null,
                    ExportServiceDefinition,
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
            val qualifier81 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier81,
                    GetInvoiceListUseCase::class,
                    null,
                    GetInvoiceListUseCaseDefinition,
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
            val qualifier82 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier82,
                    GetPaidInvoiceListUseCase::class,
                    null,
                    GetPaidInvoiceListUseCaseDefinition,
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
            val qualifier83 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier83,
                    GetPaymentSecretUseCase::class,
                    null,
                    GetPaymentSecretUseCaseDefinition,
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
            val qualifier84 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier84,
                    StartPayInvoiceUseCase::class,
                    null,
                    StartPayInvoiceUseCaseDefinition,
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
            val qualifier85 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier85,
                    UpdateFirebaseTokenWithLocalValueUseCase::class,
                    null,
                    UpdateFirebaseTokenWithLocalValueUseCaseDefinition,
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
            // `CheckoutSession` is a root-scope singleton, so one session object is shared by
            // every caller until the Koin application is stopped. Code that needs a fresh session
            // per checkout cannot get one from this definition.
            val qualifier86 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier86,
                    CheckoutSession::class,
                    null,
                    CheckoutSessionDefinition,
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
            val qualifier87 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition<Any>(
                    qualifier87,
                    CreateBrineLorUseCase::class,
                    null,
                    MapperDefinition,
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
            // Registered under the same root scope and singleton kind as every other entry. A
            // lookup with a name qualifier would not match, because these definitions carry a null
            // qualifier.
            val qualifier88 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier88,
                    GetAvailableVersionUseCase::class,
                    null,
                    CacheDefinition,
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
            val qualifier89 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier89,
                    SetAvailableVersionUseCase::class,
                    null,
                    ProvideSetAvailableVersionUseCase,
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
            val qualifier90 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier90,
                    GetReferrerInfoUseCase::class,
                    null,
                    ProvideGetReferrerInfoUseCase,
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
            val qualifier91 = ScopeRegistry.rootScopeQualifier
            DefinitionFactory.createDirect(
                BeanDefinition(
                    qualifier91,
                    SetReferrerInfoUseCase::class,
                    null,
                    ProvideSetReferrerInfoUseCase,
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
        }

    }
}
