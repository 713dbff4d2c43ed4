// Replacement for MoPub's com.mopub.common.util.Dips: dp to pixel conversion.
package com.mopub.common.util;

import android.content.Context;

public final class Dips {

    public static int asIntPixels(float dips, Context context) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
