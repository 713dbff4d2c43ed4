// Stands in for Fetch2's FetchConfiguration (obfuscated b.a.a.g) and its Builder g.a.
package b.a.a;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class g {
    public final int concurrentLimit;
    public final Downloader downloader;
    public final long progressInterval;

    g(a builder) {
        concurrentLimit = builder.concurrentLimit;
        downloader = builder.downloader;
        progressInterval = builder.progressInterval;
    }

    public static class a {
        int concurrentLimit = 1;
        Downloader downloader;
        long progressInterval = 2000L;

        public a(Context context) {
        }

        /** setDownloadConcurrentLimit */
        public a d(int limit) {
            concurrentLimit = limit;
            return this;
        }

        /** enableRetryOnNetworkGain; nothing to do here */
        public a c(boolean enabled) {
            return this;
        }

        /** enableLogging; nothing to do here */
        public a b(boolean enabled) {
            return this;
        }

        /** setHttpDownloader */
        public a e(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        /** setProgressReportingInterval, in ms */
        public a g(long intervalMs) {
            progressInterval = intervalMs;
            return this;
        }

        /** setNotificationManager; the app posts its own notifications */
        public a f(c notificationManager) {
            return this;
        }

        /** build */
        public g a() {
            return new g(this);
        }
    }
}
