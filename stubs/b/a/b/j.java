// Stands in for Fetch2's fetch2core.Func callback (obfuscated b.a.b.j): a() receives the result.
package b.a.b;

public interface j {
    void a(Object result);
}
