/*
 * Orders AppInfo objects by app name, ignoring case by comparing upper-cased names, so "apple"
 * sorts before "Banana".
 */
package app.settings;

import java.util.Comparator;

import model.AppInfo;

public final class AppNameComparator implements Comparator
{
    public AppNameComparator() {

    }

    @Override
    public final int compare(Object object, Object object2) {
        return ((AppInfo) object).appName.toUpperCase().compareTo(((AppInfo) object2).appName.toUpperCase());
    }
}
