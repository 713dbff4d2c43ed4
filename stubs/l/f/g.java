// Stands in for androidx.collection.MapCollections (collection 1.1.0, obfuscated l.f.g): b_2 = EntrySet,
// d = MapIterator, which is both the iterator and the entry it stands on.
package l.f;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import androidx.collection.SimpleArrayMap;

public final class g {

    public static final class b_2<K, V> extends AbstractSet<Map.Entry<K, V>> {
        final SimpleArrayMap<K, V> map;

        b_2(SimpleArrayMap<K, V> map) {
            this.map = map;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new d<>(map);
        }

        @Override
        public int size() {
            return map.size();
        }
    }

    public static final class d<K, V> implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        final SimpleArrayMap<K, V> map;
        int end;
        int index = -1;

        d(SimpleArrayMap<K, V> map) {
            this.map = map;
            end = map.size() - 1;
        }

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) throw new NoSuchElementException();
            index++;
            return this;
        }

        @Override
        public void remove() {
            map.removeAt(index);
            index--;
            end--;
        }

        @Override
        public K getKey() {
            return map.keyAt(index);
        }

        @Override
        public V getValue() {
            return map.valueAt(index);
        }

        @Override
        public V setValue(V value) {
            return map.setValueAt(index, value);
        }
    }
}
