// Stands in for Fetch2's FetchImpl (obfuscated b.a.a.a.d): downloads over HTTP on background threads
// through the configuration's downloader and reports every change to its listeners on the main thread.
package b.a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;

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

import b.a.a.f;
import b.a.a.g;
import b.a.a.t;
import fetch.core.Func;
import fetch.model.DownloadError;

public class d implements f {
    private static final String TAG = "Fetch";

    private interface Event {
        void send(FetchListener listener, Download download);
    }

    private final g config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    // A transfer goes on only while its run number is the download's latest one.
    private final Map<Integer, Integer> runs = new HashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private boolean closed;

    public d(g config) {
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
        download.setStatus(t.QUEUED);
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
                download.setStatus(t.DOWNLOADING);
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
                    download.setTotal(length < 0 ? -1 : download.q() + length);
                    lastBytes = download.q();
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (!current(download, run)) return;
                        out.write(buffer, 0, read);
                        download.setDownloaded(download.q() + read);
                        long elapsedMs = (System.nanoTime() - lastTime) / 1000000L;
                        if (elapsedMs >= config.progressInterval) {
                            final long speed = (download.q() - lastBytes) * 1000L / Math.max(1L, elapsedMs);
                            final long eta = download.n() > 0 && speed > 0
                                    ? (download.n() - download.q()) * 1000L / speed : -1;
                            emit(download, (l, s) -> l.onProgress(s, eta, speed));
                            lastTime = System.nanoTime();
                            lastBytes = download.q();
                        }
                    }
                }
            }
            synchronized (this) {
                if (!current(download, run)) return;
                download.setTotal(download.q());
                download.setStatus(t.COMPLETED);
                emit(download, FetchListener::onCompleted);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "download " + download.getId() + " failed", e);
            synchronized (this) {
                if (!current(download, run)) return;
                download.setStatus(t.FAILED);
                emit(download, FetchListener::onError);
            }
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public synchronized boolean k() {
        return closed;
    }

    @Override
    public synchronized void enqueue(Request request, Func func, Func errorFunc) {
        if (closed || downloads.containsKey(request.getId())) {
            DownloadError error = closed ? DownloadError.FETCH_ALREADY_CLOSED : DownloadError.REQUEST_ALREADY_EXIST;
            handler.post(() -> errorFunc.call(error));
            return;
        }
        Download download = new Download(request);
        downloads.put(download.getId(), download);
        download.setStatus(t.ADDED);
        emit(download, FetchListener::onAdded);
        start(download, (l, s) -> l.onQueued(s, false));
        handler.post(() -> func.call(request));
    }

    private synchronized Download stop(int id, t status, boolean forget) {
        Download download = forget ? downloads.remove(id) : downloads.get(id);
        if (download != null) {
            nextRun(id);
            download.setStatus(status);
        }
        return download;
    }

    @Override
    public synchronized void remove(int id) {
        Download download = stop(id, t.REMOVED, true);
        if (download != null) emit(download, FetchListener::onRemoved);
    }

    @Override
    public synchronized void l(int id) {
        Download download = stop(id, t.DELETED, true);
        if (download != null) {
            new File(download.getFile()).delete();
            emit(download, FetchListener::onDeleted);
        }
    }

    @Override
    public synchronized void m(int id) {
        Download download = downloads.get(id);
        if (download != null && (download.A() == t.QUEUED || download.A() == t.DOWNLOADING)) {
            emit(stop(id, t.PAUSED, false), FetchListener::onPaused);
        }
    }

    @Override
    public synchronized void p(int id) {
        Download download = downloads.get(id);
        if (download != null && (download.A() == t.PAUSED || download.A() == t.FAILED)) {
            start(download, FetchListener::onResumed);
        }
    }

    @Override
    public synchronized void j(int id) {
        Download download = downloads.get(id);
        if (download != null && download.A() == t.FAILED) {
            start(download, (l, s) -> l.onQueued(s, false));
        }
    }

    @Override
    public synchronized void n(int groupId, b.a.b.j func) {
        final List<Download> group = new ArrayList<>();
        for (Download download : downloads.values()) {
            if (download.getGroup() == groupId) group.add(download.copy());
        }
        handler.post(() -> func.a(group));
    }

    @Override
    public synchronized void t(t status) {
        for (Download download : new ArrayList<>(downloads.values())) {
            if (download.A() == status) remove(download.getId());
        }
    }

    @Override
    public void d(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void f(FetchListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void close() {
        closed = true;
        listeners.clear();
        executor.shutdownNow();
    }
}
