// Stand-in for Firebase A/B Testing, which no registry here serves, with only the members this app
// calls.
package com.google.firebase.abt;

public class AbtException extends Exception {

    public AbtException(String message) {
        super(message);
    }
}
