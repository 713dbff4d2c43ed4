// Stands in for the app-rating library's Preconditions (b.b.a.i.a): argument checks.
package b.b.a.i;

public class a {

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
