/*
 * Before each test it turns on content provider installation in the sandbox's test environment by
 * reflection, then lets Robolectric run its normal setup.
 */
package com.ralrolix.undo

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric with the manifest's content providers installed before Application.onCreate, as a
 * device does; WorkManager's startup initializer is such a provider, and App uses WorkManager in
 * onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The flag is set before super.beforeTest, which sets up the application the providers are
        // installed with.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
