// Stands in for Fetch2's FetchImpl: downloads over HTTP on background threads
// through the configuration's downloader and reports every change to its listeners on the main thread.
package com.tonyodev.fetch2.fetch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queues HTTP downloads in memory, runs each transfer on a fixed pool of daemon threads sized by
 * the configuration's concurrency limit, and posts a copy of the changed download to every
 * registered listener on the main looper. Starting, pausing, removing or deleting a download bumps
 * its run number. A transfer checks that number, the closed flag and the download's place in the
 * map under the instance lock before each step, so a superseded transfer stops without sending
 * further events. Downloads live only in this object's map, unlike Fetch2, which stores them in
 * its database and restores them for later instances.
 */
public class FetchImpl implements Fetch {
    private static final String TAG = "Fetch";

    private interface Event {
        void send(FetchListener listener, Download download);
    }

    private final FetchConfiguration config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    // A transfer goes on only while its run number is the download's latest one.
    private final Map<Integer, Integer> runs = new HashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private boolean closed;

    public FetchImpl(FetchConfiguration config) {
        this.config = config;
        executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentLimit), r -> {
            Thread thread = new Thread(r, "fetch-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    private void emit(Download download, Event event) {
        final Download snapshot = download.copy();
        handler.post(() -> {
            for (FetchListener listener : listeners) {
                event.send(listener, snapshot);
            }
        });
    }

    private int nextRun(int id) {
        Integer last = runs.get(id);
        int run = last == null ? 1 : last + 1;
        runs.put(id, run);
        return run;
    }

    private synchronized boolean current(Download download, int run) {
        Integer last = runs.get(download.getId());
        return !closed && last != null && last == run && downloads.get(download.getId()) == download;
    }

    private void start(Download download, Event event) {
        download.setStatus(Status.QUEUED);
        final int run = nextRun(download.getId());
        emit(download, event);
        executor.execute(() -> transfer(download, run));
    }

    private void transfer(Download download, int run) {
        HttpURLConnection connection = null;
        try {
            long from;
            synchronized (this) {
                if (!current(download, run)) return;
                // A file left by a paused or failed run is continued where it ends.
                File partial = new File(download.getFile());
                from = partial.exists() ? partial.length() : 0;
                download.setStatus(Status.DOWNLOADING);
                emit(download, FetchListener::onStarted);
            }
            connection = config.downloader.connect(download.getUrl(), from);
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + download.getUrl());
            boolean append = from > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            File file = new File(download.getFile());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                long lastTime = System.nanoTime();
                long lastBytes;
                synchronized (this) {
                    if (!current(download, run)) return;
                    download.setDownloaded(append ? from : 0);
                    download.setTotal(length < 0 ? -1 : download.getDownloaded() + length);
                    lastBytes = download.getDownloaded();
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (!current(download, run)) return;
                        out.write(buffer, 0, read);
                        download.setDownloaded(download.getDownloaded() + read);
                        long elapsedMs = (System.nanoTime() - lastTime) / 1000000L;
                        if (elapsedMs >= config.progressInterval) {
                            final long speed = (download.getDownloaded() - lastBytes) * 1000L / Math.max(1L, elapsedMs);
                            final long eta = download.getTotal() > 0 && speed > 0
                                    ? (download.getTotal() - download.getDownloaded()) * 1000L / speed : -1;
                            emit(download, (l, s) -> l.onProgress(s, eta, speed));
                            lastTime = System.nanoTime();
                            lastBytes = download.getDownloaded();
                        }
                    }
                }
            }
            synchronized (this) {
                if (!current(download, run)) return;
                download.setTotal(download.getDownloaded());
                download.setStatus(Status.COMPLETED);
                emit(download, FetchListener::onCompleted);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "download " + download.getId() + " failed", e);
            synchronized (this) {
                if (!current(download, run)) return;
                download.setStatus(Status.FAILED);
                emit(download, FetchListener::onError);
            }
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void enqueue(Request request, Func<Request> func, Func<Error> errorFunc) {
        // On a closed instance this stub reports FETCH_ALREADY_CLOSED through the error callback,
        // and its other methods carry on without complaint, whereas Fetch2 throws a FetchException
        // when a closed instance is used.
        if (closed || downloads.containsKey(request.getId())) {
            Error error = closed ? Error.FETCH_ALREADY_CLOSED : Error.REQUEST_ALREADY_EXIST;
            handler.post(() -> errorFunc.call(error));
            return;
        }
        Download download = new Download(request);
        downloads.put(download.getId(), download);
        download.setStatus(Status.ADDED);
        emit(download, FetchListener::onAdded);
        start(download, (l, s) -> l.onQueued(s, false));
        handler.post(() -> func.call(request));
    }

    private synchronized Download stop(int id, Status status, boolean forget) {
        Download download = forget ? downloads.remove(id) : downloads.get(id);
        if (download != null) {
            nextRun(id);
            download.setStatus(status);
        }
        return download;
    }

    @Override
    public synchronized void remove(int id) {
        Download download = stop(id, Status.REMOVED, true);
        if (download != null) emit(download, FetchListener::onRemoved);
    }

    @Override
    public synchronized void delete(int id) {
        Download download = stop(id, Status.DELETED, true);
        if (download != null) {
            new File(download.getFile()).delete();
            emit(download, FetchListener::onDeleted);
        }
    }

    @Override
    public synchronized void pause(int id) {
        Download download = downloads.get(id);
        if (download != null && (download.getStatus() == Status.QUEUED || download.getStatus() == Status.DOWNLOADING)) {
            emit(stop(id, Status.PAUSED, false), FetchListener::onPaused);
        }
    }

    @Override
    public synchronized void resume(int id) {
        Download download = downloads.get(id);
        if (download != null && (download.getStatus() == Status.PAUSED || download.getStatus() == Status.FAILED)) {
            start(download, FetchListener::onResumed);
        }
    }

    @Override
    public synchronized void retry(int id) {
        Download download = downloads.get(id);
        if (download != null && download.getStatus() == Status.FAILED) {
            start(download, (l, s) -> l.onQueued(s, false));
        }
    }

    @Override
    public synchronized void getDownloadsInGroup(int groupId, Func<List<Download>> func) {
        final List<Download> group = new ArrayList<>();
        for (Download download : downloads.values()) {
            if (download.getGroup() == groupId) group.add(download.copy());
        }
        handler.post(() -> func.call(group));
    }

    @Override
    public synchronized void removeAllWithStatus(Status status) {
        for (Download download : new ArrayList<>(downloads.values())) {
            if (download.getStatus() == status) remove(download.getId());
        }
    }

    @Override
    public void addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void close() {
        closed = true;
        listeners.clear();
        executor.shutdownNow();
    }
}
