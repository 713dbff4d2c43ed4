/*
 * Hosts a ViewPager with pages 0 to 2, a navigation drawer, banner, native and interstitial ads
 * and a rating dialog, and turns links from intents or the clipboard into downloads. Intent extras
 * set the fromNotification, fromClipboard and fromFacebook flags and url, which pick the starting
 * page; a shared link that matches is copied to the clipboard. On window focus changes with
 * storage access, checkClipboardForLink fills the paste page and calls startDownload once per
 * distinct link, handing it to a new DownloadCallback. That callback and TipsDialogClickListener
 * write back into this activity's public fields and clear the flags. showAdOrRate uses a counter
 * in AdCounterStore to alternate interstitials and the rating prompt.
 */
package com.tallatia.fbvideodownloader.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.download.adapter.MainPagerAdapter;
import app.ads.BaseActivity;
import app.ads.MainAdListener;
import app.ads.MainAdStatusListener;
import app.ads.NativeAdLoadedListener;
import app.ads.PermissionDeniedRunnable;
import app.theme.ExitCallback;
import app.dialog.ExitDialog;
import app.dialog.PrivacyDialog;
import app.download.AdCounterStore;
import app.download.AppConstants;
import com.videodownloader.core.utils.DownloadEventListener;
import app.download.DownloadUtils;
import app.ui.files.PasteLinkFragment;
import app.ui.files.RecordingsFragment;
import b.e.b.d.a.c;
import b.e.b.d.a.e;
import b.e.b.d.a.h;
import b.e.b.d.a.l_2;
import b.e.b.d.a.u.i;
import b.e.b.d.f.a.ai2;
import b.e.b.d.f.a.gi2;
import b.e.b.d.f.a.hl2;
import b.e.b.d.f.a.il2;
import b.e.b.d.f.a.l5;
import b.e.b.d.f.a.mj2;
import b.e.b.d.f.a.oi2;
import b.e.b.d.f.a.sa;
import b.e.b.d.f.a.ti2;
import b.e.b.d.f.a.yi2;
import b.h.c.d;
import b.h.c.j;
import b.h.c.k_2;
import b.h.c.p.g;

import com.VIP.fbvideodownloader.R;
import com.google.android.gms.internal.ads.zzaeh;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.services.Clipboard;
import com.mikepenz.materialdrawer.view.BezelImageView;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The overrides a(), b(int), c(int, String) and d() near the end implement b.b.a.j.b_2; each logs
 * one rating-dialog button and records through AdCounterStore.setShowRateDialog whether to ask
 * again.
 */
public class MainActivity extends BaseActivity implements b.b.a.j.b_2 {

    /**
     * Set only at the end of setupDrawer; onBackPressed checks it for null before testing whether
     * the drawer is open.
     */
    public d drawerResult = null;
    /**
     * Filled by DownloadCallback and ExtractionFailRunnable from pagerAdapter.getItem(1);
     * onVideoFound relaunches the activity when its adapter is null.
     */
    public RecordingsFragment downloadFragment;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ClipboardManager clipboardManager;
    public MainPagerAdapter pagerAdapter;
    public Toolbar toolbar;

    /**
     * These flags come from intent extras and pick the start page in onCreate and onNewIntent,
     * checked in this order with the first true one winning. They stay set across intents until
     * DownloadCallback.onVideoFound or TipsDialogClickListener clears them.
     */
    public boolean fromNotification = false;
    public boolean fromClipboard = false;
    public boolean fromFacebook = false;
    /**
     * Link from the "url" extra or a share intent; onRequestPermissionsResult downloads this value
     * once storage access is granted.
     */
    public String url = "";
    public h adView;
    public b.h.c.a drawer;
    public l_2 interstitialAd;
    /**
     * Static, so it outlives a recreated activity. checkClipboardForLink skips clipboard text
     * equal to it, ignoring case, which limits each copied link to one download attempt until the
     * clipboard changes or the value is emptied.
     */
    public static String lastClipboardText = "";
    public e adRequest;
    /**
     * When non-null, back shows an ExitDialog carrying it instead of the normal back handling.
     */
    public i exitListener;

    public FrameLayout adContainer;

    /**
     * Counts calls in AdCounterStore, assuming getShowAds returns what setShowAds last stored.
     * Starting from 2: the first call stores 1; the second, seeing 1, may show the rating dialog,
     * stores 0 and prepares an interstitial; the third, seeing 0, calls f() if a() is true (else
     * loads with showOnLoad true) and stores 2 again. So one call in three reaches the
     * interstitial branch.
     */
    public static void showAdOrRate(MainActivity currentActivity) {
        int show_ad = AdCounterStore.getShowAds(currentActivity);
        if (show_ad <= 0) {
            // With no interstitialAd, or a() false, loadInterstitial(true) is used so its listener
            // calls f() from E() once a() becomes true.
            if(currentActivity.interstitialAd!=null && currentActivity.interstitialAd.a()) {
                currentActivity.interstitialAd.f();
            }else{
                currentActivity.loadInterstitial(true);
            }
            AdCounterStore.setShowAds(currentActivity, 2);
        } else {
            if (show_ad == 1) {
                // The rating prompt honours "showRateDialog" in the "AwesomeWallpapers"
                // preferences, which defaults to true when the key is absent.
                SharedPreferences shared = currentActivity.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
                boolean showDialog = shared.getBoolean("showRateDialog", true);

                if (showDialog) {
                    currentActivity.showRatingDialog();
                }
            }
            AdCounterStore.setShowAds(currentActivity, show_ad - 1);

            // The counter is read back through MyApplication.currentActivity, set in onCreate and
            // onResume, rather than the argument; at 0 a new interstitial is prepared without
            // showing, so the next call may find a() true.
            int ads = AdCounterStore.getShowAds(MyApplication.currentActivity);
            if (ads <= 0) {
                currentActivity.loadInterstitial(false);
            }
        }
    }

    /**
     * Returns true when writing to storage may go ahead: always below API 23, otherwise only if
     * WRITE_EXTERNAL_STORAGE is already granted. When it is not, it returns false and either shows
     * a rationale dialog whose yes button asks, or asks at once; the answer arrives in
     * onRequestPermissionsResult under request code 123.
     */
    @TargetApi(16)
    public final boolean checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The dialog is cancelable, and cancelling it sends no permission request, so
                // nothing reaches onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            this);
                    builder.setCancelable(true);
                    builder.setTitle(R.string.Permission_necessary);
                    builder.setMessage(R.string.per_desc);
                    builder.setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                }

                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Builds a fresh request and interstitialAd, replacing any earlier object, but only while the
     * AdCounterStore counter is 0 or below; with a positive counter it does nothing. The listener
     * given to c() calls f() from E() only when a() is true and showOnLoad was true; with false
     * nothing is shown here and showAdOrRate calls f() later.
     */
    public final void loadInterstitial(final boolean showOnLoad) {
        if (AdCounterStore.getShowAds(this) <= 0) {
            e.a builder = new e.a();
            adRequest = new e(builder);

            // It is created with MyApplication.currentActivity rather than this; onCreate sets
            // that field before its own call at the end.
            interstitialAd = new l_2(MyApplication.currentActivity);
            interstitialAd.d(getResources()
                    .getString(R.string.interstitial_full_screen));
            interstitialAd.b(adRequest);

            interstitialAd.c(new c() {
                @Override
                public void E() {
                    if (interstitialAd.a() && showOnLoad) {
                        interstitialAd.f();
                    }
                }
            });
        }
    }

    /**
     * Builds the account header and the navigation drawer, then wraps the activity's content view
     * in the drawer layout. It needs setContentView and the toolbar field done first, because it
     * moves child 0 of android.R.id.content into the drawer container and hooks the toggle onto
     * toolbar; onCreate calls it in that order. The results land in drawer (the header) and
     * drawerResult.
     */
    public final void setupDrawer(Bundle savedInstanceState) {
        b.h.c.p.f.b_2 topPosition = b.h.c.p.f.b_2.TOP;

        // account header with a single profile
        b.h.c.b_2 headerResult = new b.h.c.b_2();
        // p holds the activity while the header is built and is cleared before the header is
        // wrapped; the inflation below throws if it is null.
        headerResult.p = this;
        ColorDrawable headerBackground = new ColorDrawable(-15627036);
        headerResult.t = new b.h.c.n.d(headerBackground);
        headerResult.w = false;
        headerResult.v = false;
        headerResult.q = false;
        headerResult.s = true;
        headerResult.u = true;
        int textColor = ResourcesCompat.getColor(getResources(), com.mopub.mobileads.R.color.white, null);
        b.h.c.n.b_2 textColorHolder = new b.h.c.n.b_2();
        textColorHolder.a_4 = textColor;
        headerResult.r = textColorHolder;
        b.h.c.p.i.b_2[] profiles = new b.h.c.p.i.b_2[1];
        b.h.c.p.h profile = new b.h.c.p.h();
        profile.h = new b.h.c.n.d(R.drawable.ic_round);
        String profileName = getResources().getString(R.string.app_name_desc);
        profile.i = new b.h.c.n.e(profileName);
        profiles[0] = profile;
        // Profiles are appended to y; if a drawer were already attached through z, they would also
        // be added to its adapter.
        if (headerResult.y == null) {
            headerResult.y = new ArrayList<>();
        }
        d existingDrawer = headerResult.z;
        if (existingDrawer != null) {
            b.h.a.t.b_2 profileAdapter = existingDrawer.a.e;
            for (int index = 0; index < profiles.length; index++) {
                profileAdapter.a(profiles[index]);
            }
        }
        Collections.addAll(headerResult.y, profiles);
        // q is false here, so the full-size header layout is inflated; with q true both the layout
        // and the height rule below change.
        if (headerResult.x == null) {
            Activity headerActivity = headerResult.p;
            if (headerActivity == null) {
                throw new RuntimeException("please pass an activity first to use this call");
            }
            boolean compact = headerResult.q;
            headerResult.x = headerActivity.getLayoutInflater()
                    .inflate(compact ? R.layout.material_drawer_compact_header : R.layout.material_drawer_header, null, false);
        }
        headerResult.b_4 = headerResult.x.findViewById(R.id.material_drawer_account_header);
        headerResult.a_4 = (Guideline) headerResult.x.findViewById(R.id.material_drawer_statusbar_guideline);
        int minHeaderHeight = headerResult.p.getResources()
                .getDimensionPixelSize(R.dimen.material_drawer_account_header_height);
        int statusBarHeight = b.h.c.l_2.g(headerResult.p, true);
        int headerHeight;
        if (headerResult.q) {
            headerHeight = headerResult.p.getResources()
                    .getDimensionPixelSize(R.dimen.material_drawer_account_header_height_compact);
        } else {
            // 16:9 ratio of the drawer width
            double drawerWidth = b.h.c.l_2.f(headerResult.p);
            headerHeight = (int) (drawerWidth * 0.5625);
        }
        // Height example with q false: a 320 px drawer width gives 180 px; on API 21+ with a 24 px
        // status bar and a 148 px minimum, 180 - 24 = 156 stays above it, while a 280 px width
        // gives 157 - 24 = 133, which is raised to 148 + 24 = 172.
        if (Build.VERSION.SDK_INT >= 21) {
            headerResult.a_4.setGuidelineBegin(statusBarHeight);
            if (headerResult.q) {
                headerHeight += statusBarHeight;
            } else if (headerHeight - statusBarHeight <= minHeaderHeight) {
                headerHeight = minHeaderHeight + statusBarHeight;
            }
        }
        View headerView = headerResult.x;
        // The same height goes to the header root, the account header view and its background,
        // skipping the first two when their layout params are null.
        if (headerView != null) {
            ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
            if (headerParams != null) {
                headerParams.height = headerHeight;
                headerResult.x.setLayoutParams(headerParams);
            }
            View accountHeaderView = headerResult.x.findViewById(R.id.material_drawer_account_header);
            if (accountHeaderView != null) {
                ViewGroup.LayoutParams accountHeaderParams = accountHeaderView.getLayoutParams();
                if (accountHeaderParams != null) {
                    accountHeaderParams.height = headerHeight;
                    accountHeaderView.setLayoutParams(accountHeaderParams);
                }
            }
            View accountHeaderBackground = headerResult.x.findViewById(R.id.material_drawer_account_header_background);
            if (accountHeaderBackground != null) {
                ViewGroup.LayoutParams backgroundParams = accountHeaderBackground.getLayoutParams();
                backgroundParams.height = headerHeight;
                accountHeaderBackground.setLayoutParams(backgroundParams);
            }
        }
        ImageView headerBackgroundView = headerResult.c_3 = (ImageView) headerResult.x
                .findViewById(R.id.material_drawer_account_header_background);
        b.h.d.c.a.b(headerResult.t, headerBackgroundView, b.h.c.q.b_2.c.ACCOUNT_HEADER.name());
        int selectionTextColor = b.h.c.n.b_2.c(headerResult.r, headerResult.p, R.attr.material_drawer_header_selection_text,
                R.color.material_drawer_header_selection_text);
        int selectionSubtextColor = b.h.c.n.b_2.c(headerResult.r, headerResult.p, R.attr.material_drawer_header_selection_subtext,
                R.color.material_drawer_header_selection_subtext);
        Context headerContext = headerResult.p;
        TypedValue outValue = new TypedValue();
        headerContext.getTheme().resolveAttribute(com.github.appintro.R.attr.selectableItemBackground, outValue, true);
        headerResult.o = outValue.resourceId;
        headerResult.c(headerResult.k, true);
        ImageView textSwitcher = headerResult.e_3 = (ImageView) headerResult.x
                .findViewById(R.id.material_drawer_account_header_text_switcher);
        // The dropdown arrow is made square, width and height both set to the dropdown dimension
        // with matching bounds, then h() and b() receive the padding dimension and the subtext
        // color.
        b.h.b.a arrowDrawable = new b.h.b.a(headerResult.p, b.h.c.o.a.a_2.mdf_arrow_drop_down);
        int arrowSize = arrowDrawable.a_4.getResources()
                .getDimensionPixelSize(R.dimen.material_drawer_account_header_dropdown);
        arrowDrawable.c = arrowSize;
        arrowDrawable.b_4 = arrowSize;
        arrowDrawable.setBounds(0, 0, arrowSize, arrowSize);
        arrowDrawable.invalidateSelf();
        arrowDrawable.h(arrowDrawable.a_4.getResources().getDimensionPixelSize(R.dimen.material_drawer_account_header_dropdown_padding));
        arrowDrawable.b(selectionSubtextColor);
        textSwitcher.setImageDrawable(arrowDrawable);
        // These views are looked up inside b_4, the account header view found earlier, not in the
        // whole header root x.
        headerResult.d = (BezelImageView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_current);
        headerResult.f = (TextView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_name);
        headerResult.g = (TextView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_email);
        headerResult.f.setTextColor(selectionTextColor);
        headerResult.g.setTextColor(selectionSubtextColor);
        headerResult.h = (BezelImageView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_small_first);
        headerResult.i = (BezelImageView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_small_second);
        headerResult.j = (BezelImageView) headerResult.b_4.findViewById(R.id.material_drawer_account_header_small_third);
        if (headerResult.y == null) {
            headerResult.y = new ArrayList<>();
        }
        // fill the four profile slots
        b.h.c.p.i.b_2 currentProfile = headerResult.k;
        // With no current profile k, the first four items of y whose a() is true go to k, l_3, m
        // and n in that order and later ones are ignored; a slot already filled is left as it is.
        if (currentProfile == null) {
            int profileCount = headerResult.y.size();
            int slot = 0;
            for (int index = 0; index < profileCount; index++) {
                if (headerResult.y.size() > index && headerResult.y.get(index).a()) {
                    if (slot == 0 && headerResult.k == null) {
                        headerResult.k = headerResult.y.get(index);
                    } else if (slot == 1 && headerResult.l_3 == null) {
                        headerResult.l_3 = headerResult.y.get(index);
                    } else if (slot == 2 && headerResult.m == null) {
                        headerResult.m = headerResult.y.get(index);
                    } else if (slot == 3 && headerResult.n == null) {
                        headerResult.n = headerResult.y.get(index);
                    }
                    slot++;
                }
            }
        } else {
            // Otherwise profiles already in a slot keep it, and other items whose a() is true are
            // pushed on a stack to fill empty slots, last pushed first. Example: k = A and items
            // A, B, C give kept {A, -, -, -} and stack [B, C]; slot 1 takes C and slot 2 takes B,
            // so ordered is A, C, B.
            b.h.c.p.i.b_2[] previousProfiles = {currentProfile, headerResult.l_3, headerResult.m, headerResult.n};
            b.h.c.p.i.b_2[] keptProfiles = new b.h.c.p.i.b_2[4];
            Stack<b.h.c.p.i.b_2> otherProfiles = new Stack<>();
            for (int index = 0; index < headerResult.y.size(); index++) {
                b.h.c.p.i.b_2 item = headerResult.y.get(index);
                if (item.a()) {
                    boolean found = false;
                    for (int slot = 0; slot < 4; slot++) {
                        if (previousProfiles[slot] == item) {
                            keptProfiles[slot] = item;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        otherProfiles.push(item);
                    }
                }
            }
            Stack<b.h.c.p.i.b_2> orderedProfiles = new Stack<>();
            for (int slot = 0; slot < 4; slot++) {
                if (keptProfiles[slot] != null) {
                    orderedProfiles.push(keptProfiles[slot]);
                } else if (!otherProfiles.isEmpty()) {
                    orderedProfiles.push(otherProfiles.pop());
                }
            }
            // orderedProfiles holds the slots bottom-up, so it is flipped to pop slot 0 first, and
            // slots left over become null: A, C, B yields k = A, l_3 = C, m = B, n = null. Gaps
            // close up, so a kept profile moves to an earlier slot when one before it is empty.
            Stack<b.h.c.p.i.b_2> reversedProfiles = new Stack<>();
            while (!orderedProfiles.empty()) {
                reversedProfiles.push(orderedProfiles.pop());
            }
            headerResult.k = reversedProfiles.isEmpty() ? null : reversedProfiles.pop();
            headerResult.l_3 = reversedProfiles.isEmpty() ? null : reversedProfiles.pop();
            headerResult.m = reversedProfiles.isEmpty() ? null : reversedProfiles.pop();
            headerResult.n = reversedProfiles.isEmpty() ? null : reversedProfiles.pop();
        }
        headerResult.b();
        // z is the drawer this header is attached to; when one exists, a b.h.c.p.f item holding
        // the header view, divider flag s and TOP position goes to its header adapter and the
        // recycler's top padding is zeroed.
        d attachedDrawer = headerResult.z;
        if (attachedDrawer != null) {
            View stickyHeaderView = headerResult.x;
            boolean dividerBelowHeader = headerResult.s;
            b.h.a.p.c headerAdapter = attachedDrawer.a.I;
            headerAdapter.c.c(headerAdapter.a.g(headerAdapter.b_4));
            b.h.a.p.c<b.h.c.p.i.a, b.h.c.p.i.a> headerItems = attachedDrawer.a.I;
            b.h.c.p.i.a[] headerItemArray = new b.h.c.p.i.a[1];
            b.h.c.p.f headerItem = new b.h.c.p.f();
            headerItem.i = stickyHeaderView;
            headerItem.k = dividerBelowHeader;
            headerItem.h = null;
            headerItem.j = topPosition;
            headerItemArray[0] = headerItem;
            headerItems.h(headerItemArray);
            ViewGroup headerRecycler = attachedDrawer.a.G;
            headerRecycler.setPadding(headerRecycler.getPaddingLeft(), 0, attachedDrawer.a.G.getPaddingRight(),
                    attachedDrawer.a.G.getPaddingBottom());
        }
        // p is cleared before wrapping so the header no longer holds the activity; the restore
        // step further down passes the activity to it explicitly.
        headerResult.p = null;
        drawer = new b.h.c.a(headerResult);

        // k_2 is configured through fields and then built inline below: b is this activity, d the
        // content root, g the toolbar, p the header, o the start gravity, and F = -1L, which the
        // selection step turns into no selected item.
        k_2 drawerBuilder = new k_2();
        drawerBuilder.d = (ViewGroup) findViewById(android.R.id.content);
        drawerBuilder.b = this;
        drawerBuilder.c = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        drawerBuilder.F = -1L;
        drawerBuilder.i = true;
        drawerBuilder.f = true;
        drawerBuilder.h = false;
        drawerBuilder.p = drawer;
        drawerBuilder.q = false;
        drawerBuilder.r = true;
        drawerBuilder.O = true;
        drawerBuilder.D = false;
        drawerBuilder.f = true;
        drawerBuilder.A = true;
        drawerBuilder.g = toolbar;
        drawerBuilder.o = Gravity.START;

        // Eight items in this order: title, gallery, help, share, rate, feedback, privacy, exit;
        // d_4 is false on each and every click handler returns false.
        b.h.c.p.i.a[] drawerItems = new b.h.c.p.i.a[8];
        g titleItem = new g();
        titleItem.d_4 = false;
        titleItem.A(R.string.app_name);
        drawerItems[0] = titleItem;
        g galleryItem = new g();
        galleryItem.d_4 = false;
        galleryItem.A(R.string.gallery);
        galleryItem.z(R.drawable.ic_home_black_24dp);
        galleryItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                // Gallery moves the pager to page 1, the page cast to RecordingsFragment elsewhere
                // in this activity.
                viewPager.setCurrentItem(1);
                return false;
            }
        };
        drawerItems[1] = galleryItem;
        g helpItem = new g();
        helpItem.d_4 = false;
        helpItem.A(R.string.help);
        helpItem.z(R.drawable.ic_help_);
        helpItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                try {
                    // Help opens IntroActivity; a failure to start it is only printed.
                    Intent help = new Intent(MainActivity.this, IntroActivity.class);
                    startActivity(help);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        drawerItems[2] = helpItem;
        g shareItem = new g();
        shareItem.d_4 = false;
        shareItem.A(R.string.rtf);
        shareItem.z(R.drawable.ic_share_black_24dp);
        shareItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                // Share sends plain text naming the app and its store page, built from this
                // package name, to whichever app handles ACTION_SEND.
                final String appPackageName = getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + getString(R.string.app_name) +
                        "App at: https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return false;
            }
        };
        drawerItems[3] = shareItem;
        g rateItem = new g();
        rateItem.d_4 = false;
        rateItem.A(R.string.ru);
        rateItem.z(R.drawable.ic_thumb_up_black_24dp);
        rateItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                showRatingDialog();
                return false;
            }
        };
        drawerItems[4] = rateItem;
        g feedbackItem = new g();
        feedbackItem.d_4 = false;
        feedbackItem.A(R.string.feed);
        feedbackItem.z(R.drawable.ic_feedback_black_24dp);
        feedbackItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                // An empty message makes sendFeedbackEmail use its built-in prompt line.
                sendFeedbackEmail("");
                return false;
            }
        };
        drawerItems[5] = feedbackItem;
        g privacyItem = new g();
        privacyItem.d_4 = false;
        privacyItem.A(R.string.privacy);
        privacyItem.z(R.drawable.ic_policy);
        privacyItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                try {
                    new PrivacyDialog().show(getSupportFragmentManager(), "policy");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        };
        drawerItems[6] = privacyItem;
        g exitItem = new g();
        exitItem.d_4 = false;
        exitItem.A(R.string.exit);
        exitItem.z(R.drawable.ic_exit_to_app_black_24dp);
        exitItem.f_2 = new d.a() {
            @Override
            public boolean a(View view, int i, b.h.c.p.i.a iDrawerItem) {
                // Exit only finishes this activity; ads and the download client are released in
                // onDestroy.
                finish();
                return false;
            }
        };
        drawerItems[7] = exitItem;
        // J receives the eight items; S keeps the saved state for the restore step further down.
        drawerBuilder.J.h(drawerItems);
        drawerBuilder.S = savedInstanceState;

        // build the drawer
        if (drawerBuilder.a) {
            throw new RuntimeException("you must not reuse a DrawerBuilder builder");
        }
        Activity builderActivity = drawerBuilder.b;
        if (builderActivity == null) {
            throw new RuntimeException("please pass an activity");
        }
        // Setting a marks the builder used, so running this build a second time on the same k_2
        // throws; b must still hold the activity at this point.
        drawerBuilder.a = true;
        // Below API 21 the material_drawer_fits_not layout is inflated instead of material_drawer,
        // unless a container j was already given.
        if (drawerBuilder.j == null) {
            drawerBuilder.j = (DrawerLayout) builderActivity.getLayoutInflater()
                    .inflate(Build.VERSION.SDK_INT < 21 ? R.layout.material_drawer_fits_not : R.layout.material_drawer,
                            drawerBuilder.d, false);
        }
        Activity drawerActivity = drawerBuilder.b;
        ViewGroup rootView = drawerBuilder.d;
        boolean translucentStatusBar = drawerBuilder.f;
        ViewGroup drawerContainer = drawerBuilder.j;
        if (drawerContainer == null) {
            throw new RuntimeException("please pass a container");
        }
        // The activity's current content, child 0 of android.R.id.content from setContentView, is
        // moved into the drawer container, which is then added to the content root filling the
        // screen.
        View contentView = rootView.getChildAt(0);
        rootView.removeView(contentView);
        drawerContainer.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(drawerContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With f true on API 21+, the window draws the system bar background, b.h.c.l_2.k receives
        // the translucent-status flag with false, and the status bar color is set to 0.
        if (translucentStatusBar && Build.VERSION.SDK_INT >= 21) {
            drawerActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (translucentStatusBar && Build.VERSION.SDK_INT >= 21) {
            b.h.c.l_2.k(drawerActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            drawerActivity.getWindow().setStatusBarColor(0);
        }

        // toolbar toggle
        Activity toggleActivity = drawerBuilder.b;
        b.h.c.e navigationListener = new b.h.c.e(drawerBuilder);
        // A toggle is made only when r is true, none exists yet and a toolbar is set; its starting
        // value is 1.0 if the start drawer is open and 0.0 if closed.
        if (drawerBuilder.r && drawerBuilder.s == null) {
            Toolbar toggleToolbar = drawerBuilder.g;
            if (toggleToolbar != null) {
                DrawerLayout drawerLayout = drawerBuilder.j;
                l.b.c.c toggle = new b.h.c.f(drawerBuilder, toggleActivity, drawerLayout, toggleToolbar,
                        R.string.material_drawer_open, R.string.material_drawer_close);
                drawerBuilder.s = toggle;
                toggle.e(toggle.b.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
                if (toggle.e) {
                    DrawerArrowDrawable arrow = toggle.c;
                    int description = toggle.b.isDrawerOpen(Gravity.START) ? toggle.g : toggle.f;
                    // The warning is logged once per toggle, because i is set after the first
                    // time.
                    if (!toggle.i && !toggle.a.b()) {
                        Log.w("ActionBarDrawerToggle",
                                "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                        toggle.i = true;
                    }
                    toggle.a.a(arrow, description);
                }
            }
        }
        // The toolbar's navigation click goes to navigationListener; when a toggle exists it also
        // receives that listener and becomes the drawer listener, otherwise a b.h.c.g listener is
        // registered.
        Toolbar navigationToolbar = drawerBuilder.g;
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(navigationListener);
        }
        l.b.c.c drawerToggle = drawerBuilder.s;
        if (drawerToggle != null) {
            drawerToggle.h = navigationListener;
            drawerBuilder.j.addDrawerListener(drawerToggle);
        } else {
            drawerBuilder.j.addDrawerListener(new b.h.c.g(drawerBuilder));
        }

        // slider layout
        drawerBuilder.k = (ScrimInsetsRelativeLayout) drawerBuilder.b.getLayoutInflater()
                .inflate(R.layout.material_drawer_slider, drawerBuilder.j, false);
        drawerBuilder.k.setBackgroundColor(b.h.c.l_2.j(drawerBuilder.b, R.attr.material_drawer_background,
                R.color.material_drawer_background));
        DrawerLayout.LayoutParams sliderParams = (DrawerLayout.LayoutParams) drawerBuilder.k.getLayoutParams();
        if (sliderParams != null) {
            sliderParams.gravity = drawerBuilder.o;
            Integer gravity = drawerBuilder.o;
            // o is Gravity.START here, so the right or end margin branch is skipped and the
            // layout's margins stay.
            if (gravity != null && (gravity.intValue() == Gravity.RIGHT || drawerBuilder.o.intValue() == Gravity.END)) {
                sliderParams.rightMargin = 0;
                sliderParams.setMarginEnd(0);
                sliderParams.leftMargin = drawerBuilder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                sliderParams.setMarginEnd(drawerBuilder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
            }
            int customWidth = drawerBuilder.n;
            // n of -1 or below selects the width from b.h.c.l_2.f, the same call the header used
            // for its 16:9 height.
            sliderParams.width = customWidth <= -1 ? b.h.c.l_2.f(drawerBuilder.b) : customWidth;
            drawerBuilder.k.setLayoutParams(sliderParams);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 21 a shadow drawable is chosen: a left-to-right layout with a START drawer, or
        // right-to-left with any other gravity, gets the right shadow; the other cases keep the
        // left one.
        if (sdkInt < 21 && drawerBuilder.j != null) {
            View contentRoot = drawerBuilder.d;
            int layoutDirection = contentRoot.getLayoutDirection();
            int shadow = R.drawable.material_drawer_shadow_left;
            DrawerLayout shadowLayout;
            if (layoutDirection == 0) {
                shadowLayout = drawerBuilder.j;
                if (drawerBuilder.o.intValue() == Gravity.START) {
                    shadow = R.drawable.material_drawer_shadow_right;
                }
            } else {
                shadowLayout = drawerBuilder.j;
                if (drawerBuilder.o.intValue() != Gravity.START) {
                    shadow = R.drawable.material_drawer_shadow_right;
                }
            }
            shadowLayout.setDrawerShadow(shadow, drawerBuilder.o);
        }

        // item list
        View recyclerContainer = drawerBuilder.G;
        // The recycler is created only if G was not supplied; its top padding comes from
        // b.h.c.l_2.g, and its bottom padding is non-zero only on API 21+ when h or i is true, and
        // i is true here.
        if (recyclerContainer == null) {
            recyclerContainer = LayoutInflater.from(drawerBuilder.b).inflate(R.layout.material_drawer_recycler_view, drawerBuilder.k, false);
            drawerBuilder.G = (RecyclerView) recyclerContainer.findViewById(R.id.material_drawer_recycler_view);
            drawerBuilder.G.setItemAnimator(drawerBuilder.M);
            drawerBuilder.G.setFadingEdgeLength(0);
            drawerBuilder.G.setClipToPadding(false);
            drawerBuilder.G.setLayoutManager(drawerBuilder.c);
            int topPadding = b.h.c.l_2.g(drawerBuilder.b, false);
            int orientation = drawerBuilder.b.getResources().getConfiguration().orientation;
            int bottomPadding;
            if ((drawerBuilder.h || drawerBuilder.i) && sdkInt >= 21) {
                if (orientation == 1) {
                    bottomPadding = b.h.c.l_2.e(drawerBuilder.b);
                } else if (orientation == 2) {
                    Context builderContext = drawerBuilder.b;
                    WindowManager windowManager = (WindowManager) builderContext.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    Configuration configuration = builderContext.getResources().getConfiguration();
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    // no navigation bar padding on a phone in landscape
                    boolean landscapePhone = widthPixels != heightPixels && configuration.smallestScreenWidthDp < 600
                            && widthPixels >= heightPixels;
                    // Example: a 1920 x 1080 display with smallestScreenWidthDp 411 counts as a
                    // landscape phone and gets 0, while one with smallestScreenWidthDp 800 gets
                    // the l_2.e value; equal width and height never count as a landscape phone.
                    bottomPadding = landscapePhone ? 0 : b.h.c.l_2.e(drawerBuilder.b);
                } else {
                    bottomPadding = 0;
                }
            } else {
                bottomPadding = 0;
            }
            drawerBuilder.G.setPadding(0, topPadding, 0, bottomPadding);
        }
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerParams.weight = 1.0F;
        drawerBuilder.k.addView(recyclerContainer, recyclerParams);
        // When l or m is not -1, the slider background is replaced by that color or drawable
        // resource, the color taking precedence.
        int sliderColor = drawerBuilder.l;
        if (sliderColor != -1) {
            drawerBuilder.k.setBackgroundColor(ContextCompat.getColor(drawerBuilder.b, sliderColor));
        } else {
            int sliderDrawable = drawerBuilder.m;
            if (sliderDrawable != -1) {
                View slider = drawerBuilder.k;
                Drawable background = ContextCompat.getDrawable(slider.getContext(), sliderDrawable);
                slider.setBackground(background);
            }
        }

        // header
        b.h.c.a accountHeader = drawerBuilder.p;
        // q is false, so the header view x becomes the scrolling header t with divider flag s and
        // TOP position; with q true it would become the sticky header w instead.
        if (accountHeader != null) {
            if (drawerBuilder.q) {
                drawerBuilder.w = accountHeader.a.x;
            } else {
                b.h.c.b_2 accountHeaderBuilder = accountHeader.a;
                drawerBuilder.t = accountHeaderBuilder.x;
                drawerBuilder.u = accountHeaderBuilder.s;
                drawerBuilder.v = true;
            }
        }
        // A sticky header is inserted first in the slider, the recycler is positioned relative to
        // its id and loses its padding; x adds a 4 dp elevation on API 21+ or a shadow view below
        // it on older versions.
        if (drawerBuilder.w != null) {
            RelativeLayout.LayoutParams stickyHeaderParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            stickyHeaderParams.addRule(10, 1);
            drawerBuilder.w.setId(R.id.material_drawer_sticky_header);
            drawerBuilder.k.addView(drawerBuilder.w, 0, stickyHeaderParams);
            RelativeLayout.LayoutParams recyclerLayoutParams = (RelativeLayout.LayoutParams) drawerBuilder.G.getLayoutParams();
            recyclerLayoutParams.addRule(3, R.id.material_drawer_sticky_header);
            drawerBuilder.G.setLayoutParams(recyclerLayoutParams);
            drawerBuilder.w.setBackgroundColor(b.h.c.l_2.j(drawerBuilder.b, R.attr.material_drawer_background,
                    R.color.material_drawer_background));
            if (drawerBuilder.x) {
                if (sdkInt >= 21) {
                    drawerBuilder.w.setElevation(b.h.c.l_2.a(4.0F, drawerBuilder.b));
                } else {
                    View shadowView = new View(drawerBuilder.b);
                    shadowView.setBackgroundResource(R.drawable.material_drawer_shadow_bottom);
                    drawerBuilder.k.addView(shadowView, -1, (int) b.h.c.l_2.a(4.0F, drawerBuilder.b));
                    RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
                    shadowParams.addRule(3, R.id.material_drawer_sticky_header);
                    shadowView.setLayoutParams(shadowParams);
                }
            }
            drawerBuilder.G.setPadding(0, 0, 0, 0);
        }
        // t needs the recycler; it goes in as a single header item whose position is TOP when v is
        // true and NONE otherwise, and the recycler's top padding is removed.
        View drawerHeaderView = drawerBuilder.t;
        if (drawerHeaderView != null) {
            if (drawerBuilder.G == null) {
                throw new RuntimeException("can't use a headerView without a recyclerView");
            }
            b.h.a.p.c<b.h.c.p.i.a, b.h.c.p.i.a> headerItemAdapter = drawerBuilder.I;
            b.h.c.p.i.a[] drawerHeaderItems = new b.h.c.p.i.a[1];
            b.h.c.p.f drawerHeaderItem = new b.h.c.p.f();
            drawerHeaderItem.i = drawerHeaderView;
            drawerHeaderItem.h = null;
            drawerHeaderItem.k = drawerBuilder.u;
            drawerHeaderItem.j = drawerBuilder.v ? topPosition : b.h.c.p.f.b_2.NONE;
            drawerHeaderItems[0] = drawerHeaderItem;
            headerItemAdapter.h(drawerHeaderItems);
            ViewGroup drawerRecycler = drawerBuilder.G;
            drawerRecycler.setPadding(drawerRecycler.getPaddingLeft(), 0, drawerBuilder.G.getPaddingRight(),
                    drawerBuilder.G.getPaddingBottom());
        }

        // sticky footer
        b.h.c.h footerClickListener = new b.h.c.h(drawerBuilder);
        // No sticky footer items are set in this method, so N alone decides whether a footer is
        // built; each item becomes a view tagged with its item, clickable through
        // footerClickListener only when enabled, after a 1 dp divider because A is true.
        Context sliderContext = drawerBuilder.k.getContext();
        List<b.h.c.p.i.a> stickyFooterItems = drawerBuilder.N;
        if (stickyFooterItems != null && stickyFooterItems.size() > 0) {
            LinearLayout footerLayout = new LinearLayout(sliderContext);
            footerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setBackgroundColor(b.h.c.l_2.j(sliderContext, R.attr.material_drawer_background,
                    R.color.material_drawer_background));
            if (drawerBuilder.A) {
                LinearLayout divider = new LinearLayout(sliderContext);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                divider.setMinimumHeight((int) b.h.c.l_2.a(1.0F, sliderContext));
                divider.setOrientation(LinearLayout.VERTICAL);
                divider.setBackgroundColor(b.h.c.l_2.j(sliderContext, R.attr.material_drawer_divider,
                        R.color.material_drawer_divider));
                footerLayout.addView(divider, dividerParams);
            }
            for (b.h.c.p.i.a footerItem : drawerBuilder.N) {
                View footerView = footerItem.p(footerLayout.getContext(), footerLayout);
                footerView.setTag(footerItem);
                if (footerItem.isEnabled()) {
                    footerView.setOnClickListener(footerClickListener);
                }
                footerLayout.addView(footerView);
                int verticalPadding = footerView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
                footerView.setPadding(verticalPadding, 0, verticalPadding, 0);
            }
            footerLayout.setPadding(0, 0, 0, 0);
            drawerBuilder.z = footerLayout;
        }
        // z may also be a footer view supplied directly; it is attached to the slider, padded at
        // the bottom when h or i is true, and the recycler is positioned relative to its id, with
        // a shadow view above it when C is true.
        if (drawerBuilder.z != null) {
            RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            footerParams.addRule(12, 1);
            drawerBuilder.z.setId(R.id.material_drawer_sticky_footer);
            drawerBuilder.k.addView(drawerBuilder.z, footerParams);
            if (drawerBuilder.h || drawerBuilder.i) {
                drawerBuilder.z.setPadding(0, 0, 0, b.h.c.l_2.e(sliderContext));
            }
            RelativeLayout.LayoutParams recyclerFooterParams = (RelativeLayout.LayoutParams) drawerBuilder.G.getLayoutParams();
            recyclerFooterParams.addRule(2, R.id.material_drawer_sticky_footer);
            drawerBuilder.G.setLayoutParams(recyclerFooterParams);
            if (drawerBuilder.C) {
                drawerBuilder.B = new View(sliderContext);
                drawerBuilder.B.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                drawerBuilder.k.addView(drawerBuilder.B, -1,
                        sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));
                RelativeLayout.LayoutParams footerShadowParams = (RelativeLayout.LayoutParams) drawerBuilder.B.getLayoutParams();
                footerShadowParams.addRule(2, R.id.material_drawer_sticky_footer);
                drawerBuilder.B.setLayoutParams(footerShadowParams);
            }
            ViewGroup footerRecycler = drawerBuilder.G;
            footerRecycler.setPadding(footerRecycler.getPaddingLeft(), drawerBuilder.G.getPaddingTop(), drawerBuilder.G.getPaddingRight(),
                    sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
        }

        // adapter and selection
        b.h.a.b_2 drawerAdapter = drawerBuilder.H;
        // D is false here, so selectExtension.b is false and c and d keep their values.
        boolean multiSelect = drawerBuilder.D;
        b.h.a.s.c selectExtension = drawerAdapter.i;
        selectExtension.b = multiSelect;
        if (multiSelect) {
            selectExtension.c = false;
            selectExtension.d = true;
        }
        drawerBuilder.G.setAdapter(drawerAdapter);
        // If E is 0 on entry and F is non-zero, F = -1L gives position -1 without searching, while
        // any other id is looked up among the items by h(). Here F is -1L, so E becomes -1 and the
        // header rule below does not bump it.
        if (drawerBuilder.E == 0) {
            long selectedId = drawerBuilder.F;
            if (selectedId != 0L) {
                int position = -1;
                if (selectedId != -1L) {
                    for (int index = 0; index < drawerBuilder.b().f; index++) {
                        if (((b.h.c.p.i.a) drawerBuilder.b().f(index)).h() == selectedId) {
                            position = index;
                            break;
                        }
                    }
                }
                drawerBuilder.E = position;
            }
        }
        // When a header item t was added, a position of 0 is moved to 1, past that header item.
        if (drawerBuilder.t != null && drawerBuilder.E == 0) {
            drawerBuilder.E = 1;
        }
        drawerBuilder.H.i.m();
        drawerBuilder.H.i.p(drawerBuilder.E, false, false);
        drawerBuilder.H.k = new b.h.c.i(drawerBuilder);
        drawerBuilder.H.l_3 = new j(drawerBuilder);
        RecyclerView drawerRecyclerView = drawerBuilder.G;
        if (drawerRecyclerView != null) {
            drawerRecyclerView.scrollToPosition(0);
        }
        // With saved state, the "_selection" entry and "bundle_sticky_footer_selection" (default
        // -1) are read after the E step, following another m() call.
        if (drawerBuilder.S != null) {
            drawerBuilder.H.i.m();
            drawerBuilder.H.q(drawerBuilder.S, "_selection");
            b.h.a.o_2.b(drawerBuilder, drawerBuilder.S.getInt("bundle_sticky_footer_selection", -1), null);
        }
        // The header's z now points at the finished drawer, the value the profile code above
        // checks before touching a drawer adapter.
        d result = new d(drawerBuilder);
        b.h.c.a builderHeader = drawerBuilder.p;
        if (builderHeader != null) {
            builderHeader.a.z = result;
        }
        Bundle savedState = drawerBuilder.S;
        if (savedState != null && savedState.getBoolean("bundle_drawer_content_switched", false)) {
            b.h.c.a switchedHeader = drawerBuilder.p;
            Activity switchedActivity = drawerBuilder.b;
            switchedHeader.a.g(switchedActivity);
        }
        // b is cleared, then the slider gets its id and is added to the drawer layout at index 1,
        // after the content view moved in earlier.
        drawerBuilder.b = null;
        drawerBuilder.k.setId(R.id.material_drawer_slider_layout);
        drawerBuilder.j.addView(drawerBuilder.k, 1);

        drawerResult = result;

    }

    /**
     * Fills the rating dialog's configuration field by field, stores it under "data" in the
     * dialog's arguments and shows it through the support fragment manager with an empty tag. Any
     * exception is only printed, so a failure shows no dialog.
     */
    public final void showRatingDialog() {
        try{
            b.b.a.b_2 config = new b.b.a.b_2(0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, null, null, null, 67108863);
            b.b.a.h positiveButtonText = config.i;
            positiveButtonText.d = R.string.submit;
            positiveButtonText.b(null);
            b.b.a.h negativeButtonText = config.j;
            negativeButtonText.d = R.string.cancel;
            negativeButtonText.b(null);
            b.b.a.h neutralButtonText = config.k;
            neutralButtonText.d = R.string.later;
            neutralButtonText.b(null);
            b.b.a.i.a.a(true, "max rating value should be between 1 and 6");
            config.c = 5;
            b.b.a.i.a.a(config.c >= 0, "default rating value should be between 0 and " + config.c);
            config.d = 0;
            b.b.a.i.a.a(true, "threshold value should be more than 0");
            config.e_3 = 4;
            // The title joins the submit string and the app name with a space.
            String title = getString(R.string.submit) + " " + getString(R.string.app_name);
            b.b.a.i.a.a(!TextUtils.isEmpty(title), "title cannot be empty");
            b.b.a.h titleText = config.l;
            titleText.c = title;
            titleText.c(0);
            b.b.a.h descriptionText = config.m;
            descriptionText.d = R.string.rate_desc;
            descriptionText.b(null);
            config.p = false;
            config.q = R.color.colorPrimary;
            config.r = R.color.text_color;
            config.s = R.color.text_color_black;
            config.t = R.color.text_color;
            b.b.a.h commentHintText = config.o;
            commentHintText.d = R.string.rate_comment_hint;
            commentHintText.b(null);
            config.u = R.color.text_color_light;
            config.v = R.color.gnt_gray;
            config.w = R.color.gray_light;
            config.x = com.mopub.mobileads.R.color.white;
            config.y = R.style.MyDialogSlideHorizontalAnimation;
            config.B = config.A = Boolean.FALSE;

            b.b.a.a rateDialog = new b.b.a.a();
            Bundle arguments = new Bundle();
            arguments.putSerializable("data", config);
            rateDialog.setArguments(arguments);
            rateDialog.d(getSupportFragmentManager(),"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Back is handled in this order: exit dialog when exitListener is set, else closing an open
     * drawer, else returning to page 0 from any later page, else the default. So back from page 2
     * goes straight to page 0.
     */
    @Override
    public void onBackPressed() {
        try {
            if (exitListener != null) {
                // The exit dialog gets an ExitDialogCallback, which finishes this activity.
                final i exitListener = this.exitListener;
                ExitCallback callback = new ExitDialogCallback(this);
                ExitDialog dialog = new ExitDialog();
                dialog.exitHost = callback;
                dialog.nativeAd = exitListener;
                dialog.show(getSupportFragmentManager(), "exit_app");
            } else {
                // drawerResult stays null until setupDrawer completes, hence the null checks
                // before the open-drawer test.
                if (drawerResult != null && drawerResult.a.j != null && drawerResult.a.k != null
                        && drawerResult.a.j.isDrawerOpen(drawerResult.a.o.intValue())) {  // if the drawer is open then close it
                    drawerResult.a();
                } else {
                    if (viewPager != null && viewPager.getCurrentItem() > 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        super.onBackPressed();    // if the drawer is not open then default behaviour (back up the stack or close)
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On first run (the "AppIntro" flag in "PREFS", default true) it opens IntroActivity and
     * finishes with none of the fields below set, so later lifecycle calls must cope with null
     * views and ads. Otherwise it sets up toolbar, drawer, pager and tabs, reads intent flags to
     * pick a page, starts the banner and native ad requests and prepares an interstitial without
     * showing it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_main);
        SharedPreferences p = getSharedPreferences("PREFS", 0);
        Boolean firstRun = p.getBoolean("AppIntro", true);
        if (firstRun) {
            startActivity(new Intent(MainActivity.this, IntroActivity.class));
            finish();
        } else {
            // Set before loadInterstitial runs, since that method and showAdOrRate go through
            // MyApplication.currentActivity.
            MyApplication.currentActivity = this;

            toolbar = (Toolbar) findViewById(R.id.toolbar);

            ImageView rateApp = (ImageView) findViewById(R.id.rateApp);

            ImageView openFacebook = (ImageView) findViewById(R.id.openFacebook);

            openFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Launch intents for two package names are tried in order; an exception
                        // from the first start falls through to the second, and a second exception
                        // ends in the no_face toast.
                        Intent face = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        startActivity(face);
                    } catch (Exception e) {
                        try {
                            Intent face = getPackageManager().getLaunchIntentForPackage("com.facebook.lite");
                            startActivity(face);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.i("d", "Facebook does not exist!");
                            Toast.makeText(MainActivity.this, R.string.no_face, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            rateApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingDialog();
                }
            });

            try {
                // set the Toolbar as the ActionBar
                if (getSupportActionBar() != null) {
                    setSupportActionBar(toolbar);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after setContentView and after toolbar is found, both of which setupDrawer
            // relies on.
            setupDrawer(savedInstanceState);

            Intent i = getIntent();

            // Each extra is logged through getString, which gives null for non-string values such
            // as the boolean flags; only fromNotification and fromClipboard are read here, not
            // fromFacebook.
            if (i != null && i.getExtras() != null) {
                try {
                    Set<String> keys = i.getExtras().keySet();
                    Iterator keySet = keys.iterator();

                    while (keySet.hasNext()) {

                        String key = (String) keySet.next();
                        String value = i.getExtras().getString(key);
                        Log.d("SplashScreen", "Key: " + key + " Value: " + value);
                        if (key.equalsIgnoreCase("fromNotification")) {
                            try {
                                fromNotification = i.getBooleanExtra("fromNotification", false);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        } else {
                            if (key.equalsIgnoreCase("fromClipboard")) {
                                try {
                                    fromClipboard = i.getBooleanExtra("fromClipboard", false);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            // A limit of 2 keeps pages up to two away from the current one, so pages 0 to 2 all
            // stay alive once created; DownloadCallback and ExtractionFailRunnable read page 1
            // through pagerAdapter.getItem(1).
            viewPager.setOffscreenPageLimit(2);
            pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // A notification opens page 1; the clipboard case opens page 0 and takes url from the
            // "url" extra; fromFacebook opens page 0 only while the Clipboard service is not
            // running.
            try {
                if (fromNotification) {
                    viewPager.setCurrentItem(1, true);
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    tab.select();
                } else if (fromClipboard) {
                    viewPager.setCurrentItem(0, true);
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    tab.select();
                    url = i.getStringExtra("url");
                    Log.i("MainActivity", "fromClipboard and url = " + url);
                } else if (fromFacebook) {
                    if (!PasteLinkFragment.isServiceRunning(Clipboard.class, this)) {
                        viewPager.setCurrentItem(0, true);
                        TabLayout.Tab tab = tabLayout.getTabAt(0);
                        tab.select();
                        Log.i("MainActivity", "fromFace and url = " + url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            adContainer = findViewById(R.id.ad_view_container);
            adView = new h(this);
            adView.setAdUnitId(getString(R.string.banner_home_footer));
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = adContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // The ad width is in density-independent pixels: a 1080 px container or screen at
            // density 3.0 gives 360.
            int adWidth = (int) (adWidthPixels / density);
            b.e.b.d.a.f adSize = b.e.b.d.a.f.a(this, adWidth);

            adView.setAdSize(adSize);
            adView.setAdListener(new MainAdStatusListener(this));

            // Start loading the ad in the background.
            e.a builder = new e.a();
            e adRequest = new e(builder);
            adView.b(adRequest);

            // The native ad loader is built in steps, each guarded so a RemoteException is logged
            // and the next step still runs; if building the loader fails, adLoader stays null and
            // no native request is sent.
            String unitAdId = getString(R.string.admob_native);

            // native ad loader
            l.u.b.a.w0.a.s(this, "context cannot be null");
            oi2 clientFactory = yi2.j.b;
            sa adapterCreator = new sa();
            mj2 adLoaderBuilder = (mj2) new ti2(clientFactory, this, unitAdId, adapterCreator).b(this, false);
            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(MainActivity.this);
            try {
                adLoaderBuilder.S4(new l5(nativeAdLoadedListener));
            } catch (RemoteException ex) {
                b.e.b.d.c.i.o2("Failed to add google native ad listener", ex);
            }
            MainAdListener mainAdListener = new MainAdListener(MainActivity.this);
            try {
                adLoaderBuilder.z0(new ai2(mainAdListener));
            } catch (RemoteException ex) {
                b.e.b.d.c.i.o2("Failed to set AdListener.", ex);
            }
            b.e.b.d.a.u.c nativeAdOptions = new b.e.b.d.a.u.c.a().a();
            try {
                adLoaderBuilder.n3(new zzaeh(nativeAdOptions));
            } catch (RemoteException ex) {
                b.e.b.d.c.i.o2("Failed to specify native ad options", ex);
            }
            b.e.b.d.a.d adLoader;
            try {
                adLoader = new b.e.b.d.a.d(this, adLoaderBuilder.V3());
            } catch (RemoteException ex) {
                b.e.b.d.c.i.i2("Failed to build AdLoader.", ex);
                adLoader = null;
            }

            hl2 builder1 = new hl2();
            builder1.d.add("TEST_DEVICE_ID_PLACEHOLDER");
            il2 adRequest1 = new il2(builder1);
            try {
                if (adLoader != null) adLoader.b_4.X0(gi2.a(adLoader.a, adRequest1));
            } catch (RemoteException ex) {
                b.e.b.d.c.i.i2("Failed to load ad.", ex);
            }

            // false keeps the interstitial's listener from calling f(); showAdOrRate calls it
            // later when a() is true.
            loadInterstitial(false);
        }
    }

    /**
     * Applies extras from a new intent as onCreate does, plus "fromShareActivity": a value
     * containing one of the three link host strings sets fromFacebook and url and is copied to the
     * clipboard, and any other value shows a snackbar. Flags left by earlier intents are not
     * cleared first, and setIntent is not called, so getIntent() still returns the launching
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            try {
                Set<String> keys = intent.getExtras().keySet();
                Iterator keySet = keys.iterator();

                while (keySet.hasNext()) {

                    String key = (String) keySet.next();
                    String value = intent.getExtras().getString(key);
                    Log.d("SplashScreen", "Key: " + key + " Value: " + value);
                    if (key.equalsIgnoreCase("fromNotification")) {
                        try {
                            fromNotification = intent.getBooleanExtra("fromNotification", false);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    } else {
                        if (key.equalsIgnoreCase("fromClipboard")) {
                            try {
                                fromClipboard = intent.getBooleanExtra("fromClipboard", false);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }else{
                            if (key.equalsIgnoreCase("fromShareActivity")) {
                                if (value != null && (value.contains("facebook.com") || value.contains("fb.watch") || value.contains("fb.com"))){
                                    fromFacebook = true;
                                    url = value;
                                    // The copy lets checkClipboardForLink, on the next focus
                                    // change, fill the paste page and start the download of the
                                    // shared link.
                                    ClipData clipData = ClipData.newPlainText("downloader_for_facebook", value);
                                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                                }else{
                                    // The snackbar stays until dismissed; its OK action does
                                    // nothing beyond the dismissal Snackbar performs on an action
                                    // click.
                                    Snackbar snackbar = Snackbar.make(toolbar, getString(R.string.only_twiiter_link), Snackbar.LENGTH_INDEFINITE);
                                    String actionText = getString(R.string.ok);
                                    View.OnClickListener actionListener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    };
                                    // set the snackbar action button
                                    snackbar.setAction(actionText, actionListener);
                                    snackbar.show();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same page choice as in onCreate, using this intent's "url" extra in the clipboard case;
        // a flag still true from an earlier intent can win here.
        try {
            if (fromNotification) {
                viewPager.setCurrentItem(1, true);
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                tab.select();
            } else if (fromClipboard) {
                viewPager.setCurrentItem(0, true);
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
                url = intent.getStringExtra("url");
                Log.i("MainActivity", "fromClipboard and url = " + url);
            } else if (fromFacebook) {
                if (!PasteLinkFragment.isServiceRunning(Clipboard.class, this)) {
                    viewPager.setCurrentItem(0, true);
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    tab.select();
                    Log.i("MainActivity", "fromFacebook and url = " + url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 123 is the one checkStoragePermission uses. A grant starts a download of the
     * url field, not the clipboard text that led to the request. On refusal, the settings hint is
     * shown only when some still-denied permission no longer has a rationale.
     */
    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(this.url);
            } else {
                try {
                    // gotAllPermission becomes true when any result is not granted; an empty
                    // grantResults, as from a cancelled request, leaves it false and nothing is
                    // shown.
                    boolean gotAllPermission = false;
                    try {
                        for (int currentPermissionResult : grantResults) {
                            if (currentPermissionResult != PackageManager.PERMISSION_GRANTED) {
                                gotAllPermission = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (gotAllPermission) {
                        try {

                            // This stays true only while shouldShowRequestPermissionRationale
                            // returns true for every still-denied permission. Once it is false, a
                            // message pointing to the settings screen is shown.
                            boolean showRational = true;

                            for (String permission : permissions) {
                                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                                    showRational = showRational && ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                                }
                            }

                            if (!showRational) {
                                String message = getString(R.string.grant_storage_access_click_on_setting);
                                runOnUiThread(new PermissionDeniedRunnable(MainActivity.this, MainActivity.this, message));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The callback ExitDialog uses to finish the activity when "press to exit" is tapped.
     */
    public static class ExitDialogCallback implements ExitCallback {
        /**
         * The activity this callback was created for in onBackPressed.
         */
        public final MainActivity activity;

        public ExitDialogCallback(MainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Avoids repeating the maker: MANUFACTURER "Maker" with MODEL "Maker M1" gives "Maker M1",
     * while MODEL "M1" gives "Maker M1" as well; the prefix test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Logged as the later button; records true through setShowRateDialog.
     */
    @Override
    public void a() {
        Log.i("MainActivity", "onNeutralButtonClicked later button");
        AdCounterStore.setShowRateDialog(this, true);
    }

    /**
     * Records false, then opens the store page through the market: scheme, falling back to the web
     * page when no app handles that scheme.
     */
    @Override
    public void b(int i) {
        Log.i("MainActivity", "onPositiveButtonClickedWithoutComment on PlayStore " + i);
        AdCounterStore.setShowRateDialog(this, false);
        final String appPackageName = getPackageName(); // package name of the app
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Records false and passes the comment s to sendFeedbackEmail, where a non-empty comment
     * replaces the default prompt in the body.
     */
    @Override
    public void c(int i, String s) {
        Log.i("MainActivity", "onPositiveButtonClickedWithComment on Email" + i +" comment = "+s);
        AdCounterStore.setShowRateDialog(this, false);
        sendFeedbackEmail(s);
    }

    /**
     * Cancel also records false through setShowRateDialog.
     */
    @Override
    public void d() {
        Log.i("MainActivity", "onNegativeButtonClicked cancel button");
        AdCounterStore.setShowRateDialog(this, false);
    }

    /**
     * Only toasts no_connection when DownloadUtils reports no network. Otherwise a new
     * DownloadCallback bound to this activity and theUrl runs extractVideo; its onVideoFound and
     * showMessage overrides handle a found video or a message.
     */
    public void startDownload(String theUrl) {
        Log.i("txt", "txt clicked with link");
        if (DownloadUtils.isNetworkConnected(this)) {
            try {
                Log.i("UrlToLoad", "onResume Constants.urlToLoad = " + AppConstants.urlToLoad);
                new DownloadCallback(MainActivity.this, theUrl).extractVideo(MainActivity.this, theUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a chooser for a message to developer_email whose subject is the app name directly
     * followed by the version name ("App" and "1.2" give "App1.2"), with device name, SDK level
     * and screen size in pixels in the body. An empty message gets the default prompt line;
     * otherwise the message takes its place.
     */
    public final void sendFeedbackEmail(String message) {
        try {
            int Height;
            int Width;

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            Height = dm.heightPixels;
            Width = dm.widthPixels;

            PackageInfo pInfo = null;

            PackageManager packageManager = getApplicationContext().getPackageManager();

            try {
                pInfo = packageManager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String versionAPK = pInfo.versionName;

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // message/rfc822 limits the chooser to apps that accept e-mail messages.
            sendIntent.setType("message/rfc822");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.developer_email)});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + versionAPK);

            String body2 = "\n Device :" + getDeviceName()
                    + "\n System Version:" + Build.VERSION.SDK_INT
                    + "\n Display Height  :" + Height + "px"
                    + "\n Display Width  :" + Width + "px"
                    + "\n\nHave a problem? Please share it with us and we will do our best to solve it!\n";

            if (message.equalsIgnoreCase("")) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, body2);
            } else {
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\n Device :" + getDeviceName()
                        + "\n System Version:" + Build.VERSION.SDK_INT
                        + "\n Display Height  :" + Height + "px"
                        + "\n Display Width  :" + Width + "px"
                        + "\n\n" + message + "\n");
            }

            startActivity(Intent.createChooser(sendIntent, getString(R.string.feedback_text)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the clipboard's first item and, if it mentions one of the three link hosts, puts it
     * into the paste page when page 0 is showing, then starts a download unless it equals
     * lastClipboardText. onWindowFocusChanged calls it only when storage access is granted or not
     * needed, so checkStoragePermission returns true on that path.
     */
    public final void checkClipboardForLink() {
        try {
            if (clipboardManager == null || clipboardManager.getPrimaryClip() == null)
                return;

            // A first item without text makes getText() return null, and the outer catch ends the
            // call quietly.
            String clipboardText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();

            // find() matches anywhere in the text and each unescaped dot matches any character, so
            // these act as loose substring tests.
            Pattern pattern = Pattern.compile("facebook.com");
            Matcher matcher = pattern.matcher(clipboardText);
            Pattern pattern1 = Pattern.compile("fb.watch");
            Matcher matcher1 = pattern1.matcher(clipboardText);
            Pattern pattern2 = Pattern.compile("fb.com");
            Matcher matcher2 = pattern2.matcher(clipboardText);


            if (matcher.find() || matcher1.find() || matcher2.find()) {
                try {
                    // The tag follows the "android:switcher:<pager id>:<position>" form to find
                    // the current page's fragment; the cast to PasteLinkFragment happens only on
                    // page 0.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
                    if (viewPager.getCurrentItem() == 0 && fragment != null) {
                        PasteLinkFragment pastLinkFragment = (PasteLinkFragment) fragment;
                        pastLinkFragment.linkInput.setText(clipboardText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The paste field is filled before this check, so it is refreshed on each
                    // focus change even for a handled link; lastClipboardText is updated before
                    // the permission check, so a link waiting on a permission answer is not
                    // retried on the next focus change.
                    if (lastClipboardText.equalsIgnoreCase(clipboardText)) {
                        return;
                    }
                    lastClipboardText = clipboardText;
                    if (checkStoragePermission()) {
                        startDownload(clipboardText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * adView.a() runs before super.onDestroy(), and the Fetch instance from
     * MyApplication.getFetch() is closed after it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }

        super.onDestroy();
        MyApplication.getFetch().removeListener(new DownloadEventListener());
        MyApplication.getFetch().close();
    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.c();
        }

        super.onPause();
    }

    /**
     * MyApplication.currentActivity is set again here, so ad code that goes through it uses the
     * resumed instance.
     */
    @Override
    public void onResume() {

        try {
            super.onResume();
            MyApplication.currentActivity = MainActivity.this;
            if (adView != null) {
                adView.d();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on both focus gain and loss; below API 23 or with storage writing granted it checks the
     * clipboard, so copying a link and returning to the app starts its download.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        Log.i("MainActivity"," onWindowFocusChanged state = "+hasFocus);
        try {
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkClipboardForLink();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
