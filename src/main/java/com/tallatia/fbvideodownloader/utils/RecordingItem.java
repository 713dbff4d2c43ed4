/*
 * Parcelable form of a saved recording, so it can be put in an Intent or Bundle. The fields travel
 * in one fixed order, and the Parcel constructor must mirror writeToParcel.
 */
package com.tallatia.fbvideodownloader.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the saved_recordings table. description holds the JSON array
 * [author, cover URL, isAudio, isImage].
 */
public class RecordingItem implements Parcelable {
    public int id;
    public String name;
    public String filePath;
    public long length;
    /**
     * Boxed and 0 by default, but it can still be set to null, which writeToParcel handles.
     */
    public Integer duration = 0;
    public long timeAdded;
    public String description;
    public String postUrl;
    public String videoUrl;
    public String author;

    public RecordingItem() {
    }

    protected RecordingItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        filePath = in.readString();
        // length and timeAdded travel as longs, so each value must be read with the call that
        // matches its write.
        length = in.readLong();
        // readInt never gives null, so a null duration comes back as 0 after a round trip.
        duration = in.readInt();
        timeAdded = in.readLong();
        description = in.readString();
        postUrl = in.readString();
        videoUrl = in.readString();
        author = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeLong(length);
        // Null is written as 0, since unboxing null would throw.
        dest.writeInt(duration == null ? 0 : duration);
        dest.writeLong(timeAdded);
        dest.writeString(description);
        dest.writeString(postUrl);
        dest.writeString(videoUrl);
        dest.writeString(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordingItem> CREATOR = new Creator<RecordingItem>() {
        @Override
        public RecordingItem createFromParcel(Parcel in) {
            return new RecordingItem(in);
        }

        @Override
        public RecordingItem[] newArray(int size) {
            return new RecordingItem[size];
        }
    };
}
