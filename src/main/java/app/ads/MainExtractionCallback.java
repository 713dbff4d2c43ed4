/*
 * Extends DownloadCallback for HomeFragment. extract starts the inherited extraction, and
 * showMessage chooses between the inherited message handling and the file given at construction.
 */
package app.ads;

import com.tallatia.fbvideodownloader.activity.DownloadCallback;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.utils.FacebookFile;

/**
 * HomeFragment's extraction callback: the found video is queued as in DownloadCallback. When the
 * page gives no video, the file HomeFragment built from the tapped video is queued instead.
 */
public class MainExtractionCallback extends DownloadCallback {
    public final FacebookFile file;

    public MainExtractionCallback(MainActivity mainActivity, String url, FacebookFile file) {
        super(mainActivity, url);
        this.file = file;
    }

    public void extract(MainActivity activity, String url) {
        extractVideo(activity, url);
    }

    @Override
    public void showMessage(String mess) {
        // Only the exact text "/live-dash/", in any letter case, keeps the inherited behavior;
        // every other message leads to the fallback file.
        if (mess.equalsIgnoreCase("/live-dash/")) {
            super.showMessage(mess);
            return;
        }
        // runOnUiThread runs at once on the main thread and posts otherwise, so onVideoFound
        // always runs on the main thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onVideoFound(file);
            }
        });
    }
}
