// Stands in for com.bumptech.glide.Glide (Glide 4.11.0, obfuscated b.d.a.b_2): c = get, b() = clearMemory,
// e/f = with(Context)/with(FragmentActivity).
package b.d.a;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public class b_2 {

    public final Glide glide;

    b_2(Glide glide) {
        this.glide = glide;
    }

    public static b_2 c(Context context) {
        return new b_2(Glide.get(context));
    }

    public void b() {
        glide.clearMemory();
    }

    public static h e(Context context) {
        return new h(Glide.with(context));
    }

    public static h f(FragmentActivity activity) {
        return new h(Glide.with(activity));
    }
}
