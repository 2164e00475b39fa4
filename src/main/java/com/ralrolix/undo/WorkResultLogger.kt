package com.ralrolix.undo

import androidx.work.WorkInfo
import timber.log.Timber

/**
 * Logs a failure only for finished work that is not SUCCEEDED with a true "is_success" output;
 * periodic work goes back to ENQUEUED after each run and carries no output, so it logs nothing.
 */
internal val WorkResultLogger: (WorkInfo?) -> Unit = {
    val isSuccess = it?.takeIf {
        it.state == WorkInfo.State.SUCCEEDED
    }?.outputData?.keyValueMap?.get("is_success") as? Boolean ?: false
    if (it?.state?.isFinished == true && !isSuccess) {
        Timber.tag("SEND_BATTERY_TAG")
        Timber.d("failed to send or save battery info")
    }
}
