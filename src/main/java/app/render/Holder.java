package app.render;

/** Hands out a shared configuration object. */
public interface Holder {
    Object getSharedConfig();
}
