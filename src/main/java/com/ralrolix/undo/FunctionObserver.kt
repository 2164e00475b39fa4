/*
 * Observes WorkInfo updates by delegating each one, including null, to WorkResultLogger.
 */
package com.ralrolix.undo

import androidx.work.WorkInfo

internal class FunctionObserver: androidx.lifecycle.Observer<WorkInfo?> by androidx.lifecycle.Observer(WorkResultLogger)
