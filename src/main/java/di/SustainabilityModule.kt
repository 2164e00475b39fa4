package di

import org.koin.dsl.module

/**
 * Holds no definition of its own: the sustainability use cases and view models are registered in
 * useCaseModule and viewModelModule.
 */
val sustainabilityModule = module { }
