/*
 * Both calls take the download's id, not its row position in the list.
 */
package app.download;

/**
 * Actions on a running download, by its id. The adapter's listeners call it; RecordingActionListener
 * hands both to the download manager.
 */
public interface DownloadActions {
    void removeItem(int id);

    void resumeItem(int id);
}
