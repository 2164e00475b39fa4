package com.ralrolix.undo

import androidx.work.WorkInfo
import timber.log.Timber

/**
 * Treats null info, any state other than SUCCEEDED, or a missing or non-Boolean "is_success"
 * output as failure.
 */
internal val WorkResultLogger: (WorkInfo?) -> Unit = {
    val isSuccess = it?.takeIf {
        it.state == WorkInfo.State.SUCCEEDED
    }?.outputData?.keyValueMap?.get("is_success") as? Boolean ?: false
    if (!isSuccess) {
        Timber.tag("SEND_BATTERY_TAG")
        Timber.d("failed to send or save battery info")
    }
}
