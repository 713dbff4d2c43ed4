// Stands in for androidx.multidex.MultiDexApplication (obfuscated l.v.b_2); no multidex is needed here,
// so it is the plain Application.
package l.v;

import android.app.Application;

public class b_2 extends Application {
}
