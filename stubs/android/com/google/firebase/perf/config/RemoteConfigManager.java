// Stand-in for Firebase Performance, which no registry here serves, with only the members this app
// calls.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {

    /** Called when fetching the remote configuration failed; the failure is logged. */
    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Remote configuration fetch failed", e);
    }
}
