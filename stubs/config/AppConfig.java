// Stand-in for an ad SDK's settings store (not served): it holds no settings, so the configuration
// it gives is empty.
package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public final Map<String, Object> values = new HashMap<>();

        public Object toConfig() {
            return Collections.unmodifiableMap(new HashMap<>(values));
        }
    }
}
