package android.app.wallpaper;

/**
 * Test-host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 type in its
 * method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager could not load.
 * Nothing uses it; it only has to exist.
 */
public final class WallpaperDescription {
}
