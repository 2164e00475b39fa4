// Stand-in for Firebase Remote Config, which no registry here serves, with only the members this
// app calls.
package com.google.firebase.remoteconfig;

/** A Remote Config failure reported by the server. */
public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        // This stub ignores code and keeps the status only in the message text; the Firebase class
        // keeps it for getHttpStatusCode.
        super(message + " (HTTP " + httpStatusCode + ")");
    }
}
