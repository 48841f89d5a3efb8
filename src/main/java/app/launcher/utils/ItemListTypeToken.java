/*
 * Gson type token for List<AppInfo>, so the generic element type survives deserialization.
 */
package app.launcher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.AppInfo;

public final class ItemListTypeToken extends TypeToken<List<AppInfo>> {
}
