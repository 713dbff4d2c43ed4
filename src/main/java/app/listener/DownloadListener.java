/*
 * Implementers write only onQualitySelected. The default startDownload forwards its five arguments
 * unchanged, so a call under either name runs the same code.
 */
package app.listener;

import app.download.DownloadTrigger;

/**
 * Receives the quality the user picked in QualityBottomSheet. startDownload is the same call
 * under the name the sheet uses.
 */
public interface DownloadListener extends DownloadTrigger {
    void onQualitySelected(int index, String url, String sizeMb, long durationMs, boolean isAudio);

    @Override
    default void startDownload(int index, String url, String sizeMb, long durationMs, boolean isAudio) {
        onQualitySelected(index, url, sizeMb, durationMs, isAudio);
    }
}
