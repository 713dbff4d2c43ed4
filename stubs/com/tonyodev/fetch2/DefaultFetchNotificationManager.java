// Stands in for Fetch2's DefaultFetchNotificationManager. The app posts its own completion
// notification, so this only answers which client serves a namespace.
package com.tonyodev.fetch2;

import android.content.Context;

public abstract class DefaultFetchNotificationManager {
    public DefaultFetchNotificationManager(Context context) {
    }

    public abstract Fetch getFetchInstanceForNamespace(String namespace);
}
