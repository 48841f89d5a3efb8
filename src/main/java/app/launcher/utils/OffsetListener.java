/*
 * Callback that receives a float offset and whether the change is active.
 */
package app.launcher.utils;

public interface OffsetListener {
    void onOffsetChanged(float offset, boolean active);
}
