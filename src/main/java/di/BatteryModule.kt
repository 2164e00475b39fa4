package di

import org.koin.dsl.module

/**
 * Holds no definition of its own: the battery use cases and the charging status sender are
 * registered in useCaseModule.
 */
val batteryModule = module { }
