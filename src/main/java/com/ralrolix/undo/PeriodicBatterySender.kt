package com.ralrolix.undo

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

internal class PeriodicBatterySender(
    val workManager: WorkManager,
    val workRequest: PeriodicWorkRequest
) {

    fun observeResult() {
        // observeForever is never removed, so the observer lives as long as the process.
        workManager.getWorkInfoByIdLiveData(workRequest.id).observeForever(FunctionObserver())
    }

}
