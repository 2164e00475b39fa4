// The given view-model registrations of AppModuleHolder.AppModuleDefinition that name definition objects
// no file holds. Each view model that a screen uses is registered in AppModuleHolder2.kt under the
// definition the tree holds. This file stays out of the build (excluded-sources.txt).
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel

// <<0
            // Registration order has no effect on resolution; entries may be reordered freely as
            // long as each produced type appears once.
            module.viewModel(definition = StatisticsViewModelDefinition)
// >>
// <<1
            module.viewModel(definition = OverviewViewModelDefinition)
// >>
// <<5
            module.viewModel(definition = UseCaseViewModelDefinition)
// >>
// <<6
            module.viewModel(definition = SyncViewModelDefinition)
// >>
// <<7
            module.viewModel(definition = PreferencesViewModelDefinition)
// >>
// <<8
            module.viewModel(definition = FilterViewModelDefinition)
// >>
// <<17
            module.viewModel(definition = CompositeViewModelDefinition)
// >>
// <<18
            module.viewModel(definition = AccountViewModelDefinition)
// >>
// <<23
            module.viewModel(definition = InfoViewModelDefinition)
// >>
// <<24
            module.viewModel(definition = IntroViewModelDefinition)
// >>
// <<27
            module.viewModel(definition = HelpViewModelDefinition)
// >>
// <<28
            module.viewModel(definition = FormViewModelDefinition)
// >>
// <<29
            module.viewModel(definition = PickerViewModelDefinition)
// >>
// <<30
            module.viewModel(definition = NotificationsViewModelDefinition)
// >>
// <<31
            module.viewModel(definition = StatusViewModelDefinition)
// >>
// <<32
            module.viewModel(definition = DashboardViewModelProvider)
// >>
// <<33
            module.viewModel(definition = SummaryViewModelDefinition)
// >>
// <<39
            module.viewModel(definition = ItemListViewModelDefinition)
// >>
// <<40
            module.viewModel(definition = ItemViewModelDefinition)
// >>
// <<42
            module.viewModel(definition = EmptyViewModelDefinition2)
// >>
// <<46
            module.viewModel(definition = EditorViewModelDefinition)
// >>
// <<47
            module.viewModel(definition = ConfirmationViewModelDefinition)
// >>
// <<48
            module.viewModel(definition = ResultViewModelDefinition)
// >>
// <<50
            module.viewModel(definition = InputViewModelDefinition)
// >>
// <<51
            module.viewModel(definition = SelectionViewModelDefinition)
// >>
// <<52
            module.viewModel(definition = ListViewModelDefinition)
// >>
// <<53
            module.viewModel(definition = SearchViewModelDefinition)
// >>
// <<56
            module.viewModel(definition = PagerViewModelProvider)
// >>
// <<57
            module.viewModel(definition = ReviewViewModelDefinition)
// >>
