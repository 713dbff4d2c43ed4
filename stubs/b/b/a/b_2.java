// Stands in for the app-rating library's dialog settings (b.b.a.b_2). The last constructor argument is a mask:
// each set bit n makes argument n take its default instead.
package b.b.a;

import java.io.Serializable;
import java.util.List;

public class b_2 implements Serializable {

    public int c, d, e_3, f, g, h;
    public h i, j, k, l, m, n, o;
    public boolean p;
    public int q, r, s, t, u, v, w, x, y;
    public List<String> z;
    public Boolean A, B;

    public b_2(int stars, int rating, int threshold, int afterInstallDay, int launches, int remindInterval,
               h positive, h negative, h neutral, h title, h description, h comment, h hint,
               boolean commentEnabled, int starColor, int noteColor, int titleColor, int descriptionColor,
               int hintColor, int commentColor, int commentBackground, int background, int animation,
               List<String> notes, Boolean cancelable, Boolean outsideCancel, int defaults) {
        c = on(defaults, 0) ? 5 : stars;
        d = on(defaults, 1) ? 0 : rating;
        e_3 = on(defaults, 2) ? 3 : threshold;
        f = on(defaults, 3) ? 0 : afterInstallDay;
        g = on(defaults, 4) ? 0 : launches;
        h = on(defaults, 5) ? 0 : remindInterval;
        i = on(defaults, 6) ? new h() : positive;
        j = on(defaults, 7) ? new h() : negative;
        k = on(defaults, 8) ? new h() : neutral;
        l = on(defaults, 9) ? new h() : title;
        m = on(defaults, 10) ? new h() : description;
        n = on(defaults, 11) ? new h() : comment;
        o = on(defaults, 12) ? new h() : hint;
        p = !on(defaults, 13) && commentEnabled;
        q = on(defaults, 14) ? 0 : starColor;
        r = on(defaults, 15) ? 0 : noteColor;
        s = on(defaults, 16) ? 0 : titleColor;
        t = on(defaults, 17) ? 0 : descriptionColor;
        u = on(defaults, 18) ? 0 : hintColor;
        v = on(defaults, 19) ? 0 : commentColor;
        w = on(defaults, 20) ? 0 : commentBackground;
        x = on(defaults, 21) ? 0 : background;
        y = on(defaults, 22) ? 0 : animation;
        z = on(defaults, 23) ? null : notes;
        A = on(defaults, 24) ? Boolean.TRUE : cancelable;
        B = on(defaults, 25) ? Boolean.TRUE : outsideCancel;
    }

    private static boolean on(int defaults, int bit) {
        return (defaults & (1 << bit)) != 0;
    }
}
