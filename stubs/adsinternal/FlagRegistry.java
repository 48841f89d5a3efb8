// Stand-in for Google Mobile Ads' flag registry (not served), under the name the code uses.
package adsinternal;

import android.content.Context;

public final class FlagRegistry {
    public static final Flag BG_THREAD_INIT = new Flag("gads:init:init_on_bg_thread", Boolean.FALSE);

    /** Nothing to load: each flag reads as its default (see ads.ClientConfig). */
    public static void load(Context context) {
    }

    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
