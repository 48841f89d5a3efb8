/*
 * Looks up each app's category on its Google Play store page off the main thread and writes the
 * results back into LauncherHelper.allApps. doInBackground produces one string per app, in the
 * same order, with "error" when there is no network or the page cannot be read. onPostExecute
 * copies each non-error result into the matching allApps entry and hands allApps to the listener.
 */
package app.category.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.launcher.utils.ItemsListener;
import app.launcher.utils.LauncherHelper;

import model.AppInfo;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class PlayCategoryTask extends AsyncTask<Void, Integer, Object> {
    public android.app.Activity activity;
    public java.util.List<AppInfo> apps;
    public ItemsListener listener;

    // Takes the part of the link after "category/", splits it and capitalizes each piece before joining with spaces
    public final java.lang.String extractCategory(java.lang.String str) {
        // For a link ending in category/GAME_PUZZLE, the nine characters of "category/" are
        // skipped and the pieces become "Game Puzzle". An empty href makes the substring start
        // past the end and throw, which the caller turns into "error".
        java.lang.String[] strArr = str.substring(str.indexOf("category/") + 9, str.length()).split("_");
        int length = strArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            strArr[i2] = strArr[i2].substring(0, 1).toUpperCase() + strArr[i2].substring(1).toLowerCase();
        }
        return TextUtils.join(" ", strArr);
    }

    public PlayCategoryTask(android.app.Activity activity, java.util.List<AppInfo> list, ItemsListener callback) {
        super();
        this.activity = activity;
        this.apps = list;
        this.listener = callback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final java.lang.Object doInBackground(java.lang.Void[] voidArr) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        for (int i2 = 0; i2 < apps.size(); i2++) {
            java.lang.String str = "https://play.google.com/store/apps/details?id=" + apps.get(i2).pName + "";
            android.content.Context activity = this.activity;
            boolean connected;
            if (activity != null) {
                try {
                    android.net.ConnectivityManager connectivityManager = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                    // Connectivity is checked again for every app, so losing the network partway
                    // through marks each remaining app as "error" instead of attempting a request.
                    connected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
                } catch (Exception e) {
                    e.printStackTrace();
                    connected = false;
                }
            } else {
                connected = false;
            }
            java.lang.String category;
            if (connected) {
                try {
                    // Scrapes the store page for the first genre link of the app
                    java.util.Iterator<Element> it = Jsoup.connect(str).get().select("a[itemprop=genre]").iterator();
                    java.lang.String href;
                    while (true) {
                        if (!it.hasNext()) {
                            href = "";
                            break;
                        }
                        Node node = it.next();
                        // The abs: prefix asks jsoup for the link resolved to an absolute URL.
                        // When no genre link has one, href stays empty.
                        if (node.hasAttr("abs:href")) {
                            href = node.attr("abs:href");
                            break;
                        }
                    }
                    category = extractCategory(href);
                } catch (Exception e) {
                    category = "error";
                }
            } else {
                category = "error";
            }
            arrayList.add(category);
        }
        return arrayList;
    }

    @Override
    public final void onPostExecute(java.lang.Object obj) {
        super.onPostExecute((java.util.List) obj);
        // When allApps is null or empty, no categories are applied and the listener is not called.
        java.util.ArrayList allApps = LauncherHelper.allApps;
        if (allApps != null && allApps.size() > 0) {
            // The i-th result is applied to the i-th entry of allApps. An "error" result leaves
            // that app's category as it was.
            for (int i2 = 0; i2 < ((java.util.List) obj).size(); i2++) {
                if (!((java.lang.String) ((java.util.List) obj).get(i2)).equals("error") && LauncherHelper.allApps.get(i2) != null) {
                    ((AppInfo) LauncherHelper.allApps.get(i2)).category = (java.lang.String) ((java.util.List) obj).get(i2);
                }
            }
            listener.onItemsChanged(LauncherHelper.allApps);
        }
    }
}
