/*
 * Assembles the application's Koin module of view models. AppModule is built once, on first access
 * to AppModuleHolder, by running AppModuleDefinition against a new Module. Each registration
 * stores only the definition function, so no view model or dependency is created here. The lookups
 * inside each definition run later, when a screen asks Koin for that view model, and fail then if
 * a dependency is not declared in a loaded module.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object AppModuleHolder {
    /**
     * Module(false) leaves createdAtStart off. apply accepts AppModuleDefinition as its block
     * because a (Module) -> Unit value fits Module.() -> Unit.
     */
    val AppModule : Module = Module(false).apply(AppModuleDefinition)

    // Registers every view model as a factory in the root scope
    object AppModuleDefinition : (Module) -> Unit {
        // Receives the Module under construction from apply and adds one view model entry per call
        // below.
        override fun invoke(module: Module) {
            // viewModel infers its key from the definition's return type, with no qualifier, so
            // lookups go by that type and not by the definition object's name.
            module.viewModel(definition = StringParamViewModelDefinition)
            module.viewModel(definition = OtpTimerViewModelDefinition)
            module.viewModel(definition = ResetPasswordViewModelDefinition)
            module.viewModel(definition = ConfirmEmailViewModelDefinition)
            module.viewModel(definition = BooleanFlagViewModelDefinition)
            module.viewModel(definition = ScreenViewModelDefinition)
            module.viewModel(definition = ProfileViewModelFactory)
            module.viewModel(definition = HomeViewModelDefinition)
            module.viewModel(definition = MoreViewModelDefinition)
            module.viewModel(definition = SettingsViewModelFactory)
            // ZenbeRixViewModel needs both rename use cases to be declared, or its creation fails
            // when first requested.
            module.viewModel(definition = ZenbeRixViewModelDefinition)
            // Keyed by MainActivityViewModel, the type ActivityViewModel returns, not by the
            // object's own name.
            module.viewModel(definition = ActivityViewModel)
            module.viewModel(definition = ViewModelDefinition)
            module.viewModel(definition = DetailViewModelDefinition)
            // EditPersonalDataViewModel takes no dependencies, so this entry cannot fail on a
            // missing declaration.
            module.viewModel(definition = EditPersonalDataViewModelDefinition)
            module.viewModel(definition = ParamViewModelFactory)
            module.viewModel(definition = ViewModelRefurbished)
            module.viewModel(definition = AboutVillageViewModelDefinition)
            module.viewModel(definition = VillageMapViewModelDefinition)
            module.viewModel(definition = VillageSubscriptionViewModelDefinition)
            module.viewModel(definition = OrderIsPlacedViewModelDefinition)
            module.viewModel(definition = ViewModelFinishOrder)
            module.viewModel(definition = ViewModelOrderList)
            module.viewModel(definition = ViewModelOffers)
            module.viewModel(definition = ViewModelSimOrder)
            module.viewModel(definition = ViewModelOrderSummary)
            module.viewModel(definition = SessionViewModelFactory)
            module.viewModel(definition = EmptyViewModelFactory)
            module.viewModel(definition = ViewModelUsageHistory)
            module.viewModel(definition = ViewModelEditNetworkServices)
            module.viewModel(definition = ViewModelVeldaNo)
            module.viewModel(definition = LimitsViewModelDefinition)
            module.viewModel(definition = ViewModelLogin)
            module.viewModel(definition = ItsMeViewModelDefinition)
            module.viewModel(definition = SimCardsViewModelDefinition)
            module.viewModel(definition = LorreDexViewModelDefinition)
            module.viewModel(definition = LocalizedViewModelFactory)
            module.viewModel(definition = TripleViewModelDefinition)
            module.viewModel(definition = AddonsViewModelDefinition)
            module.viewModel(definition = StringViewModelDefinition)
            module.viewModel(definition = SustainabilityMainViewModelDefinition)
            module.viewModel(definition = SustainabilityContainerViewModelDefinition)
            module.viewModel(definition = AddonsPresenterDefinition)
            module.viewModel(definition = PromoPresenterDefinition)
            module.viewModel(definition = ParameterViewModelDefinition)
            module.viewModel(definition = ParameterViewModelDefinitionB)
            module.viewModel(definition = TrackerViewModelFactory)
            module.viewModel(definition = TripleViewModelDefinitionB)
            module.viewModel(definition = ProviderViewModelDefinition)
            module.viewModel(definition = TripleViewModelDefinitionC)
            module.viewModel(definition = FinalOrderSummaryViewModelDefinition)
            module.viewModel(definition = CompositeViewModelDefinition2)
            module.viewModel(definition = EmptyViewModelDefinition)
            module.viewModel(definition = SettingsViewModelDefinition)
            module.viewModel(definition = DeleteAccountViewModelDefinition)
            module.viewModel(definition = StringFlagViewModelDefinition)
            module.viewModel(definition = DashboardViewModelFactory)
            module.viewModel(definition = ViewModelPayments)
            module.viewModel(definition = StringViewModelProvider)
            module.viewModel(definition = ResolverViewModelFactory)
            module.viewModel(definition = ChangePaymentMethodViewModelDefinition)
            // AddressViewModel resolves UpdateCustomerUseCase and UpdateBusinessCustomerUseCase,
            // so both must be in a loaded module before this screen can open.
            module.viewModel(definition = AddressViewModelDefinition)
            module.viewModel(definition = IbanViewModelDefinition)
        }
    }
}
