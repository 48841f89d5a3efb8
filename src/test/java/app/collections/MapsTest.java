/*
 * Fills an IntKeyMap out of key order, overwrites a key, then checks its sort order, lookups, that
 * a clone is independent, and how it prints when it holds itself. HashCachedMap's hashCode is read
 * after each put and removal, and compared with an ArrayMap that holds the same pairs.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import androidx.collection.ArrayMap;

import org.junit.Test;

import io.cache.HashCachedMap;

/** IntKeyMap keeps its keys sorted and grows; HashCachedMap's cached hash follows changes. */
public class MapsTest {

    @Test
    public void intKeyMapKeepsKeysSortedAndClonesApart() {
        IntKeyMap<String> map = new IntKeyMap<>();
        // Puts the twenty even keys from 40 down to 2 in descending order, so the sorted order has
        // to come from the map and not from the order of insertion.
        for (int key = 40; key > 0; key -= 2) {
            map.put(key, "v" + key);
        }
        map.put(41, "v41");
        map.put(3, "three");
        // A second put of key 3 replaces the value without adding a row: 20 evens plus 41 and 3
        // give the 22 checked below.
        map.put(3, "3");
        assertEquals(22, map.size());
        assertEquals(2, map.keyAt(0));
        assertEquals(3, map.keyAt(1));
        assertEquals(41, map.keyAt(21));
        assertEquals("3", map.get(3, null));
        assertNull(map.get(5, null));

        IntKeyMap<String> copy = map.clone();
        copy.put(5, "five");
        assertNull(map.get(5, null));
        assertEquals("five", copy.get(5, null));

        // A map that holds itself as a value must print a placeholder instead of recursing without
        // end.
        IntKeyMap<Object> self = new IntKeyMap<>();
        self.put(1, self);
        assertEquals("{1=(this Map)}", self.toString());
    }

    @Test
    public void hashCachedMapRehashesAfterEachChange() {
        HashCachedMap<String, Integer> map = new HashCachedMap<>();
        map.put("a", 1);
        int first = map.hashCode();
        map.put("b", 2);
        ArrayMap<String, Integer> plain = new ArrayMap<>();
        plain.put("a", 1);
        plain.put("b", 2);
        assertNotEquals(first, map.hashCode());
        // The same pairs in a plain ArrayMap give the same hash, so the cached value follows the
        // usual Map hash.
        assertEquals(plain.hashCode(), map.hashCode());
        map.removeAt(map.indexOfKey("b"));
        assertEquals(first, map.hashCode());
    }
}
