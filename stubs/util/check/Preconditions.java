// Replacement for the bundled util.check.Preconditions (a null check with a message).
package util.check;

public final class Preconditions {

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
