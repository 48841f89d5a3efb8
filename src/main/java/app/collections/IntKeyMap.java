/*
 * Maps int keys to values with two parallel arrays kept sorted by key, so lookups binary-search
 * the first count slots. put appends in place when the key exceeds the largest stored key and
 * otherwise defers to insert, which overwrites an existing key, reuses a removed slot at the
 * insertion point, or shifts the tail right by one. Both grow the arrays through
 * ArrayUtils.idealSize when full. keyAt, valueAt and size expose slots by index for iteration, as
 * toString does.
 */
package app.collections;

import arrays.ArrayUtils;

public final class IntKeyMap<E> implements Cloneable {
    // Marks a slot whose entry was removed
    public static final Object TOMBSTONE = new Object();
    /**
     * Number of used slots; entries past count are ignored by search and iteration.
     */
    public int count;

    public int[] keys;
    public Object[] values;

    public IntKeyMap() {
        // Initial capacity is whatever idealSize returns for 10.
        int size = ArrayUtils.idealSize(10);
        keys = new int[size];
        values = new Object[size];
    }

    public final void put(int key, E value) {
        // For example, with keys [2, 5] and count 2, put(7) writes slot 2 directly, while put(3)
        // goes to insert.
        int i = count;
        // Append directly when the key is larger than every stored key
        if (i == 0 || key > keys[i - 1]) {
            if (i >= keys.length) {
                int n = ArrayUtils.idealSize(i + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                // Copying the whole old arrays keeps every slot, tombstones included, at the same
                // index.
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            keys[i] = key;
            values[i] = value;
            count = i + 1;
            return;
        }
        insert(key, value);
    }


    @Override @SuppressWarnings("unchecked")
    public final IntKeyMap<E> clone() {
        IntKeyMap<E> clone;
        try {
            clone = (IntKeyMap<E>) super.clone();
            // The arrays are cloned so the copy can change without touching this map; the values
            // themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }


    public final E get(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        // A tombstoned slot counts as missing, so the caller's default is returned.
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }


    public final int keyAt(int index) {
        return keys[index];
    }


    public final void insert(int key, E value) {
        int off = ArrayUtils.binarySearch(keys, count, key);

        if (off >= 0) {
            values[off] = value;
        } else {
            // binarySearch returns the complement of the insertion point
            off = ~off;

            // For example, with keys [2, 5, 9] where 5 is a tombstone, insert(4) gets insertion
            // point 1, finds the tombstone there and writes key 4 without shifting, which keeps
            // the order since 2 < 4 < 9.
            if (off < count && values[off] == TOMBSTONE) {
                keys[off] = key;
                values[off] = value;
                return;
            }


            if (count >= keys.length) {
                int n = ArrayUtils.idealSize(count + 1);

                int[] nkeys = new int[n];
               Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Slots from off to count-1 move right by one to open a gap; when off equals count
            // nothing moves.
            if (count - off != 0) {
                System.arraycopy(keys, off, keys, off + 1, count - off);
                System.arraycopy(values, off, values, off + 1, count - off);
            }

            keys[off] = key;
            values[off] = value;
            count++;
        }
    }


    public final int size() {
        return count;
    }


    public final E valueAt(int index) {
        return (E) values[index];
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // 28 characters per entry is only a starting capacity; the builder grows as needed.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // A map holding itself as a value prints (this Map) to avoid endless recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
