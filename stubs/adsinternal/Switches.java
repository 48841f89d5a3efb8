// Stand-in for Google Mobile Ads' built-in switches (not served), under the name the code uses.
package adsinternal;

public final class Switches {
    public static final Switch bgInit = new Switch(Boolean.FALSE);
    public static final Switch secondaryInit = new Switch(Boolean.FALSE);

    public static final class Switch {
        private final Object value;

        Switch(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
