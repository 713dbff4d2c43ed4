/*
 * A single method, so the sheet depends only on this type and not on its caller's class.
 */
package app.download;

/**
 * What QualityBottomSheet calls when a row is tapped. It is the same call as
 * DownloadListener.onQualitySelected, which every DownloadListener receives.
 */
public interface DownloadTrigger {
    void startDownload(int index, String url, String sizeMb, long durationMs, boolean isAudio);
}
