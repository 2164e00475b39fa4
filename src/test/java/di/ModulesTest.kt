/*
 * Starts Koin with the module list and asks for an instance of every definition. Definitions come
 * from the mappings of the flattened modules. They are deduplicated because one factory can sit
 * under several keys. Scoped factories are resolved in a scope whose id and qualifier are both the
 * definition's scope qualifier; all others are resolved in the root scope. Any creation failure
 * fails the test unless a missing parameter caused it, and the final count catches a run that
 * resolved almost nothing.
 */
package di

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.InstanceCreationException
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.flatten
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts Koin with the modules App starts and resolves every definition they declare, in the root
 * scope or in the scope it belongs to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModulesTest {

    /**
     * Only modules in this list are loaded and checked, and a definition that needs something from
     * an absent module fails to resolve.
     */
    private val modules: List<Module> = listOf(
        appModule,
        networkModule,
        databaseModule,
        repositoryModule,
        useCaseModule,
        viewModelModule,
        preferencesModule,
        firebaseModule,
        batteryModule,
        tariffModule,
        sustainabilityModule
    )

    @After
    fun tearDown() {
        // startKoin throws when Koin is already running, so each test must stop it.
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        var resolved = 0
        // distinct drops repeats of the same factory that appear under several mapping keys.
        flatten(modules).flatMap { it.mappings.values }.distinct().forEach { factory ->
            val definition = factory.beanDefinition
            val scope = if (factory is ScopedInstanceFactory) {
                // getOrCreateScope reuses an existing scope with that id, so definitions of the
                // same scope share one instance.
                koin.getOrCreateScope(definition.scopeQualifier.value, named(definition.scopeQualifier.value))
            } else koin.scopeRegistry.rootScope
            try {
                scope.get<Any>(definition.primaryType, definition.qualifier)
                resolved++
            } catch (e: InstanceCreationException) {
                // A view model whose screen hands in its arguments: its collaborators are
                // definitions of their own and are resolved on their turn.
                if (e.cause !is DefinitionParameterException) throw e
            }
        }
        // More than ten successes are required, so a test that skipped nearly everything still
        // fails.
        assertTrue("no definitions resolved", resolved > 10)
    }
}
