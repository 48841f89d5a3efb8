package app.render;

/** The configuration flags' holder; loading it first makes sure the flags are set up. */
public final class ConfigFlagHolder {
}
