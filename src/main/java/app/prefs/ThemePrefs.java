/*
 * Wraps one launcher SharedPreferences file that holds theme settings. There are two colour slots
 * and two typeface-name slots, each with a getter that falls back to white or "bodonimoda". The
 * wallpaper flag has a setter only. A single editor, created in the constructor, is shared by
 * every setter.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.launcher.utils.LauncherHelper;

public final class ThemePrefs {
   public Context context;
   public SharedPreferences prefs;
   public SharedPreferences.Editor editor;

   public ThemePrefs(Context context) {
      this.context = context;
      this.prefs = context.getSharedPreferences(LauncherHelper.sharedPrefKey, 0);
      // This one editor is reused by every setter, and each setter commits right after its put.
      this.editor = this.prefs.edit();
   }

   public final int getSelectedColor() {
      // The fallback colour is looked up from resources on each read, so a missing key costs a
      // resource lookup every time.
      return this.prefs.getInt("selectedColor", this.context.getColor(R.color.white));
   }

   public final int getSecondSelectedColor() {
      return this.prefs.getInt("selectedColor1", this.context.getColor(R.color.white));
   }

   public final String getTypefaceName() {
      return this.prefs.getString("typefacename", "bodonimoda");
   }

   public final String getSecondTypefaceName() {
      return this.prefs.getString("typefacename1", "bodonimoda");
   }

   /**
    * This only ever writes true; nothing in this class reads or clears the flag.
    */
   public final void setDefaultWallpaperSet() {
      this.editor.putBoolean("IS_DEFAULT_WALLPAPER_SET", true);
      // commit() writes synchronously on the calling thread, and its boolean result is ignored.
      this.editor.commit();
   }

   public final void setSelectedColor(int color) {

      this.editor.putInt("selectedColor", color);
      this.editor.commit();
   }

   /**
    * The keys ending in "1" form a second colour and typeface pair, stored apart from the first.
    */
   public final void setSecondSelectedColor(int color) {
      this.editor.putInt("selectedColor1", color);
      this.editor.commit();
   }

   public final void setTypefaceName(String name) {

      this.editor.putString("typefacename", name);
      this.editor.commit();
   }

   public final void setSecondTypefaceName(String name) {

      this.editor.putString("typefacename1", name);
      this.editor.commit();
   }
}
