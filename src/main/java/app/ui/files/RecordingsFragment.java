/*
 * Shows saved recordings and active downloads in one paged list. onCreateView sets up the
 * RecyclerView and calls loadRecordings. That method creates a fresh adapter, reads the first page
 * from saved_recordings, requests a native ad and asks the download library for foreground-group
 * downloads. The paging state lives in public fields that RecordingsScrollListener reads and
 * writes to load later pages. onResume repeats the whole load when AppConstants.recordingsChanged
 * is set.
 */
package app.ui.files;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.config.Constants;
import app.download.AppConstants;
import app.download.adapter.DownloadListAdapter;

import com.VIP.fbvideodownloader.R;
import com.google.android.gms.internal.ads.zzaeh;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class RecordingsFragment extends Fragment
{

	public RecyclerView recyclerView;
	public DownloadListAdapter adapter;
	public LinearLayout emptyView;
	public LinearLayoutManager layoutManager;

	/**
	 * These are written by RecordingsScrollListener on each downward scroll: firstVisibleItem
	 * holds the layout manager's child count and visibleItemCount holds the first visible adapter
	 * position.
	 */
	public int firstVisibleItem, visibleItemCount, totalItemCount;
	/**
	 * isLastPage stops further page loads, and isLoading blocks a second load while one is
	 * pending; loadRecordings resets both.
	 */
	public boolean isLastPage = false;
	public int currentPage = DEFAULT_PAGE;
	/**
	 * Rows per page; page n is read at offset n * pageSize, so page 2 starts at row 20.
	 */
	public int pageSize = 10;

	public static final int DEFAULT_PAGE = 0;

	/**
	 * The adapter position handed to AdLoadCallback for the native ad requested in loadRecordings.
	 */
	public int adPosition = 2;
	public boolean isLoading=false;

	public RecordingsFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View mView = inflater.inflate(R.layout.m_view_files, container, false);

		recyclerView = mView.findViewById(R.id.recyclerView);
		emptyView = mView.findViewById(R.id.ll_no_items);
		layoutManager = new LinearLayoutManager(MyApplication.currentActivity, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		loadRecordings();

		return mView;
	}


	public final void loadRecordings() {
		// A new adapter replaces the old one, so items from an earlier load are dropped rather
		// than merged.
		adapter = new DownloadListAdapter(MyApplication.currentActivity, recyclerView, emptyView, layoutManager, new RecordingActionListener(this));
		// set adapter
		recyclerView.setAdapter(adapter);


		currentPage = DEFAULT_PAGE;
		isLastPage = false;
		isLoading = false;

		// register the pagination scroll listener
		RecordingsScrollListener scrollListener = new RecordingsScrollListener(this);
		recyclerView.addOnScrollListener(scrollListener);

		// load the first page of saved recordings
		DownloadListAdapter listAdapter = adapter;
		int numOfResults = pageSize;
		SQLiteOpenHelper database = listAdapter.database;
		ArrayList<RecordingItem> results = new ArrayList<>();
		SQLiteDatabase db = database.getReadableDatabase();
		// Rows come newest first by time_added, and the first page uses offset 0, matching the
		// reset of currentPage to DEFAULT_PAGE above.
		String query = "SELECT * FROM saved_recordings ORDER BY time_added DESC  LIMIT " + numOfResults + " OFFSET 0 ";
		b.e.b.d.a.d adLoader = null;
		Cursor cursor = db.rawQuery(query, null);
		while (cursor.moveToNext()) {
			RecordingItem recordingItem = new RecordingItem();
			recordingItem.id = cursor.getInt(cursor.getColumnIndex("_id"));
			recordingItem.name = cursor.getString(cursor.getColumnIndex("recording_name"));
			recordingItem.postUrl = cursor.getString(cursor.getColumnIndex("facebook_post_url"));
			recordingItem.videoUrl = cursor.getString(cursor.getColumnIndex("facebook_video_url"));
			recordingItem.description = cursor.getString(cursor.getColumnIndex("recording_desc"));
			recordingItem.filePath = cursor.getString(cursor.getColumnIndex("file_path"));
			recordingItem.length = cursor.getInt(cursor.getColumnIndex("length"));
			recordingItem.duration = cursor.getInt(cursor.getColumnIndex("duration"));
			recordingItem.timeAdded = cursor.getLong(cursor.getColumnIndex("time_added"));

			// older rows keep a plain description; wrap it into the JSON array form
			if (recordingItem.description.equalsIgnoreCase("") || recordingItem.description.equalsIgnoreCase("Video Downloader for facebook")) {
				JSONArray descriptionArray = new JSONArray();
				descriptionArray.put("Video Downloader for facebook");
				descriptionArray.put("");
				descriptionArray.put(false);
				recordingItem.description = descriptionArray.toString();
			} else if (!recordingItem.description.startsWith("[")) {
				JSONArray descriptionArray = new JSONArray();
				descriptionArray.put(recordingItem.description);
				descriptionArray.put("");
				descriptionArray.put(false);
				recordingItem.description = descriptionArray.toString();
			}
			results.add(recordingItem);
		}
		cursor.close();

		boolean lastPage;
		if (results.size() > 0)
		{
			// The completed header is appended only if it is absent, and the page rows follow it.
			if (!listAdapter.items.contains(listAdapter.context.getString(R.string.completed)))
			{
				listAdapter.items.add(listAdapter.context.getString(R.string.completed));
			}
			listAdapter.items.addAll(results);
			listAdapter.notifyDataSetChanged();
			// A header plus 10 rows gives 11 items, so loadNativeAd(11) is called; a header plus 5
			// rows stays under the threshold of 7.
			if (listAdapter.items.size() >= 7)
			{
				listAdapter.loadNativeAd(listAdapter.items.size());
			}
			// A short page ends paging: 7 rows with pageSize 10 sets isLastPage true, while
			// exactly 10 rows leaves it false so that scrolling asks for the next page. An empty
			// first page also leaves it false.
			lastPage = results.size() < numOfResults;
		}
		else
		{
			lastPage = false;
		}
		isLastPage = lastPage;
		// The views switch to the list only here; an empty adapter leaves their visibility
		// unchanged.
		if (adapter.items.size() > 0)
		{
			recyclerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}

		// load a native ad for the list
		int position = adPosition;
		// The value is 1 for every default language except Arabic, which gets 0, and it goes into
		// the native ad options below.
		int adChoicesPlacement = !Locale.getDefault().getLanguage().equalsIgnoreCase("ar") ? 1 : 0;
		AppCompatActivity activity = MyApplication.currentActivity;
		String adUnitId = getString(R.string.admob_native);
		l.u.b.a.w0.a.s(activity, "context cannot be null");
		oi2 clientFactory = yi2.j.b;
		sa adapterCreator = new sa();
		mj2 adLoaderBuilder = (mj2) new ti2(clientFactory, activity, adUnitId, adapterCreator).b(activity, false);
		AdLoadCallback loadCallback = new AdLoadCallback(this, position);
		// Each builder step has its own try, so a RemoteException is logged and the remaining
		// steps still run.
		try
		{
			adLoaderBuilder.S4(new l5(loadCallback));
		} catch (RemoteException e)
		{
			b.e.b.d.c.i.o2("Failed to add google native ad listener", e);
		}
		NativeAdListener adListener = new NativeAdListener(this);
		try
		{
			adLoaderBuilder.z0(new ai2(adListener));
		} catch (RemoteException e)
		{
			b.e.b.d.c.i.o2("Failed to set AdListener.", e);
		}
		b.e.b.d.a.u.c.a optionsBuilder = new b.e.b.d.a.u.c.a();
		optionsBuilder.f = adChoicesPlacement;
		b.e.b.d.a.u.c nativeAdOptions = optionsBuilder.a();
		try
		{
			adLoaderBuilder.n3(new zzaeh(nativeAdOptions));
		} catch (RemoteException e)
		{
			b.e.b.d.c.i.o2("Failed to specify native ad options", e);
		}
		try
		{
			// If building fails, adLoader stays null and the null check below skips the load
			// request.
			adLoader = new b.e.b.d.a.d(activity, adLoaderBuilder.V3());
		} catch (RemoteException e)
		{
			b.e.b.d.c.i.i2("Failed to build AdLoader.", e);
		}
		hl2 requestBuilder = new hl2();
		requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
		il2 adRequest = new il2(requestBuilder);
		try
		{
			if (adLoader != null) adLoader.b_4.X0(gi2.a(adLoader.a, adRequest));
		} catch (RemoteException e)
		{
			b.e.b.d.c.i.i2("Failed to load ad.", e);
		}

		// show the active downloads above the saved recordings
		try
		{
			// This runs last: DownloadListUpdater adds the downloads above the saved rows once the
			// library delivers them, and any exception here is only printed.
			MyApplication.getFetch().getDownloadsInGroup(Constants.FETCH_FOREGROUND_GROUP_ID, new DownloadListUpdater(this));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The flag is cleared before reloading, so one change causes exactly one reload.
		if (AppConstants.recordingsChanged)
		{
			AppConstants.recordingsChanged=false;
			loadRecordings();
		}
	}
}
