// Stands in for Fetch2's Download: one download's state as the manager reports it.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

public class Download {
    int id;
    String url;
    String file;
    int group;
    Status status = Status.NONE;
    long downloaded;
    long total = -1;
    long created;
    Extras extras;

    public Download(Request request) {
        id = request.getId();
        url = request.getUrl();
        file = request.getFile();
        group = request.getGroupId();
        extras = request.getExtras();
        created = System.currentTimeMillis();
    }

    public Download copy() {
        Download d = new Download(new Request(url, file));
        d.group = group;
        d.status = status;
        d.downloaded = downloaded;
        d.total = total;
        d.created = created;
        d.extras = extras;
        return d;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroup() {
        return group;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public Status getStatus() {
        return status;
    }

    /** 0..100, or -1 while the total is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public long getDownloaded() {
        return downloaded;
    }

    /** Bytes in all, or -1 while unknown. */
    public long getTotal() {
        return total;
    }

    public long getCreated() {
        return created;
    }
}
