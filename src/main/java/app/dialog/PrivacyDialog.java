/*
 * Shows the privacy page in a full-screen dialog. onCreateDialog builds a plain Dialog whose
 * window holds a WebView, which loads the URL from a string resource, and a close row that
 * dismisses the fragment. onCreateView only makes the window background transparent and keeps the
 * soft keyboard hidden, then hands off to the base class, so the visible content comes from the
 * Dialog built in onCreateDialog.
 */
package app.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.VIP.fbvideodownloader.R;

public class PrivacyDialog extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the window is adjusted here. The content comes from the Dialog built in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog rather than an AlertDialog, so the window carries nothing but the
        // inflated layout.
        final Dialog slideDialog = new Dialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.m_privacy_layout, null);
        WebView webView = (WebView) view.findViewById(R.id.privacyWebView);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);
        String url = getString(R.string.privacy_link);
        // Loading starts while the dialog is still being built, before the WebView is on screen.
        webView.loadUrl(url);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing through the fragment also has the fragment manager remove the
                // fragment, not just close the window.
                dismiss();
            }
        });
        slideDialog.setCanceledOnTouchOutside(true);
        if (slideDialog.getWindow() != null) {
            // requestFeature has to run before setContentView below, because the window rejects
            // feature requests once content has been added.
            slideDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        slideDialog.getWindow().setGravity(Gravity.CENTER);
        slideDialog.getWindow().setContentView(view);
        // MATCH_PARENT for both width and height stretches the dialog window to fill the screen.
        slideDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        return slideDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
