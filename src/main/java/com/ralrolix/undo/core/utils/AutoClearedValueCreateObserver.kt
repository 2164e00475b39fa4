/*
 * Lifecycle observer whose create, start, resume, pause and stop callbacks only delegate to the
 * interface defaults.
 */
package com.ralrolix.undo.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoClearedValueCreateObserver : DefaultLifecycleObserver {
    /**
     * Each super call reaches DefaultLifecycleObserver's default method, which does nothing, so
     * these overrides add no behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
