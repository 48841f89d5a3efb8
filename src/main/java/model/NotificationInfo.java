package model;

/**
 * A notification shown in the notification centre and on the lock screen; once grouped, count holds
 * how many notifications of the same app it stands for.
 */
public class NotificationInfo {
    public AppInfo appInfo;
    public int count = 1;
    public String key;
    public String notificationTitle;
    public String notificationSubTitle;
    public String notificationPostTime;
    public long postTime;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getCount() {
        return count;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationSubTitle() {
        return notificationSubTitle;
    }

    public String getNotificationPostTime() {
        return notificationPostTime;
    }
}
