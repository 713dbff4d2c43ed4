// Replacement for MoPub's com.mopub.common.Preconditions (only the check used here).
package com.mopub.common;

public final class Preconditions {

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
