/*
 * Scrapes a Facebook video page into a FacebookFile and hands the result to the user's quality
 * choice. extractVideo stores the context and link, shows a non-cancelable spinner dialog and
 * takes a partial wake lock. It then starts a thread that fetches the page with jsoup, reads
 * thumbnail, title and author from meta tags, and reads hd, sd and audio URLs from embedded player
 * data. Depending on whether a video URL was found and whether the link is a group link, the
 * thread may instead use fetchVideoInfo, a regex scrape over HttpURLConnection. showResult then
 * opens QualityBottomSheet, whose choice reaches the subclass through onVideoFound, or reports
 * failure through showMessage, and it releases the wake lock; it reads the fields extractVideo
 * sets, so extractVideo must run first.
 */
package app.download;

import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.utils.FacebookFile;

import app.dialog.QualityBottomSheet;
import app.listener.DownloadListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * Subclasses supply onVideoFound and showMessage; one instance holds the state of one extraction,
 * since each extractVideo call overwrites the fields.
 */
public abstract class ExtractionCallback {
    /**
     * Context passed to extractVideo; showResult casts it to AppCompatActivity to show the quality
     * sheet.
     */
    public Context context;
    /**
     * Spinner dialog shown while the page is scraped; the error paths dismiss it, the success path
     * hands it to QualityBottomSheet.
     */
    public AlertDialog progressDialog;
    /**
     * Link the user asked for; "groups" in it changes the fallback, and fetchVideoInfo may fetch
     * it directly.
     */
    public String sourceUrl;
    /**
     * Stays null when no PowerManager is available.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Copies the text char by char, then decodes only "&amp;". "a&amp;b" becomes "a&b". One pass
     * over "&amp;amp;" gives "&amp;", and entities such as "&quot;" stay as they are.
     */
    public static String sanitizeText(String text) {
        try {
            // The loop only copies, so after it text holds the same characters as its input; the
            // doubled capacity is just a buffer size hint.
            StringWriter writer = new StringWriter(text.length() * 2);
            int length = text.length();
            int index = 0;
            while (index < length) {
                char charAt = text.charAt(index);
                writer.write(charAt);
                index++;
                // keep surrogate pairs together
                if (Character.isHighSurrogate(charAt) && index < length) {
                    char charAt2 = text.charAt(index);
                    if (Character.isLowSurrogate(charAt2)) {
                        writer.write(charAt2);
                        index++;
                    }
                }
            }
            text = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.contains("&amp;") ? text.replace("&amp;", "&") : text;
    }

    /**
     * Returns at once; the scrape runs on a new thread that ends by calling showResult, never
     * onVideoFound directly.
     */
    public void extractVideo(Context paramContext, final String url) {
        this.context = paramContext;
        this.sourceUrl = url;
        AtomicInteger idCounter = IdCounter.counter;
        // Builds the dialog content in code: a horizontal row holding an indeterminate spinner and
        // the "checking url" text, padded by 30 px.
        LinearLayout localLinearLayout = new LinearLayout(paramContext);
        localLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout.setPadding(30, 30, 30, 30);
        localLinearLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams1.gravity = Gravity.CENTER;
        localLinearLayout.setLayoutParams(localLayoutParams1);
        ProgressBar localProgressBar = new ProgressBar(paramContext);
        localProgressBar.setIndeterminate(true);
        localProgressBar.setPadding(30, 0, 30, 0);
        localProgressBar.setLayoutParams(localLayoutParams1);
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams2.gravity = Gravity.CENTER;
        TextView localTextView = new TextView(paramContext);
        localTextView.setText(R.string.checking_url);
        localTextView.setTextColor(Color.parseColor("#666666"));
        localTextView.setTextSize(16.0F);
        localTextView.setLayoutParams(localLayoutParams2);
        localLinearLayout.addView(localProgressBar);
        localLinearLayout.addView(localTextView);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
        // The user cannot dismiss it with back or an outside tap.
        localBuilder.setCancelable(false);
        localBuilder.setView(localLinearLayout);
        AlertDialog localAlertDialog = localBuilder.create();
        localAlertDialog.show();
        // Resized after show(); WRAP_CONTENT on both sides shrinks the dialog to the spinner row
        // instead of the default dialog width.
        if (localAlertDialog.getWindow() != null) {
            WindowManager.LayoutParams localLayoutParams3 = new WindowManager.LayoutParams();
            localLayoutParams3.copyFrom(localAlertDialog.getWindow().getAttributes());
            localLayoutParams3.width = WindowManager.LayoutParams.WRAP_CONTENT;
            localLayoutParams3.height = WindowManager.LayoutParams.WRAP_CONTENT;
            localAlertDialog.getWindow().setAttributes(localLayoutParams3);
        }
        this.progressDialog = localAlertDialog;
        // A partial wake lock keeps the CPU running with the screen off. The timeout of
        // 1200000 ms (20 minutes) lets the lock lapse even if showResult never releases it.
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // The tag is the runtime subclass name.
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            this.wakeLock.acquire(1200000L);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                FacebookFile localFacebookFile = new FacebookFile();
                localFacebookFile.pageUrl = url;
                String pageUrl = url;
                // Mobile links are rewritten to the www host before the request, while pageUrl on
                // the result keeps the link as given.
                if (pageUrl.contains("m.facebook.com")) {
                    pageUrl = pageUrl.replace("m.facebook.com", "www.facebook.com");
                }
                // The jsoup request presents itself as desktop Chrome with a Facebook referer;
                // fetchVideoInfo sends its own, older user agent.
                ArrayMap<String, String> headers = new ArrayMap<>();
                headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                headers.put("Accept-language", "zh-CN,zh;q=0.9,en;q=0.8");
                headers.put("Referer", "https://www.facebook.com/");
                headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.61 Safari/537.36");
                try {
                    Connection localJsoupConnection = Jsoup.connect(pageUrl);
                    Validate.notNull(headers, "Header map must not be null");
                    Iterator localIterator = headers.entrySet().iterator();
                    while (true) {
                        if (!localIterator.hasNext()) {
                            break;
                        }
                        Map.Entry headerEntry = (Map.Entry) localIterator.next();
                        localJsoupConnection.request().header((String) headerEntry.getKey(), (String) headerEntry.getValue());
                    }
                    Connection.Request timeoutRequest = localJsoupConnection.request();
                    Validate.isTrue(true, "Timeout milliseconds must be 0 (infinite) or greater");
                    // jsoup gives up after 15000 ms; the exception reaches the outer catch and
                    // then the fallback at the end of run.
                    timeoutRequest.timeout(15000);
                    Connection.Request bodySizeRequest = localJsoupConnection.request();
                    Validate.isTrue(true, "maxSize must be 0 (unlimited) or larger");
                    // Zero lifts jsoup's body size cap, so large pages are read in full.
                    bodySizeRequest.maxBodySize(0);
                    Document localDocument = localJsoupConnection.get();
                    // Dropping the comment markers turns markup held inside HTML comments into
                    // ordinary elements, so the reparse below can see it.
                    String localString = localDocument.outerHtml().replace("<!--", "").replace("-->", "");
                    HtmlTreeBuilder localParser = new HtmlTreeBuilder();
                    Document parsedDocument = new Parser(localParser).parseInput(new StringReader(localString), "");
                    // Body HTML with "&amp;" decoded; the player data searches below run on this
                    // string, not on the parsed tree.
                    String localString2 = ExtractionCallback.sanitizeText(parsedDocument.body().outerHtml());
                    // The thumbnail comes from the first img with class _3chq if there is one,
                    // else from the first og:image meta; if neither appears, thumbnailUrl is not
                    // set here.
                    if (parsedDocument.outerHtml().contains("class=\"_3chq\"")) {
                        String posterUrl = parsedDocument.select("img._3chq").get(0).attr("src");
                        localFacebookFile.thumbnailUrl = ExtractionCallback.sanitizeText(posterUrl);
                    } else if (parsedDocument.head().outerHtml().contains("property=\"og:image\"")) {
                        Elements elements = parsedDocument.head().select("meta[property=og:image]");
                        String posterUrl = elements.size() <= 0 ? "" : elements.get(0).attr("content");
                        localFacebookFile.thumbnailUrl = ExtractionCallback.sanitizeText(posterUrl);
                    }
                    // Html.fromHtml decodes entities that sanitizeText leaves, such as "&#039;".
                    // If the property text is present but select finds nothing, author is not set.
                    if (parsedDocument.head().outerHtml().contains("property=\"og:title\"")) {
                        Elements elements1 = parsedDocument.head().select("meta[property=og:title]");
                        if (elements1.size() > 0) {
                            localFacebookFile.author = Html.fromHtml(ExtractionCallback.sanitizeText(elements1.get(0).attr("content"))).toString();
                        }
                    } else {
                        localFacebookFile.author = "N/A";
                    }
                    // The title is cut at the last "|", then before the second " - ". Example
                    // "Cook - Soup - Page | Site": "|" at 19 gives "Cook - Soup - Page "; the
                    // first "-" is at 5 and the next " - " from 6 is at 11, so the title is "Cook
                    // - Soup". The indexes come from the uncut string but cut the "|"-trimmed one.
                    if (!localDocument.title().equalsIgnoreCase("")) {
                        String pageTitle = Html.fromHtml(ExtractionCallback.sanitizeText(localDocument.title())).toString();
                        Log.e("Extractor", "PageTitle :: " + pageTitle);
                        String videoTitle = pageTitle.replace("&quot;", "").replace("<title id=\"pageTitle\">", "").replace("</title>", "");
                        int pos = videoTitle.lastIndexOf("|");
                        String videoTitle2;
                        if (pos != -1) {
                            videoTitle2 = videoTitle.substring(0, pos);
                        } else {
                            videoTitle2 = videoTitle;
                        }
                        try {
                            // With only one " - ", indexOf returns -1, substring throws, and the
                            // fallback cuts at the last " - ": "Cook - Soup | Site" gives "Cook".
                            videoTitle = videoTitle2.substring(0, videoTitle.indexOf(" - ", videoTitle.indexOf("-") + 1));
                        } catch (Exception titleException) {
                            try {
                                videoTitle = videoTitle2.substring(0, videoTitle.lastIndexOf(" - "));
                            } catch (Exception ignored) {
                                // no " - " separator: the title keeps the cut at the "|"
                                videoTitle = videoTitle2;
                            }
                        }
                        localFacebookFile.title = videoTitle;
                    } else {
                        // With no page title, the og:title text becomes the title and the author
                        // is cleared.
                        localFacebookFile.title = localFacebookFile.author;
                        localFacebookFile.author = "";
                    }
                    // videoUrl is set here only when the property is present: to the first match,
                    // or to null if select finds none.
                    if (parsedDocument.head().outerHtml().contains("property=\"og:video:url\"")) {
                        Elements elements2 = parsedDocument.head().select("meta[property=og:video:url]");
                        if (elements2.size() > 0) {
                            String videoUrl = ExtractionCallback.sanitizeText(elements2.get(0).attr("content"));
                            localFacebookFile.videoUrl = videoUrl;
                        } else {
                            localFacebookFile.videoUrl = null;
                        }
                    }
                    // the player data comes either with quoted keys ("hd_src") or with bare keys (hd_src)
                    boolean quotedKeys;
                    String elem3;
                    try {
                        // The form is chosen by a quoted ,"sd_src" key anywhere in the body. The
                        // slice runs from the hd_src key up to, not including, the sd_tag key. A
                        // missing marker makes indexOf return -1 and substring throw, which the
                        // catch turns into an empty elem3.
                        if (localString2.contains(",\"sd_src\"")) {
                            elem3 = localString2.substring(localString2.indexOf("\"hd_src\""), localString2.indexOf(",\"sd_tag\""));
                            quotedKeys = true;
                        } else {
                            elem3 = localString2.substring(localString2.indexOf("hd_src"), localString2.indexOf(",sd_tag"));
                            quotedKeys = false;
                        }
                    } catch (Exception sourceException) {
                        sourceException.printStackTrace();
                        elem3 = "";
                        quotedKeys = false;
                    }
                    // No player data: this path applies the same fallback as the end of run and
                    // returns, skipping the URL parsing below.
                    if (elem3.equals("")) {
                        // A non-empty og videoUrl is kept, unless the link is a group link, which
                        // re-scrapes that video URL; with no videoUrl the source link is scraped.
                        // fetchVideoInfo can return null, which showResult reports as an error.
                        if (localFacebookFile.videoUrl != null && !localFacebookFile.videoUrl.equalsIgnoreCase("")) {
                            if (ExtractionCallback.this.sourceUrl.contains("groups")) {
                                localFacebookFile = ExtractionCallback.this.fetchVideoInfo(localFacebookFile.videoUrl);
                            }
                        } else {
                            localFacebookFile = ExtractionCallback.this.fetchVideoInfo(ExtractionCallback.this.sourceUrl);
                        }
                        ExtractionCallback.this.showResult(localFacebookFile);
                        Log.i("txt", "url = " + url);
                        return;
                    }
                    try {
                        if (quotedKeys) {
                            try {
                                if (!elem3.contains("\"hd_src\":null")) {
                                    localFacebookFile.hdUrl = ExtractionCallback.sanitizeText(elem3.substring(elem3.indexOf("\"hd_src\":\""), elem3.indexOf("\",\"sd_src\":")).replace("\"hd_src\":\"", ""));
                                } else {
                                    localFacebookFile.hdUrl = null;
                                }
                            } catch (StringIndexOutOfBoundsException hdException) {
                                hdException.printStackTrace();
                            }
                            try {
                                // A null sd_src falls back to the og videoUrl; a missing end
                                // marker throws, is logged, and leaves sdUrl unset by this block.
                                if (!elem3.contains("\"sd_src\":null")) {
                                    localFacebookFile.sdUrl = ExtractionCallback.sanitizeText(elem3.substring(elem3.indexOf("\"sd_src\":\""), elem3.indexOf("\",\"hd_tag\"")).replace("\"sd_src\":\"", ""));
                                } else {
                                    localFacebookFile.sdUrl = localFacebookFile.videoUrl;
                                }
                            } catch (StringIndexOutOfBoundsException sdException) {
                                sdException.printStackTrace();
                            }
                            try {
                                Matcher audioMatcher = Pattern.compile(Pattern.quote("audio_channel_configuration:2011\\\"") + "(.+)" + Pattern.quote("\\u003C\\/BaseURL>\\u003CSegmentBase")).matcher(localString2);
                                if (audioMatcher.find()) {
                                    String audioTag = audioMatcher.group();
                                    localFacebookFile.audioUrl = ExtractionCallback.sanitizeText(audioTag.substring(audioTag.indexOf("https:"), audioTag.indexOf("\\u003C\\/BaseURL>")));
                                } else {
                                    localFacebookFile.audioUrl = null;
                                }
                            } catch (StringIndexOutOfBoundsException audioException) {
                                audioException.printStackTrace();
                            }
                        } else {
                            // Bare-key form: the same cuts as above, with hd_src:" and ",sd_src:
                            // as markers.
                            try {
                                if (!elem3.contains("hd_src:null")) {
                                    localFacebookFile.hdUrl = ExtractionCallback.sanitizeText(elem3.substring(elem3.indexOf("hd_src:\""), elem3.indexOf("\",sd_src:")).replace("hd_src:\"", ""));
                                } else {
                                    localFacebookFile.hdUrl = null;
                                }
                            } catch (StringIndexOutOfBoundsException hdException) {
                                hdException.printStackTrace();
                            }
                            try {
                                if (!elem3.contains("sd_src:null")) {
                                    // sanitizeText runs twice here, so "&amp;amp;" in the sd URL
                                    // ends as "&".
                                    String sdUrl2 = ExtractionCallback.sanitizeText(elem3.substring(elem3.indexOf("sd_src:\""), elem3.indexOf("\",hd_tag")).replace("sd_src:\"", ""));
                                    localFacebookFile.sdUrl = ExtractionCallback.sanitizeText(sdUrl2);
                                } else {
                                    localFacebookFile.sdUrl = localFacebookFile.videoUrl;
                                }
                            } catch (StringIndexOutOfBoundsException sdException) {
                                sdException.printStackTrace();
                            }
                            try {
                                Matcher audioMatcher = Pattern.compile("audio:\\[\\{url:(.+),start:").matcher(localString2);
                                while (audioMatcher.find()) {
                                    try {
                                        String audioTag = audioMatcher.group();
                                        if (audioTag.contains("audio:[{") && !audioTag.contains("audio:[{url:null")) {
                                            localFacebookFile.audioUrl = ExtractionCallback.sanitizeText(audioTag.substring(audioTag.indexOf("audio:[{url:\""), audioTag.indexOf("\",start:")).replace("audio:[{url:\"", ""));
                                        } else {
                                            localFacebookFile.audioUrl = null;
                                        }
                                    } catch (StringIndexOutOfBoundsException audioException) {
                                        audioException.printStackTrace();
                                    }
                                }
                            } catch (StringIndexOutOfBoundsException audioException) {
                                audioException.printStackTrace();
                            }
                        }
                    } catch (Exception parseException) {
                        parseException.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // This also runs after a successful parse: an empty or null videoUrl replaces the
                // whole result, including its hd, sd and audio URLs, with
                // fetchVideoInfo(sourceUrl).
                if (localFacebookFile.videoUrl != null && !localFacebookFile.videoUrl.equalsIgnoreCase("")) {
                    if (ExtractionCallback.this.sourceUrl.contains("groups")) {
                        localFacebookFile = ExtractionCallback.this.fetchVideoInfo(localFacebookFile.videoUrl);
                    }
                } else {
                    localFacebookFile = ExtractionCallback.this.fetchVideoInfo(ExtractionCallback.this.sourceUrl);
                }
                // showResult is called on this worker thread.
                ExtractionCallback.this.showResult(localFacebookFile);
                Log.i("txt", "url = " + url);
            }
        }).start();
    }

    /**
     * Called once per extraction with the scraped file or null; both the success and error paths
     * release the wake lock if it is held.
     */
    public void showResult(final FacebookFile fileInfo) {
        try {
            // A result is usable only when it is non-null and has a non-empty videoUrl without
            // "/live-dash/"; anything else is handled as an error.
            if (fileInfo != null && fileInfo.videoUrl != null && !fileInfo.videoUrl.equalsIgnoreCase("") && !fileInfo.videoUrl.contains("/live-dash/")) {
                AlertDialog progress = this.progressDialog;
                // Fires when the user picks an entry in the sheet: the choice overwrites videoUrl,
                // quality and duration on the same FacebookFile, which then goes to onVideoFound.
                DownloadListener listener = new DownloadListener() {
                    @Override
                    public void onQualitySelected(int position, String selectedUrl, String quality, long duration, boolean isAudio) {
                        try {
                            fileInfo.videoUrl = selectedUrl;
                            fileInfo.quality = quality;
                            // fileSize receives the quality label as given.
                            fileInfo.fileSize = quality;
                            // The long duration is narrowed to int, so values above
                            // Integer.MAX_VALUE wrap.
                            fileInfo.duration = (int) duration;
                            // An audio pick also stores its URL as audioUrl; a video pick clears
                            // audioUrl to "".
                            if (isAudio) {
                                fileInfo.audioUrl = selectedUrl;
                                fileInfo.isAudio = true;
                            } else {
                                fileInfo.audioUrl = "";
                                fileInfo.isAudio = false;
                            }
                            onVideoFound(fileInfo);
                        } catch (Exception localException) {
                            Context localContext = context;
                            // The dialog is dismissed only for a live MainActivity host and only
                            // while it is showing; any other host leaves it open.
                            if ((localContext instanceof MainActivity) && !((MainActivity) localContext).isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            localException.printStackTrace();
                        }
                    }
                };
                // The sheet receives the progress dialog as loadingDialog instead of it being
                // dismissed here.
                QualityBottomSheet qualityBottomSheet = new QualityBottomSheet();
                qualityBottomSheet.listener = listener;
                qualityBottomSheet.fileInfo = fileInfo;
                qualityBottomSheet.loadingDialog = progress;
                // this.context must be an AppCompatActivity here. Any other context throws and
                // reaches the outer catch.
                qualityBottomSheet.show(((AppCompatActivity) this.context).getSupportFragmentManager(), "select_quality");
            } else {
                Context context2 = this.context;
                if ((context2 instanceof MainActivity) && !((MainActivity) context2).isDestroyed() && this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                // "/live-dash/" is reported when the result has such a URL; null results and empty
                // URLs get the generic text.
                if (fileInfo == null || fileInfo.videoUrl == null || !fileInfo.videoUrl.contains("/live-dash/")) {
                    showMessage("Somthing Wrong...!!");
                } else {
                    showMessage("/live-dash/");
                }
            }
            // Reached after either branch; isHeld avoids releasing a lock that the timeout already
            // dropped, which would throw.
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        } catch (Exception e) {
            // Failures get the same cleanup as the error branch, dismissing under the MainActivity
            // rule and then releasing the lock, but no message is shown.
            Context context3 = this.context;
            if ((context3 instanceof MainActivity) && !((MainActivity) context3).isDestroyed() && this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            e.printStackTrace();
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    /**
     * Receives the file after the user picks a quality in the sheet.
     */
    public abstract void onVideoFound(FacebookFile fileInfo);

    /**
     * Receives the error text from showResult.
     */
    public abstract void showMessage(String s);

    /**
     * A blocking fallback scraper that downloads the page with HttpURLConnection and reads it with
     * regexes. It returns null on an I/O failure or when no og:video meta tag is found, and a file
     * holding only pageUrl when the page asks to log in.
     */
    public final FacebookFile fetchVideoInfo(String url) {
        FacebookFile localFacebookFile = new FacebookFile();
        localFacebookFile.pageUrl = url;
        try {
            HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            // An older desktop Chrome user agent than the one the jsoup request in extractVideo
            // sends.
            localHttpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/40.0.2214.115 Safari/537.36");
            StringBuilder localStringBuffer = new StringBuilder();
            BufferedReader localBufferedReader = null;
            try {
                localBufferedReader = new BufferedReader(new InputStreamReader(localHttpURLConnection.getInputStream()));
                // readLine drops line breaks, so the page becomes one line and the regexes below,
                // whose "." does not match a newline, can span the original lines.
                while (true) {
                    String str1;
                    if ((str1 = localBufferedReader.readLine()) == null) {
                        break;
                    }
                    localStringBuffer.append(str1);
                }
            } catch (Exception localException) {
                // A read failure returns null after closing the reader and disconnecting.
                localException.printStackTrace();
                if (localBufferedReader != null) {
                    localBufferedReader.close();
                }
                localHttpURLConnection.disconnect();
                return null;
            } finally {
                if (localBufferedReader != null) {
                    localBufferedReader.close();
                }
                localHttpURLConnection.disconnect();
            }
            // The login check returns with only pageUrl set, before any matching.
            if (localStringBuffer.toString().contains("You must log in to continue.")) {
                return localFacebookFile;
            }
            Log.i("txt", "Pattern = Pattern ");
            // All patterns are lazy, so each capture stops at the first closing marker, and only
            // the first match of each is used.
            Matcher localMatcherMetaVideoSRCTAG = Pattern.compile("<meta property=\"og:video\"(.+?)\" />").matcher(localStringBuffer);
            Matcher localMatcherMetaTAGTitle = Pattern.compile("<meta property=\"og:title\"(.+?)\" />").matcher(localStringBuffer);
            Matcher localMatcherPageTieTAGTitle = Pattern.compile("<title id=\"pageTitle\">(.+?)</title>").matcher(localStringBuffer);
            String substring3sd = "(sd_src):\"(.+?)\"";
            Matcher localMatcherSD = Pattern.compile(substring3sd).matcher(localStringBuffer);
            String substring3hd = "(hd_src):\"(.+?)\"";
            Matcher localMatcherHD = Pattern.compile(substring3hd).matcher(localStringBuffer);
            // Everything below depends on an og:video meta tag; without one the method returns
            // null even if sd_src or hd_src is present.
            if (localMatcherMetaVideoSRCTAG.find()) {
                Log.i("txt", "Pattern = metaTAGVideoSRCPatternMatcher.find() ");
                String VideoMetaTag = localStringBuffer.substring(localMatcherMetaVideoSRCTAG.start(), localMatcherMetaVideoSRCTAG.end());
                Matcher localMatchersrc1 = Pattern.compile("content=\"(.+?)\"").matcher(VideoMetaTag);
                if (localMatchersrc1.find()) {
                    // The content attribute value is kept by removing "content=" and every quote;
                    // the next line decodes "&amp;".
                    String localUrLTAG = VideoMetaTag.substring(localMatchersrc1.start(), localMatchersrc1.end()).replace("content=", "").replace("\"", "");
                    localFacebookFile.videoUrl = localUrLTAG.replace("&amp;", "&");
                    Log.i("Extractor", "src = " + localUrLTAG);
                } else {
                    localFacebookFile.videoUrl = null;
                }
                if (localMatcherSD.find()) {
                    String sdurlTAG = localMatcherSD.group();
                    // The match looks like sd_src:"URL"; dropping the 8 characters of sd_src:" and
                    // the closing quote leaves the URL, e.g. sd_src:"u.mp4" gives u.mp4. Unlike
                    // videoUrl, "&amp;" is not decoded here. With no sd match, sdUrl falls back to
                    // videoUrl.
                    localFacebookFile.sdUrl = sdurlTAG.substring(8, sdurlTAG.length() - 1);
                    Log.e("Extractor", "SD_URL :: " + localFacebookFile.sdUrl);
                } else {
                    localFacebookFile.sdUrl = localFacebookFile.videoUrl;
                }
                if (localMatcherHD.find()) {
                    String substring = localMatcherHD.group();
                    // The same 8-character cut for hd_src:"; with no match, hdUrl stays null.
                    localFacebookFile.hdUrl = substring.substring(8, substring.length() - 1);
                    Log.e("Extractor", "HD_URL :: " + localFacebookFile.hdUrl);
                } else {
                    localFacebookFile.hdUrl = null;
                }
                if (localMatcherMetaTAGTitle.find()) {
                    String localAttachedHtml = localStringBuffer.substring(localMatcherMetaTAGTitle.start(), localMatcherMetaTAGTitle.end());
                    Log.e("Extractor", "AUTHOR :: " + localAttachedHtml);
                    // The og:title tag, minus its fixed prefix and suffix and with entities
                    // decoded, becomes the author.
                    String localMetaAuthorTag = Html.fromHtml(localAttachedHtml.replace("<meta property=\"og:title\" content=\"", "").replace("\" />", "")).toString();
                    localFacebookFile.author = localMetaAuthorTag;
                } else {
                    localFacebookFile.author = "N/A";
                }
                if (localMatcherPageTieTAGTitle.find()) {
                    String localPageTitleTag = localStringBuffer.substring(localMatcherPageTieTAGTitle.start(), localMatcherPageTieTAGTitle.end());
                    Log.e("Extractor", "PageTitle :: " + localPageTitleTag);
                    // The same trimming as the page title in extractVideo: cut at the last "|",
                    // then before the second " - ", else before the last " - ".
                    String localPageTitleTag_2 = localPageTitleTag.replace("&quot;", "").replace("<title id=\"pageTitle\">", "").replace("</title>", "");
                    String str3 = localPageTitleTag_2;
                    int localIndexOVerticalBar = localPageTitleTag_2.lastIndexOf("|");
                    if (localIndexOVerticalBar != -1) {
                        str3 = localPageTitleTag_2.substring(0, localIndexOVerticalBar);
                    }
                    try {
                        String str5 = str3.substring(0, localPageTitleTag_2.indexOf(" - ", localPageTitleTag_2.indexOf("-") + 1));
                        str3 = str5;
                    } catch (Exception localException2) {
                        try {
                            String str4 = str3.substring(0, localPageTitleTag_2.lastIndexOf(" - "));
                            str3 = str4;
                        } catch (Exception localException3) {
                            // no " - " separator: keep the title as it is
                        }
                    }
                    localFacebookFile.title = str3;
                } else {
                    // With no page title, the og:title text moves into title and author is
                    // cleared, as in extractVideo.
                    localFacebookFile.title = localFacebookFile.author;
                    localFacebookFile.author = "";
                }
                return localFacebookFile;
            }
            Log.i("txt", "Pattern = return null ");
            // Reached only when no og:video tag matched.
            return null;
        } catch (Exception localException) {
            localException.printStackTrace();
            return null;
        }
    }
}
