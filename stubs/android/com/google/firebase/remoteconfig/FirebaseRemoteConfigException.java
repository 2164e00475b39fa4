// Stand-in for Firebase Remote Config, which no registry here serves, with only the members this
// app calls.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    /** Error codes. */
    public enum a_2 {
        UNKNOWN
    }

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
