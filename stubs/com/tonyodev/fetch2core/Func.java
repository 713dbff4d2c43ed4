// Stands in for Fetch2's fetch2core.Func callback: call() receives the result.
package com.tonyodev.fetch2core;

/**
 * Single-result callback.
 */
public interface Func<R> {
    void call(R result);
}
