// Stand-in for Google's native-ads TemplateView: a real, empty FrameLayout that keeps the ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public b.e.b.d.a.u.i nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(b.e.b.d.a.u.i nativeAd) {
        this.nativeAd = nativeAd;
    }
}
