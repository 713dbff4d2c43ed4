// Stands in for the app-rating library's StringValue (b.b.a.h): a text given as a string or a string resource.
package b.b.a;

import android.content.res.Resources;
import android.text.TextUtils;

import java.io.Serializable;

public class h implements Serializable {

    public String c;
    public int d;

    public void b(String text) {
        c = text;
        if (text != null) {
            d = 0;
        }
    }

    public void c(int resId) {
        d = resId;
        if (resId != 0) {
            c = null;
        }
    }

    public String a(Resources resources) {
        if (!TextUtils.isEmpty(c)) {
            return c;
        }
        return d != 0 ? resources.getString(d) : null;
    }
}
