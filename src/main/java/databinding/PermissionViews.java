/*
 * Holds direct references to the views of one inflated layout so callers reach them without
 * lookups: the root, two permission rows, eight card rows, the main and permission containers, and
 * two toggles. All fields are final and are set once by the constructor.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

/**
 * View binding of fragment_launcher: the permission panel, the main panel and the cards that get
 * listeners.
 */
public final class PermissionViews {
    public final RelativeLayout rootView;
    public final RelativeLayout activityPermissionCv;
    public final RelativeLayout activityPermissionNotification;
    public final RelativeLayout cardViewAT;
    public final RelativeLayout cardViewCC;
    public final RelativeLayout cardViewDLS;
    public final RelativeLayout cardViewDefault;
    public final RelativeLayout cardViewIS;
    public final RelativeLayout cardViewLS;
    public final RelativeLayout cardViewNC;
    public final RelativeLayout cardViewTF;
    public final LinearLayout llMain;
    public final LinearLayout llPermission;
    public final ToggleButton toggleShowOnLock;
    public final ToggleButton toggleShowOnNlock;

    /**
     * Takes the views in the same order as the fields are declared and stores each one unchanged;
     * nothing is checked, so a null argument stays null in its field.
     */
    public PermissionViews(RelativeLayout rootView, RelativeLayout activityPermissionCv,
            RelativeLayout activityPermissionNotification, RelativeLayout cardViewAT, RelativeLayout cardViewCC,
            RelativeLayout cardViewDLS, RelativeLayout cardViewDefault, RelativeLayout cardViewIS,
            RelativeLayout cardViewLS, RelativeLayout cardViewNC, RelativeLayout cardViewTF, LinearLayout llMain,
            LinearLayout llPermission, ToggleButton toggleShowOnLock, ToggleButton toggleShowOnNlock) {
        this.rootView = rootView;
        this.activityPermissionCv = activityPermissionCv;
        this.activityPermissionNotification = activityPermissionNotification;
        this.cardViewAT = cardViewAT;
        this.cardViewCC = cardViewCC;
        this.cardViewDLS = cardViewDLS;
        this.cardViewDefault = cardViewDefault;
        this.cardViewIS = cardViewIS;
        this.cardViewLS = cardViewLS;
        this.cardViewNC = cardViewNC;
        this.cardViewTF = cardViewTF;
        this.llMain = llMain;
        this.llPermission = llPermission;
        this.toggleShowOnLock = toggleShowOnLock;
        this.toggleShowOnNlock = toggleShowOnNlock;
    }
}
