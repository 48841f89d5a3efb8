/*
 * An ArrayMap that caches its hashCode. It computes the hash from the entries once and reuses it
 * until clear, put, putAll, removeAt or setValueAt resets the cache to 0.
 */
package io.cache;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedMap<K, V> extends ArrayMap<K, V>
{
    public int cachedHash;

    @Override
    public final void clear() {
        cachedHash = 0;

        super.clear();
    }

    @Override
    public final int hashCode() {
        // A value of 0 means "not computed", so a map whose real hash is 0, such as an empty map,
        // is recomputed on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }

        return cachedHash;
    }

    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        cachedHash = 0;

        super.putAll(simpleArrayMap);
    }

    @Override
    public final V removeAt(int index) {
        cachedHash = 0;

        return super.removeAt(index);
    }

    @Override
    public final V setValueAt(int index, V object) {
        cachedHash = 0;

        return super.setValueAt(index, object);
    }

    @Override
    public final V put(K key, V value) {
        cachedHash = 0;

        return super.put(key, value);
    }
}
