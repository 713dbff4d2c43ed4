// Stand-in for Google Mobile Ads' internal request converter (obfuscated b.e.b.d.f.a.gi2).
package b.e.b.d.f.a;

import android.content.Context;

public class gi2 {

    /** Makes the request parcel handed to the loader; the stand-in passes the request on. */
    public static Object a(Context context, il2 request) {
        return request;
    }
}
