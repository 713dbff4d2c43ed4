// Stands in for androidx.collection.ArrayMap (collection 1.1.0, obfuscated name l.f.a); its entry set is
// the l.f.g.b_2 whose iterator (l.f.g.d) is also the current entry, as the code walks it.
package l.f;

import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new g.b_2<>(this);
    }
}
