package model;

import java.util.List;

/**
 * A named group of apps for the app library; the list is kept as JSON under "saved_app_instances".
 */
public class AppCategory {
    public String strCategoryName;
    public List<AppInfo> arrAppInfoList;

    public AppCategory() {
    }
}
