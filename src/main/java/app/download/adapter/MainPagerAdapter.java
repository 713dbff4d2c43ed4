/*
 * Pager adapter for three pages whose titles, in order, are paste link, video list and home.
 * getCount and getPageTitle both read the titles array, so its length sets the page count.
 */
package app.download.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.db.RecordingDatabase;
import app.ui.files.PasteLinkFragment;
import app.ui.files.RecordingsFragment;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;
    public RecordingsFragment listFragment;

    public MainPagerAdapter(MainActivity mainActivity, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager, 1);

        titles = new String[]{mainActivity.getString(R.string.paste_link), mainActivity.getString(R.string.viedo_list), mainActivity.getString(R.string.home)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException here.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            // Each request for page 2 builds a new HomeFragment whose arguments carry its
            // position, 2.
            case 2: {
                Fragment fragment = new HomeFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                new RecordingDatabase(MyApplication.appContext);
                fragment.setArguments(args);

                return fragment;
            }
            case 1:

                // Page 1 is created once and kept in listFragment, so every later call returns
                // that same RecordingsFragment.
                if (listFragment == null) {
                    listFragment = new RecordingsFragment();
                }
                return listFragment;

            case 0:
            // Page 0 and any other position get a new PasteLinkFragment.
            default:

                return new PasteLinkFragment();
        }

    }
}
