/*
 * Builds a one-slot pool with FactoryPools.create and a factory that counts its calls. It then
 * acquires, releases and acquires Item objects again, checking how often the factory ran and the
 * released flag on each item's PoolState.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A factory pool makes objects when empty, reuses released ones and marks their state. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * Item exposes its own DefaultPoolState, so the test can read the flag that the pool sets on
     * release and clears on acquire.
     */
    static final class Item implements FactoryPools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void reusesReleasedObjectsUpToItsSize() {
        // A one-element array lets the factory lambda increment a counter, because a captured
        // local must be effectively final.
        int[] made = {0};
        Pools.Pool<Item> pool = FactoryPools.create(1, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertEquals(2, made[0]);
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        assertFalse(pool.release(second)); // the pool holds one
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        // The only pooled item was just taken, so the pool is empty and the factory runs a third
        // time.
        assertNotSame(first, pool.acquire());
        assertEquals(3, made[0]);
    }
}
