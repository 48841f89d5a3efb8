package app.pool;

/** Tracks a pooled object's state: whether it is back in its pool. */
public abstract class PoolState {
    public static final class DefaultPoolState extends PoolState {
        public volatile boolean released;
    }
}
