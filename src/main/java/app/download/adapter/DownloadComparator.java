package app.download.adapter;

import com.tonyodev.fetch2.Download;

import java.util.Comparator;

/**
 * Ascending order by getCreated(). Long.compare avoids the overflow that subtracting two longs can cause.
 */
public final class DownloadComparator implements Comparator {
    public static final DownloadComparator INSTANCE = new DownloadComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Download download = (Download) obj;
        Download download2 = (Download) obj2;
        return Long.compare(download.getCreated(), download2.getCreated());
    }
}
