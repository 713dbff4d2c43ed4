/*
 * Utility statics for a download flow. downloadFile builds a download request for a media file,
 * stores the file's metadata as string extras and enqueues it through the app's shared download
 * client. handleCompletedDownload later reads those same extras back from the finished Download.
 * It then takes the duration and a thumbnail from the file, records it in the recording database,
 * triggers a media scan and posts a completion notification. Both depend on
 * MyApplication.currentActivity being set when they run. Smaller helpers check connectivity, hide
 * the keyboard, format transfer speeds and size thumbnails from the screen width.
 */
package app.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;


import app.config.Constants;
import app.db.RecordingDatabase;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadUtils {
    /**
     * Supplies ids for completion notifications: incrementAndGet gives 1, 2, 3…, so each new
     * notification gets its own id instead of replacing the previous one, and the atomic counter
     * keeps ids distinct across threads.
     */
    public static AtomicInteger notificationId = new AtomicInteger(0);

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means there is no connection at all, which is reported as false.
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) MyApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The application context lets this run from any view; the view only supplies the window
        // token.
        if (imm != null && imm.isActive())
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses decimal units (1000, not 1024) and returns an empty string for negative speeds. For
     * example, 2,500,000 gives kb 2500 and mb 2.5, so "2.5" goes into download_speed_mb, while 999
     * falls through to the raw byte count.
     */
    public static String formatSpeed(Context context, long speed) {
        if (speed < 0) {
            return "";
        }
        double bytesAsDouble = speed;
        double kb = bytesAsDouble / 1000d;
        double mb = kb / 1000d;
        Locale usLocale = Locale.US;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(usLocale);
        // US symbols keep '.' as the decimal separator on any device locale, and ".##" prints at
        // most two decimals with no trailing zeros (2.50 prints as "2.5").
        DecimalFormat decimalFormat = new DecimalFormat(".##", decimalFormatSymbols);
        if (mb >= 1) {
            return context.getString(R.string.download_speed_mb, decimalFormat.format(mb));
        } else if (kb >= 1) {
            return context.getString(R.string.download_speed_kb, decimalFormat.format(kb));
        } else {
            return context.getString(R.string.download_speed_bytes, speed);
        }
    }

    /**
     * The context must be an Activity or the cast throws. Sizes come from screen width only: a
     * 1080 px wide screen gives {216, 270}, that is width/5 by width/4.
     */
    public static int[] getThumbnailSizes(Context context){
        Display display=((Activity)context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics=new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float width=displayMetrics.widthPixels;
        int w=(int)(width/5);
        int h=(int)(width/4);
        return new int[]{w,h};
    }

    /**
     * Queues one download into Movies/FacebookVideos and stores the file's metadata as extras for
     * handleCompletedDownload. Any exception, or an error the download manager reports for the
     * request, ends in a "Not valid video URL" toast.
     */
    public static void downloadFile(FacebookFile vidfile) {

        try {
            SharedPreferences awesomePrefs = MyApplication.currentActivity.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
            // A persistent counter added to the current millisecond time so names differ even
            // within the same millisecond; it is advanced after enqueue below.
            int fileName = awesomePrefs.getInt("fileName", 0);
            String saveFileTo = "";
            // Audio is checked before image, so a file flagged as both is saved as .mp3. With time
            // T and counter 3, a video becomes FacebookVideos/video_(T+3).mp4 under the public
            // Movies folder.
            if (vidfile.isAudio)
                saveFileTo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/FacebookVideos/" + "audio_" + (new Date().getTime() + fileName) + ".mp3";
            else if (vidfile.isImage)
                saveFileTo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/FacebookVideos/" + "image_" + (new Date().getTime() + fileName) + ".jpg";
            else
                saveFileTo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/FacebookVideos/" + "video_" + (new Date().getTime() + fileName) + ".mp4";
            Request request = new Request(vidfile.videoUrl, saveFileTo);
            request.setPriority(Priority.HIGH);

            request.setNetworkType(NetworkType.ALL);
            request.setGroupId(Constants.FETCH_FOREGROUND_GROUP_ID);

            // These keys must match the ones read in handleCompletedDownload; every value is a
            // string, so booleans and duration are turned into text with + "".
            HashMap<String, String> extras = new HashMap<>();
            extras.put("url", vidfile.videoUrl);
            extras.put("author", vidfile.author);
            extras.put("facebookPostURL", vidfile.pageUrl);
            extras.put("filename", vidfile.title);
            extras.put("HDUrl", vidfile.hdUrl);
            extras.put("SDUrl", vidfile.sdUrl);
            extras.put("fileSize", vidfile.fileSize);
            extras.put("duration", vidfile.duration + "");
            extras.put("audioSrcUrl", vidfile.audioUrl + "");
            extras.put("isAudio", vidfile.isAudio + "");
            extras.put("isImage", vidfile.isImage + "");
            extras.put("videoCoverSrc", vidfile.thumbnailUrl + "");
            request.setExtras(new Extras(extras));

            // The second callback receives the download manager's Error for this request and shows
            // the same toast as the catch block below.
            MyApplication.getFetch().enqueue(request, new Func() {
                @Override
                public void call(Object o) {
                    Request request = (Request) o;
                }
            }, new Func() {
                @Override
                public void call(Object error) {
                    Error error1 = (Error) error;
                    Toast.makeText(MyApplication.currentActivity, "Not valid video URL, Please try another one.", Toast.LENGTH_LONG).show();
                }
            });
            // The counter is advanced only when everything above ran without throwing, so each
            // successful call changes the next file-name suffix.
            SharedPreferences.Editor editor = MyApplication.currentActivity.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE).edit();
            editor.putInt("fileName", (fileName + 1));
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(MyApplication.currentActivity, "Not valid video URL, Please try another one.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the file's metadata from the extras written by downloadFile, falling back to the
     * download's own URL or fixed defaults when a key is absent.
     */
    public static void handleCompletedDownload(Download downloadedFile) {
        String url = downloadedFile.getUrl();
        String filePath = downloadedFile.getFile();

        Extras extras = downloadedFile.getExtras();
        String url2 = extras.getString("url", url);
        String author = extras.getString("author", "");
        String replacedUrl = extras.getString("facebookPostURL", "");
        String filename = extras.getString("filename", "video");
        String hdUrl = extras.getString("HDUrl", "");
        String sdUrl = extras.getString("SDUrl", "");
        String fsize = extras.getString("fileSize", "0");
        int duration = extras.getInt("duration", 0);
        String videoCoverSrc = extras.getString("videoCoverSrc", "");
        String audioSrcUrl = extras.getString("audioSrcUrl", "");
        // The "true"/"false" strings stored by downloadFile are read back as booleans here.
        boolean isAudio = extras.getBoolean("isAudio", false);
        boolean isImage = extras.getBoolean("isImage", false);

        long size = 0;
        String name_without_ext = "video";
        try {
            File file = new File(filePath);
            // Keeps the text before the first dot, so "video_123.mp4" gives "video_123"; if
            // anything fails, "video" and size 0 remain.
            name_without_ext = file.getName().split("\\.")[0];
            size = file.length(); //size in bytes
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Bitmap bitmap = null;
        // duration in milliseconds, taken from the downloaded file itself
        long mediaDuration = 0;
        try {
            // For audio and video the stored title gets the file stem as a prefix, for example
            // "video_123_My clip"; image titles stay unchanged.
            if (!isImage)
                filename = name_without_ext + "_" + filename;

            if (!isImage) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The duration metadata is a millisecond string, and the frame at 1
                    // microsecond becomes the notification's large icon. Any failure leaves bitmap
                    // null and mediaDuration 0, and the retriever is released in the finally block
                    // either way.
                    retriever.setDataSource(MyApplication.currentActivity, Uri.fromFile(new File(filePath)));
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    bitmap = retriever.getFrameAtTime(1);
                    if (time != null && !time.equalsIgnoreCase(""))
                        mediaDuration = Long.parseLong(time);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    retriever.release();
                }
            }

            if (isImage) {
                try {
                    File imgFile = new File(downloadedFile.getFile());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Images are decoded whole in ARGB_8888 and used directly as the large icon.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream imgStream = new FileInputStream(imgFile);
                    bitmap = BitmapFactory.decodeStream(imgStream, null, options);
                    imgStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                // The database helper is created lazily on the shared application field and reused
                // by later calls.
                if (MyApplication.downloadHelper == null)
                    MyApplication.downloadHelper = new RecordingDatabase(MyApplication.currentActivity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // The duration read from the file, not the extras value, is what gets stored. The
                // media scan runs only if the insert and close did not throw, so that the file
                // shows up in media apps.
                MyApplication.downloadHelper.insertRecording(filename, filePath, size, author, mediaDuration, replacedUrl, url2, videoCoverSrc, isAudio, isImage);
                MyApplication.downloadHelper.close();
                MediaScannerConnection.scanFile(MyApplication.currentActivity, new String[]{filePath}, null, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The notification is built even when recording or metadata extraction failed; only an
        // exception in this block suppresses it.
        try {
            Intent intent = new Intent(MyApplication.currentActivity, MainActivity.class);
            intent.putExtra("fromNotification", true);
            // Request code 0 and the same intent give every completion notification the same
            // immutable PendingIntent, which opens MainActivity with fromNotification set.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.currentActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            final String notificationText = MyApplication.currentActivity.getString(R.string.download_click_video);
            Context context = MyApplication.currentActivity;
            final String CHANNEL_ID = "download_complete_listener";

            String channelName = context.getResources().getString(R.string.complete_channel_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notification channels exist only from Android O. The channel is created once under
            // this id and then reused, so later changes to channelName or importance do not affect
            // an existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = null;
                if (notificationManager != null) {
                    channel = notificationManager.getNotificationChannel(CHANNEL_ID);
                    if (channel == null) {
                        channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                        notificationManager.createNotificationChannel(channel);
                    }
                }
            }
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyApplication.currentActivity, CHANNEL_ID);
            final Notification notification = notificationBuilder.
                    setSmallIcon(R.drawable.ic_stat_success).
                    setLargeIcon(bitmap).
                    setContentTitle(MyApplication.currentActivity.getString(R.string.download_completed)).
                    setContentText(notificationText).
                    setAutoCancel(true).
                    setSound(alarmSound).
                    setChannelId(CHANNEL_ID).
                    setContentIntent(pendingIntent).
                    setColor(ContextCompat.getColor(MyApplication.currentActivity, R.color.colorPrimary)).
                    setVibrate(new long[]{100, 100, 100, 100, 100}).
                    setLights(ContextCompat.getColor(MyApplication.currentActivity, R.color.colorPrimary), 300, 300).
                    build();

            NotificationManager notificationManager = (NotificationManager) MyApplication.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A fresh id per call keeps earlier completion notifications visible.
                notificationManager.notify(notificationId.incrementAndGet(), notification);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
