/*
 * Keeps a SQLite table of saved recordings and maps its rows to and from RecordingItem objects.
 * insertRecording packs a description and its display options into a JSON array string before
 * storing it, while insertRecordingRow stores whatever description it is given. getRecordingByPath
 * reads a row back and rewrites any description that does not start with "[" into array form. Each
 * version bump rebuilds the table in onUpgrade, which copies the old rows through
 * insertRecordingRow.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tallatia.fbvideodownloader.utils.RecordingItem;

import org.json.JSONArray;

public class RecordingDatabase extends SQLiteOpenHelper {

    final static String TAG = "DBHelper";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which rebuilds
     * the table whatever the old version was.
     */
    static final int DATABASE_VERSION = 13;
    static final String DATABASE_NAME = "saved_recordings.db";

    /**
     * These names must match the literal CREATE TABLE text in onCreate and onUpgrade; the table's
     * image_thumb column has no constant here.
     */
    static final String TABLE_NAME = "saved_recordings";
    static final String KEY_ID = "_id";
    static final String KEY_RECORDING_NAME = "recording_name";
    static final String KEY_FB_POST_URL = "facebook_post_url";
    static final String KEY_FB_VIDEO_URL = "facebook_video_url";
    static final String KEY_RECORDING_DESCRIPTION = "recording_desc";
    static final String KEY_FILE_PATH = "file_path";
    static final String KEY_LENGTH = "length";
    static final String KEY_DURATION = "duration";
    static final String KEY_TIME_ADDED = "time_added";

    public RecordingDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Writes through the caller's open database rather than getWritableDatabase, so onUpgrade can
     * use it on the database being upgraded. phone_call_id lands in the duration column, and no
     * _id is put, so SQLite assigns a new one. Exceptions are printed and swallowed, so the caller
     * cannot tell whether a row was added.
     */
    public final void insertRecordingRow(SQLiteDatabase db, String lang, String filePath, long length, String description, long phone_call_id, String fbpageurl, String video_url, long time_added) {

        try {

            ContentValues values = new ContentValues();
            values.put(KEY_RECORDING_NAME, lang);
            values.put(KEY_FB_POST_URL, fbpageurl);
            values.put(KEY_FB_VIDEO_URL, video_url);
            values.put(KEY_RECORDING_DESCRIPTION, description);
            values.put(KEY_FILE_PATH, filePath);
            values.put(KEY_LENGTH, length);
            values.put(KEY_DURATION, phone_call_id);
            values.put(KEY_TIME_ADDED, time_added);
            db.insert(TABLE_NAME, null, values);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // image_thumb is created, but no method here reads or writes it.
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY,recording_name TEXT,facebook_post_url TEXT,facebook_video_url TEXT,recording_desc TEXT,file_path TEXT,length INTEGER ,duration INTEGER ,time_added INTEGER ,image_thumb BLOB )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Move the old table aside, recreate it and copy the old rows over
        db.execSQL("alter table saved_recordings RENAME TO temp;");
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY,recording_name TEXT,facebook_post_url TEXT,facebook_video_url TEXT,recording_desc TEXT,file_path TEXT,length INTEGER ,duration INTEGER ,time_added INTEGER ,image_thumb BLOB )");
        Log.i(TAG, "Copy Old DataBase New Database started");
        try {
            // Only six old columns are read, and each copied row gets empty post and video URLs
            // and a duration of 0. The old _id is read but not carried over.
            Cursor result = db.query("temp", new String[]{"_id", "recording_name", "recording_desc", "file_path", "length", "time_added"}, null, null, null, null, null);
            while (result.moveToNext()) {
                // A row that fails to copy is skipped, and the loop goes on with the next one.
                try {
                    result.getInt(result.getColumnIndex("_id"));
                    String lang = result.getString(result.getColumnIndex("recording_name"));
                    String description = result.getString(result.getColumnIndex("recording_desc"));
                    insertRecordingRow(db, lang, result.getString(result.getColumnIndex("file_path")), result.getInt(result.getColumnIndex("length")), description, 0, "", "", result.getLong(result.getColumnIndex("time_added")));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            result.close();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        // Runs after the copy whether or not it failed, so any rows left uncopied are lost with
        // the temp table.
        db.execSQL("DROP TABLE temp;");
    }

    /**
     * Returns the first row whose file_path equals path, or null when none matches or anything
     * throws. A null description also gives null, because equalsIgnoreCase is called on it.
     */
    public RecordingItem getRecordingByPath(String path) {
        SQLiteDatabase db;
        String selectQuery;
        RecordingItem recordingItem;
        try {
            db = this.getReadableDatabase();
            selectQuery = "SELECT * FROM saved_recordings WHERE file_path = ?;";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(path)});
            boolean moved = cursor.moveToFirst();

            String description;
            if (moved) {
                recordingItem = new RecordingItem();

                recordingItem.id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                recordingItem.name = cursor.getString(cursor.getColumnIndex(KEY_RECORDING_NAME));
                recordingItem.postUrl = cursor.getString(cursor.getColumnIndex(KEY_FB_POST_URL));
                recordingItem.videoUrl = cursor.getString(cursor.getColumnIndex(KEY_FB_VIDEO_URL));
                recordingItem.description = cursor.getString(cursor.getColumnIndex(KEY_RECORDING_DESCRIPTION));
                recordingItem.filePath = cursor.getString(cursor.getColumnIndex(KEY_FILE_PATH));
                recordingItem.length = cursor.getInt(cursor.getColumnIndex(KEY_LENGTH));
                recordingItem.duration = cursor.getInt(cursor.getColumnIndex(KEY_DURATION));
                recordingItem.timeAdded = cursor.getLong(cursor.getColumnIndex(KEY_TIME_ADDED));
                cursor.close();


                // Descriptions not yet stored as a JSON array are wrapped as [text, "", false]
                if (recordingItem.description.equalsIgnoreCase("") || recordingItem.description.equalsIgnoreCase("Video Downloader for facebook")) {
                    // An empty description, or the default text in any letter case, becomes
                    // ["Video Downloader for facebook","",false].
                    JSONArray ja = new JSONArray();
                    ja.put("Video Downloader for facebook");
                    ja.put("");
                    ja.put(false);

                    description = ja.toString();
                    recordingItem.description = description;
                    return recordingItem;


                } else if (recordingItem.description.startsWith("[")) {
                    return recordingItem;
                } else {
                    // Plain text keeps its words, so "Cat" becomes ["Cat","",false].
                    JSONArray ja = new JSONArray();
                    ja.put(recordingItem.description);
                    ja.put("");
                    ja.put(false);
                    description = ja.toString();
                    recordingItem.description = description;
                    return recordingItem;
                }
            } else {
                // With no match, the cursor and the whole helper are closed before the method
                // returns null. A later getReadableDatabase call reopens it.
                cursor.close();
                close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites both the name and the file path of the row whose _id equals recordingItem.id; the
     * recordingItem object itself is left unchanged.
     */
    public void updateRecordingName(RecordingItem recordingItem, String name, String filePath) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RECORDING_NAME, name);
        values.put(KEY_FILE_PATH, filePath);
        database.update(TABLE_NAME, values, KEY_ID + "=" + recordingItem.id, null);
    }

    /**
     * Stores the description and its options as one JSON array, so ("hi", "#fff", true, false)
     * gives ["hi","#fff",true,false], and stamps time_added with the current time in milliseconds.
     * video_url goes to the post URL column and fb_video_url to the video URL column.
     */
    public void insertRecording(String name, String filePath, long length, String description, long duration, String video_url, String fb_video_url, String color, boolean description_emotions, boolean text_color) {
        try {
            JSONArray descriptionObj = new JSONArray();
            descriptionObj.put(description);
            descriptionObj.put(color);
            descriptionObj.put(description_emotions);
            descriptionObj.put(text_color);


            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_RECORDING_NAME, name);
            values.put(KEY_FB_POST_URL, video_url);
            values.put(KEY_FB_VIDEO_URL, fb_video_url);
            values.put(KEY_RECORDING_DESCRIPTION, descriptionObj.toString());
            values.put(KEY_FILE_PATH, filePath);
            values.put(KEY_LENGTH, length);
            values.put(KEY_DURATION, duration);
            values.put(KEY_TIME_ADDED, System.currentTimeMillis());
            database.insert(TABLE_NAME, null, values);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
