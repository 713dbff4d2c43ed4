// Stands in for the R8 holder of jsoup statics under the obfuscated name b.a.a.r:
// Jsoup.connect (g) and Validate.notNull / isTrue (Z, O), handed on to the real jsoup.
package b.a.a;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;

import o.a.f.c;

public final class r {
    private r() {
    }

    public static c g(String url) {
        return new c(Jsoup.connect(url));
    }

    public static void Z(Object obj, String msg) {
        Validate.notNull(obj, msg);
    }

    public static void O(boolean val, String msg) {
        Validate.isTrue(val, msg);
    }
}
