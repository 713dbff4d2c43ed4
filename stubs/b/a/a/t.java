// Stands in for Fetch2's Status enum (obfuscated b.a.a.t); the app switches on these ordinals.
package b.a.a;

public enum t {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED
}
