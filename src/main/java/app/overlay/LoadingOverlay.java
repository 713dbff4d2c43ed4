/*
 * Dimmed full-screen layer with a centred indeterminate spinner, attached to another view's root.
 * The constructor builds it hidden; showOver makes it visible, sizes it to the root, adds it there
 * and requests layout, and onLayout then centres the spinner.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;

public class LoadingOverlay extends ViewGroup {
    public final ProgressBar spinner;
    public int spinnerSize;

    public LoadingOverlay(Context context) {
        super(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        // Alpha 180 of 255 leaves the black backdrop partly see-through.
        getBackground().setAlpha(180);

        spinner = new ProgressBar(context);
        // This is half the spinner's side, since onLayout spans it on each side of the centre: 25
        // dp at density 2 is 50 px, a 100 px square.
        spinnerSize = Dips.asIntPixels(25.0F, getContext());
        spinner.setIndeterminate(true);
        addView(spinner);
    }

    /**
     * Returns false and attaches nothing when the root is not a ViewGroup. Calling again without
     * removing the overlay fails, because addView rejects a view that already has a parent.
     */
    public boolean showOver(View viewToOverlay){
        Preconditions.checkNotNull(viewToOverlay);
        View rootView = viewToOverlay.getRootView();
        if (rootView != null && rootView instanceof ViewGroup){
            ViewGroup rootGroup = (ViewGroup) rootView;
            setVisibility(VISIBLE);
            setMeasuredDimension(rootView.getWidth(),rootView.getHeight());
            rootGroup.addView(this);
            forceLayout();
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed){
            int centerX = (l + r)/2;
            int centerY = (t + b)/2;
            spinner.layout(centerX - spinnerSize,centerY - spinnerSize,centerX+spinnerSize,centerY+spinnerSize);
        }
    }
}
