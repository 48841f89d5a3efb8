package model;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A notification as the island list shows it, built from the service's detailed broadcast; keyMap
 * holds the further notifications of the same conversation or group, by key.
 */
public class NotificationInfo2 {
    public Map<String, NotificationInfo2> keyMap = new LinkedHashMap<>();
    public ArrayList<NotificationAction> actions;
    public String template = "";
    public String category = "";
    public String pack;
    public String key;
    public String app_name;
    public CharSequence tv_title = "";
    public CharSequence tv_text = "";
    public CharSequence bigText = "";
    public Bitmap icon;
    public Bitmap senderIcon;
    public Bitmap picture;
    public int color;
    public int progress;
    public int progressMax;
    public boolean progressIndeterminate;
    public boolean showChronometer;
    public boolean isClearable;
    public long postTime;
    public long duration;
    public long position;
    public PendingIntent pendingIntent;
}
