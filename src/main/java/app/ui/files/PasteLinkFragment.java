/*
 * Inflates the paste page and wires its button: the trimmed link goes to MainActivity, which
 * downloads at once when storage access is already granted. isServiceRunning is a static helper
 * that looks for a running service by class name.
 */
package app.ui.files;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.MainActivity;

/**
 * Page 0: a field for a video page link and a button that downloads it once storage access is
 * granted (MainActivity retries its url after the permission result).
 */
public class PasteLinkFragment extends Fragment {

    /**
     * Set in onCreateView and read on each tap, so the text present at tap time is used.
     */
    public EditText linkInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paste_link, container, false);
        linkInput = view.findViewById(R.id.linkInput);
        view.findViewById(R.id.downloadLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = linkInput.getText().toString().trim();
                MainActivity activity = (MainActivity) getActivity();
                // Blank input, including spaces only, or a fragment no longer attached ends the
                // tap quietly.
                if (link.isEmpty() || activity == null) {
                    return;
                }
                // Stored before the check, because a refused check leaves the download to the
                // later retry that reads this field.
                activity.url = link;
                if (activity.checkStoragePermission()) {
                    activity.startDownload(link);
                }
            }
        });
        return view;
    }

    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name. Integer.MAX_VALUE asks for every running service,
        // and the first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
