package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Provides factory methods for constructing {@link Pool} instances.
 */
public final class FactoryPools {
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Returns a new {@link Pool} of the given size that will generate
     * objects using the given factory.
     *
     * @param size    The size of the underlying pool.
     * @param factory The factory to use to generate objects when there are no objects in the pool.
     * @param <T>     The type of object that will be generated.
     */
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        SimplePool<T> pool = new SimplePool<>(size);
        // The raw type lets the Object resetter serve any T; it leaves released objects unchanged.
        Resetter resetter = NOOP_RESETTER;
        return new ResettingPool<T>(pool, factory, resetter);
    }

    /**
     * Factory used to create new instances.
     */
    public interface Factory<T> {
        T newInstance();
    }

    /**
     * Implemented by objects whose pooled state is tracked while they move in and out of a
     * {@link Pool}.
     */
    public interface Poolable {

        PoolState getPoolState();
    }

    /**
     * A resetter that can be used to reset the state of a pooled object before it is
     * returned to the pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The state is cast to DefaultPoolState, so a Poolable with any other state type
            // throws ClassCastException.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).released = true;
            }
            // The flag is set before reset and before the pool is asked to keep the object,
            // whatever the pool returns.
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null from the pool means it is empty, so a new object comes from the factory.
            if (result == null) {
                result = factory.newInstance();
                // The message is built only when verbose logging is on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Cleared for pooled and newly made objects alike, so every acquired Poolable reads as
            // in use.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).released = false;
            }
            return result;
        }
    }
}
