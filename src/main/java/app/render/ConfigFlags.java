package app.render;

/** Keeps the one ConfigFlagHolder. */
public final class ConfigFlags {
    public static final ConfigFlagHolder HOLDER = new ConfigFlagHolder();
}
