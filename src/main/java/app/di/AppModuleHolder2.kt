package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object AppModuleHolder {
    /**
     * Module(false) builds a module that is not eagerly created; the definition lambda fills it
     * once when this holder is first accessed.
     */
    val AppModule : Module = Module(false).apply(AppModuleDefinition)

    // Registers every view model as a factory in the root scope
    object AppModuleDefinition : (Module) -> Unit {
        // Each entry is registered as a view model factory keyed by its produced type, so two
        // definitions returning the same type would clash.
        override fun invoke(module: Module) {
            // Registration order has no effect on resolution; entries may be reordered freely as
            // long as each produced type appears once.
            module.viewModel(definition = StatisticsViewModelDefinition)
            module.viewModel(definition = OverviewViewModelDefinition)
            module.viewModel(definition = StringParamViewModelDefinition)
            module.viewModel(definition = ScreenViewModelDefinition)
            module.viewModel(definition = ProfileViewModelFactory)
            module.viewModel(definition = UseCaseViewModelDefinition)
            module.viewModel(definition = SyncViewModelDefinition)
            module.viewModel(definition = PreferencesViewModelDefinition)
            module.viewModel(definition = FilterViewModelDefinition)
            module.viewModel(definition = HomeViewModelDefinition)
            module.viewModel(definition = SettingsViewModelFactory)
            module.viewModel(definition = SessionViewModelFactory)
            module.viewModel(definition = TrackerViewModelFactory)
            module.viewModel(definition = OtpTimerViewModelDefinition)
            module.viewModel(definition = TripleViewModelDefinitionB)
            module.viewModel(definition = ProviderViewModelDefinition)
            module.viewModel(definition = TripleViewModelDefinitionC)
            module.viewModel(definition = CompositeViewModelDefinition)
            module.viewModel(definition = AccountViewModelDefinition)
            module.viewModel(definition = ZenbeRixViewModelDefinition)
            // ActivityViewModel is a definition object despite its name, producing
            // MainActivityViewModel.
            module.viewModel(definition = ActivityViewModel)
            module.viewModel(definition = CompositeViewModelDefinition2)
            module.viewModel(definition = BooleanFlagViewModelDefinition)
            module.viewModel(definition = InfoViewModelDefinition)
            module.viewModel(definition = IntroViewModelDefinition)
            module.viewModel(definition = ViewModelDefinition)
            module.viewModel(definition = DetailViewModelDefinition)
            module.viewModel(definition = HelpViewModelDefinition)
            module.viewModel(definition = FormViewModelDefinition)
            module.viewModel(definition = PickerViewModelDefinition)
            module.viewModel(definition = NotificationsViewModelDefinition)
            module.viewModel(definition = StatusViewModelDefinition)
            module.viewModel(definition = DashboardViewModelProvider)
            module.viewModel(definition = SummaryViewModelDefinition)
            module.viewModel(definition = EmptyViewModelFactory)
            module.viewModel(definition = DashboardViewModelFactory)
            module.viewModel(definition = ResolverViewModelFactory)
            module.viewModel(definition = ParameterViewModelDefinition)
            module.viewModel(definition = ParameterViewModelDefinitionB)
            module.viewModel(definition = ItemListViewModelDefinition)
            module.viewModel(definition = ItemViewModelDefinition)
            module.viewModel(definition = DeleteAccountViewModelDefinition)
            module.viewModel(definition = EmptyViewModelDefinition2)
            // EditPersonalDataViewModel needs nothing from the graph, so this registration can
            // never fail on a missing dependency.
            module.viewModel(definition = EditPersonalDataViewModelDefinition)
            module.viewModel(definition = AddressViewModelDefinition)
            module.viewModel(definition = StringFlagViewModelDefinition)
            module.viewModel(definition = EditorViewModelDefinition)
            module.viewModel(definition = ConfirmationViewModelDefinition)
            module.viewModel(definition = ResultViewModelDefinition)
            module.viewModel(definition = SettingsViewModelDefinition)
            module.viewModel(definition = InputViewModelDefinition)
            module.viewModel(definition = SelectionViewModelDefinition)
            module.viewModel(definition = ListViewModelDefinition)
            module.viewModel(definition = SearchViewModelDefinition)
            module.viewModel(definition = IbanViewModelDefinition)
            module.viewModel(definition = StringViewModelProvider)
            module.viewModel(definition = PagerViewModelProvider)
            module.viewModel(definition = ReviewViewModelDefinition)
            module.viewModel(definition = ParamViewModelFactory)
            module.viewModel(definition = LocalizedViewModelFactory)
            module.viewModel(definition = TripleViewModelDefinition)
            module.viewModel(definition = EmptyViewModelDefinition)
            module.viewModel(definition = StringViewModelDefinition)
        }
    }
}
