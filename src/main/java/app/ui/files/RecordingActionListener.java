package app.ui.files;

import app.download.DownloadActions;

import com.tallatia.fbvideodownloader.app.MyApplication;

/**
 * Sends remove and resume requests by download id to the object from MyApplication.getFetch(). The
 * fragment argument is not kept.
 */
public class RecordingActionListener implements DownloadActions {

    public RecordingActionListener(RecordingsFragment baseFragment) {
    }

    @Override
    public void removeItem(int id) {
        MyApplication.getFetch().delete(id);
    }

    @Override
    public void resumeItem(int id) {
        MyApplication.getFetch().resume(id);
    }
}
