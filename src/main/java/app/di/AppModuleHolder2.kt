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
            module.viewModel(definition = ProfileViewModelFactory)
            // ActivityViewModel is a definition object despite its name, producing
            // MainActivityViewModel.
            module.viewModel(definition = ActivityViewModel)
            // EditPersonalDataViewModel needs nothing from the graph, so this registration can
            // never fail on a missing dependency.
            module.viewModel(definition = EditPersonalDataViewModelDefinition)
        }
    }
}
