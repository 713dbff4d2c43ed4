// Stands in for Fetch2's FetchConfiguration and its Builder.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {
    public final int concurrentLimit;
    public final Downloader downloader;
    public final long progressInterval;

    FetchConfiguration(Builder builder) {
        concurrentLimit = builder.concurrentLimit;
        downloader = builder.downloader;
        progressInterval = builder.progressInterval;
    }

    public static class Builder {
        int concurrentLimit = 1;
        Downloader downloader;
        long progressInterval = 2000L;

        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        /** Nothing to do here. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        /** Nothing to do here. */
        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        /** In ms. */
        public Builder setProgressReportingInterval(long intervalMs) {
            progressInterval = intervalMs;
            return this;
        }

        /** The app posts its own notifications. */
        public Builder setNotificationManager(DefaultFetchNotificationManager notificationManager) {
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
