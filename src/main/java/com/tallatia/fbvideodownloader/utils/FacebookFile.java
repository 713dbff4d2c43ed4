/*
 * A Parcelable value object with public fields. writeToParcel flattens it, and the Parcel
 * constructor, reached through CREATOR, rebuilds it, so it can travel in an Intent or Bundle.
 */
package com.tallatia.fbvideodownloader.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One extracted video (or image) and what it takes to download it; the fields match the download
 * extras DownloadUtils stores.
 */
public class FacebookFile implements Parcelable {
    public String videoUrl;
    public String pageUrl;
    public String title;
    public String author;
    public String hdUrl;
    public String sdUrl;
    public String thumbnailUrl;
    public String audioUrl;
    public String fileSize;
    public int duration;
    public String quality;
    public boolean isAudio;
    public boolean isImage;
    public String localPath;
    public String originalUrl;
    public String previewPath;
    public String fileName;
    public boolean completed;

    public FacebookFile() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added on one side needs the same
     * position on the other, or every later value lands in the wrong field.
     */
    protected FacebookFile(Parcel in) {
        videoUrl = in.readString();
        pageUrl = in.readString();
        title = in.readString();
        author = in.readString();
        hdUrl = in.readString();
        sdUrl = in.readString();
        thumbnailUrl = in.readString();
        audioUrl = in.readString();
        fileSize = in.readString();
        duration = in.readInt();
        quality = in.readString();
        // Booleans travel as ints: they are written as 1 or 0 and read back as true for any
        // non-zero value.
        isAudio = in.readInt() != 0;
        isImage = in.readInt() != 0;
        localPath = in.readString();
        originalUrl = in.readString();
        previewPath = in.readString();
        completed = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(videoUrl);
        dest.writeString(pageUrl);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(hdUrl);
        dest.writeString(sdUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(audioUrl);
        dest.writeString(fileSize);
        dest.writeInt(duration);
        dest.writeString(quality);
        dest.writeInt(isAudio ? 1 : 0);
        dest.writeInt(isImage ? 1 : 0);
        dest.writeString(localPath);
        dest.writeString(originalUrl);
        dest.writeString(previewPath);
        dest.writeInt(completed ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside.
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<FacebookFile> CREATOR = new Creator<FacebookFile>() {
        @Override
        public FacebookFile createFromParcel(Parcel in) {
            return new FacebookFile(in);
        }

        @Override
        public FacebookFile[] newArray(int size) {
            return new FacebookFile[size];
        }
    };
}
