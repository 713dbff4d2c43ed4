// Stands in for Fetch2's Func callback under the name the app imports: call() receives the result.
package fetch.core;

public interface Func<R> {
    void call(R result);
}
