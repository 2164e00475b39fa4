/*
 * Passes the first WorkInfo of the unique battery work that App schedules, or null if there is
 * none, to a FunctionObserver that stays registered.
 */
package com.ralrolix.undo

import androidx.lifecycle.map
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

internal class PeriodicBatterySender(
    val workManager: WorkManager,
    val workRequest: PeriodicWorkRequest
) {

    fun observeResult() {
        workManager.getWorkInfosForUniqueWorkLiveData("check status worker").map { it.firstOrNull() }.observeForever(FunctionObserver())
    }

}
