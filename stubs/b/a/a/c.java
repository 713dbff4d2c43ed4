// Stands in for Fetch2's DefaultFetchNotificationManager (obfuscated b.a.a.c). The app posts its own
// completion notification, so this only answers which client serves a namespace.
package b.a.a;

import android.content.Context;

public abstract class c {
    public c(Context context) {
    }

    /** getFetchInstanceForNamespace */
    public abstract f b(String namespace);
}
