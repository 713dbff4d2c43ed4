/*
 * Shows a bottom sheet whose pressToExit text finishes an activity and then dismisses the sheet.
 * The host assigns exitHost and nativeAd before the view is built, and nativeAd is handed to the
 * template view only when it is non-null. Once the view exists, a layout listener fixes the
 * sheet's behavior state and removes its peek height.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.theme.ExitCallback;

import b.e.b.d.a.u.i;

import com.VIP.fbvideodownloader.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallatia.fbvideodownloader.activity.MainActivity;

public class ExitDialog extends BottomSheetDialogFragment {

    public ExitCallback exitHost;
    public i nativeAd;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set here, before the dialog is created, for the sheet to take
        // CustomBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // The soft keyboard stays hidden while the sheet is open.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Clears the window background, so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        View inflatedView = inflater.inflate(R.layout.m_bottom_sheet_exit_app, container, false);

        TextView settingsDialogTv = inflatedView.findViewById(R.id.pressToExit);
        TemplateView secondNativeAd = inflatedView.findViewById(R.id.my_template);
        // nativeAd is read only at this point, so assigning it after the view is created does not
        // reach this template view.
        if (nativeAd != null)
            secondNativeAd.setNativeAd(nativeAd);


        settingsDialogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // exitHost is cast to MainActivity.ExitDialogCallback to reach its activity.
                    // For any other ExitCallback the cast throws, the exception is printed and
                    // nothing is finished, yet the sheet is still dismissed.
                    if (exitHost != null) {
                        MainActivity.ExitDialogCallback callback = (MainActivity.ExitDialogCallback) exitHost;
                        callback.activity.finish();
                    } else {
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });


        return inflatedView;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is never removed, so every layout pass looks up the design_bottom_sheet
        // frame again and reapplies state 3 with a peek height of zero.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) ExitDialog.this.getDialog()).findViewById(R.id.design_bottom_sheet));
                behavior.setState(3);
                behavior.setPeekHeight(0);

            }
        });
    }
}
