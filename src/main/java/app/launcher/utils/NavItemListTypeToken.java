/*
 * Gson type token for List<AppCategory>, used to read or write category lists.
 */
package app.launcher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.AppCategory;

public final class NavItemListTypeToken extends TypeToken<List<AppCategory>> {
}
