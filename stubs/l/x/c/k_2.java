// Stands in for androidx.recyclerview.widget.DefaultItemAnimator (recyclerview 1.1.0, obfuscated l.x.c.k_2).
package l.x.c;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k_2 extends DefaultItemAnimator {
}
