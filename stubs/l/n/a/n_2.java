// Stands in for androidx.fragment.app.FragmentPagerAdapter (fragment 1.2.5, obfuscated name l.n.a.n_2).
package l.n.a;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class n_2 extends FragmentPagerAdapter {

    public n_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
