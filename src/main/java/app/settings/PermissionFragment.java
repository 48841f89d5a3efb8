/*
 * Builds a screen that asks for two grants, drawing over other apps and notification listener
 * access, and otherwise shows a panel of setting cards. onCreateView inflates the layout and looks
 * up every required view in a fixed order. It either throws, naming the first view it could not
 * find, or stores the found views in binding and attaches a listener to each card and switch. The
 * same two-grant test picks which of llPermission and llMain is visible, first in onCreateView and
 * again in every onResume. When a grant is missing, onResume also syncs the two switches through
 * setQuietly. Each listener object is built with this fragment and can reach its public fields.
 */
package app.settings;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.airbnb.lottie.LottieAnimationView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import databinding.PermissionViews;
import app.prefs.ThemePrefs;
import app.launcher.utils.LauncherHelper;
import views.ViewLookup;

/**
 * The public fields are shared state for the listener objects built in onCreateView, each of which
 * is handed this fragment. They stay null, or zero for iconSizeRatio, until something assigns
 * them.
 */
public class PermissionFragment extends androidx.fragment.app.Fragment {

    /**
     * Null until onCreateView gets past every view lookup, then rebuilt from getContext() on each
     * such call; this class assigns it nowhere else.
     */
    public ThemePrefs settingsHelper;
    /**
     * Starts at 0 and is never assigned in this class, so any other value has to be written
     * through the public field.
     */
    public int iconSizeRatio = 0;
    /**
     * Built together with settingsHelper only after all lookups pass, so an onCreateView call that
     * throws leaves the previous instance, and the previous binding, in place.
     */
    public LauncherHelper permissionChecker;

    /**
     * Set only when onCreateView finds every required view. onResume reads it without a null check, so onResume must not
     * run before onCreateView has returned.
     */
    public PermissionViews binding;

    /**
     * Returns a view only after all 36 lookups succeed. Each found view opens the next test in a
     * nested chain, and the first null ends the chain and falls through to the throw at the end.
     * No path returns null or a partly wired view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the stored inflater when present; otherwise onGetLayoutInflater(null) supplies one. The inflated
        // view is not attached to container, leaving that to the fragment framework.
        LayoutInflater layoutInflater = getLayoutInflater();
        // With attachToRoot false, container is used only to size the new view's layout
        // parameters, and it may be null.
        View root = (layoutInflater == null ? onGetLayoutInflater(null) : layoutInflater).inflate(
                R.layout.fragment_launcher, container, false);

        // id is set before each lookup, so it always names the view being looked up; when a lookup
        // returns null it still holds that id for the message at the end. Example: if
        // activity_permission_cv and activity_permission_notification are found but animation_view
        // is not, id is R.id.animation_view when the chain falls through.
        int id = R.id.activity_permission_cv;
        RelativeLayout activityPermissionCv = ViewLookup.findChild(root, R.id.activity_permission_cv);
        if (activityPermissionCv != null) {
            id = R.id.activity_permission_notification;
            // Only a null result from ViewLookup.findChild changes the control flow; any non-null
            // value lets the next lookup run.
            RelativeLayout activityPermissionNotification = ViewLookup.findChild(root, R.id.activity_permission_notification);
            if (activityPermissionNotification != null) {
                id = R.id.animation_view;
                // The animation views and text views found below must exist in the layout even
                // though they are not passed to PermissionViews; removing any of them makes onCreateView
                // throw.
                LottieAnimationView animationView = ViewLookup.findChild(root, R.id.animation_view);
                if (animationView != null) {
                    // The seven backgroung_iv views are required in order 1 to 7. If
                    // backgroung_iv4 is absent, its id is the one reported, even when 5 to 7 are
                    // also missing, because the chain stops at the first gap.
                    id = R.id.backgroung_iv1;
                    LottieAnimationView backgroungIv1 = ViewLookup.findChild(root, R.id.backgroung_iv1);
                    if (backgroungIv1 != null) {
                        id = R.id.backgroung_iv2;
                        LottieAnimationView backgroungIv2 = ViewLookup.findChild(root, R.id.backgroung_iv2);
                        if (backgroungIv2 != null) {
                            id = R.id.backgroung_iv3;
                            LottieAnimationView backgroungIv3 = ViewLookup.findChild(root, R.id.backgroung_iv3);
                            if (backgroungIv3 != null) {
                                id = R.id.backgroung_iv4;
                                LottieAnimationView backgroungIv4 = ViewLookup.findChild(root, R.id.backgroung_iv4);
                                if (backgroungIv4 != null) {
                                    id = R.id.backgroung_iv5;
                                    LottieAnimationView backgroungIv5 = ViewLookup.findChild(root, R.id.backgroung_iv5);
                                    if (backgroungIv5 != null) {
                                        id = R.id.backgroung_iv6;
                                        LottieAnimationView backgroungIv6 = ViewLookup.findChild(root, R.id.backgroung_iv6);
                                        if (backgroungIv6 != null) {
                                            id = R.id.backgroung_iv7;
                                            LottieAnimationView backgroungIv7 = ViewLookup.findChild(root, R.id.backgroung_iv7);
                                            if (backgroungIv7 != null) {
                                                // The eight card views found from here each get a
                                                // click listener at the end of onCreateView. A new
                                                // card therefore needs both a lookup here and a
                                                // listener there.
                                                id = R.id.card_view_AT;
                                                RelativeLayout cardViewAT = ViewLookup.findChild(root, R.id.card_view_AT);
                                                if (cardViewAT != null) {
                                                    id = R.id.card_view_CC;
                                                    RelativeLayout cardViewCC = ViewLookup.findChild(root, R.id.card_view_CC);
                                                    if (cardViewCC != null) {
                                                        id = R.id.card_view_DLS;
                                                        RelativeLayout cardViewDLS = ViewLookup.findChild(root, R.id.card_view_DLS);
                                                        if (cardViewDLS != null) {
                                                            id = R.id.card_view_default;
                                                            RelativeLayout cardViewDefault = ViewLookup.findChild(root, R.id.card_view_default);
                                                            if (cardViewDefault != null) {
                                                                id = R.id.card_view_IS;
                                                                RelativeLayout cardViewIS = ViewLookup.findChild(root, R.id.card_view_IS);
                                                                if (cardViewIS != null) {
                                                                    id = R.id.card_view_LS;
                                                                    RelativeLayout cardViewLS = ViewLookup.findChild(root, R.id.card_view_LS);
                                                                    if (cardViewLS != null) {
                                                                        id = R.id.card_view_NC;
                                                                        RelativeLayout cardViewNC = ViewLookup.findChild(root, R.id.card_view_NC);
                                                                        if (cardViewNC != null) {
                                                                            id = R.id.card_view_TF;
                                                                            RelativeLayout cardViewTF = ViewLookup.findChild(root, R.id.card_view_TF);
                                                                            if (cardViewTF != null) {
                                                                                id = R.id.enable_iv;
                                                                                LottieAnimationView enableIv = ViewLookup.findChild(root, R.id.enable_iv);
                                                                                if (enableIv != null) {
                                                                                    id = R.id.enable_notification_iv;
                                                                                    LottieAnimationView enableNotificationIv = ViewLookup.findChild(root, R.id.enable_notification_iv);
                                                                                    if (enableNotificationIv != null) {
                                                                                        id = R.id.llMain;
                                                                                        LinearLayout llMain = ViewLookup.findChild(root, R.id.llMain);
                                                                                        if (llMain != null) {
                                                                                            id = R.id.llPermission;
                                                                                            LinearLayout llPermission = ViewLookup.findChild(root, R.id.llPermission);
                                                                                            if (llPermission != null) {
                                                                                                // next_btn and rl_main are also only tested for
                                                                                                // presence; neither is given to PermissionViews or
                                                                                                // to a listener in this file.
                                                                                                id = R.id.next_btn;
                                                                                                Button nextBtn = ViewLookup.findChild(root, R.id.next_btn);
                                                                                                if (nextBtn != null) {
                                                                                                    id = R.id.rl_main;
                                                                                                    RelativeLayout rlMain = ViewLookup.findChild(root, R.id.rl_main);
                                                                                                    if (rlMain != null) {
                                                                                                        id = R.id.textViewBackgroundGallery1;
                                                                                                        TextView textViewBackgroundGallery1 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery1);
                                                                                                        if (textViewBackgroundGallery1 != null) {
                                                                                                            id = R.id.textViewBackgroundGallery2;
                                                                                                            TextView textViewBackgroundGallery2 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery2);
                                                                                                            if (textViewBackgroundGallery2 != null) {
                                                                                                                id = R.id.textViewBackgroundGallery3;
                                                                                                                TextView textViewBackgroundGallery3 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery3);
                                                                                                                if (textViewBackgroundGallery3 != null) {
                                                                                                                    id = R.id.textViewBackgroundGallery4;
                                                                                                                    TextView textViewBackgroundGallery4 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery4);
                                                                                                                    if (textViewBackgroundGallery4 != null) {
                                                                                                                        id = R.id.textViewBackgroundGallery5;
                                                                                                                        TextView textViewBackgroundGallery5 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery5);
                                                                                                                        if (textViewBackgroundGallery5 != null) {
                                                                                                                            id = R.id.textViewBackgroundGallery6;
                                                                                                                            TextView textViewBackgroundGallery6 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery6);
                                                                                                                            if (textViewBackgroundGallery6 != null) {
                                                                                                                                id = R.id.textViewBackgroundGallery7;
                                                                                                                                TextView textViewBackgroundGallery7 = ViewLookup.findChild(root, R.id.textViewBackgroundGallery7);
                                                                                                                                if (textViewBackgroundGallery7 != null) {
                                                                                                                                    id = R.id.textViewLockscreen;
                                                                                                                                    TextView textViewLockscreen = ViewLookup.findChild(root, R.id.textViewLockscreen);
                                                                                                                                    if (textViewLockscreen != null) {
                                                                                                                                        // These two toggles are wired in onCreateView.
                                                                                                                                        // onResume later re-attaches their listeners through
                                                                                                                                        // setQuietly whenever a grant is missing.
                                                                                                                                        id = R.id.toggleShowOnLock;
                                                                                                                                        ToggleButton toggleShowOnLock = ViewLookup.findChild(root, R.id.toggleShowOnLock);
                                                                                                                                        if (toggleShowOnLock != null) {
                                                                                                                                            id = R.id.toggleShowOnNlock;
                                                                                                                                            ToggleButton toggleShowOnNlock = ViewLookup.findChild(root, R.id.toggleShowOnNlock);
                                                                                                                                            if (toggleShowOnNlock != null) {
                                                                                                                                                id = R.id.tv_enable_notification;
                                                                                                                                                TextView tvEnableNotification = ViewLookup.findChild(root, R.id.tv_enable_notification);
                                                                                                                                                if (tvEnableNotification != null) {
                                                                                                                                                    id = R.id.tvTitle;
                                                                                                                                                    TextView tvTitle = ViewLookup.findChild(root, R.id.tvTitle);
                                                                                                                                                    // tvTitle is the last lookup. binding, both helpers
                                                                                                                                                    // and every listener are set only inside this
                                                                                                                                                    // innermost block.
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        // Of the 36 views found, only these 14 plus root are
                                                                                                                                                        // kept, and the argument order must match the
                                                                                                                                                        // PermissionViews constructor. Casting root to
                                                                                                                                                        // RelativeLayout throws ClassCastException if the
                                                                                                                                                        // top view of fragment_launcher is any other type.
                                                                                                                                                        binding = new PermissionViews(
                                                                                                                                                                (RelativeLayout) root,
                                                                                                                                                                activityPermissionCv,
                                                                                                                                                                activityPermissionNotification,
                                                                                                                                                                cardViewAT,
                                                                                                                                                                cardViewCC,
                                                                                                                                                                cardViewDLS,
                                                                                                                                                                cardViewDefault,
                                                                                                                                                                cardViewIS,
                                                                                                                                                                cardViewLS,
                                                                                                                                                                cardViewNC,
                                                                                                                                                                cardViewTF,
                                                                                                                                                                llMain,
                                                                                                                                                                llPermission,
                                                                                                                                                                toggleShowOnLock,
                                                                                                                                                                toggleShowOnNlock
                                                                                                                                                        );
                                                                                                                                                        // Both helpers are rebuilt on every call to onCreateView,
                                                                                                                                                        // replacing any created for an earlier view.
                                                                                                                                                        settingsHelper = new ThemePrefs(this.getContext());
                                                                                                                                                        // getContext() is available here because
                                                                                                                                                        // onCreateView runs while the fragment is attached.
                                                                                                                                                        // Both helpers are built before any listener is
                                                                                                                                                        // attached, so a listener that reaches them through
                                                                                                                                                        // the fragment finds them set.
                                                                                                                                                        this.permissionChecker = new LauncherHelper(this.getContext());
                                                                                                                                                        // Both grants are needed for the main panel. With
                                                                                                                                                        // overlay drawing allowed but this package absent
                                                                                                                                                        // from the enabled listener setting, the test is
                                                                                                                                                        // false and llPermission shows instead.
                                                                                                                                                        // getActivity() must not be null, since
                                                                                                                                                        // isNotificationListenerEnabled calls methods on it.
                                                                                                                                                        if (Settings.canDrawOverlays(this.getContext()) && this.isNotificationListenerEnabled(getActivity())) {
                                                                                                                                                            // GONE rather than INVISIBLE, so the hidden panel
                                                                                                                                                            // takes no layout space; after either branch exactly
                                                                                                                                                            // one of the two panels is visible.
                                                                                                                                                            binding.llPermission.setVisibility(View.GONE);
                                                                                                                                                            binding.llMain.setVisibility(View.VISIBLE);
                                                                                                                                                        } else {
                                                                                                                                                            // With either grant missing, llPermission shows and
                                                                                                                                                            // llMain is hidden. onResume keeps this state until
                                                                                                                                                            // both grants are present.
                                                                                                                                                            binding.llPermission.setVisibility(View.VISIBLE);
                                                                                                                                                            binding.llMain.setVisibility(View.GONE);
                                                                                                                                                        }
                                                                                                                                                        // The overlay row and its switch, and the
                                                                                                                                                        // notification row and its switch, each get their
                                                                                                                                                        // own listener object. A tap on a row and a change
                                                                                                                                                        // of its switch therefore go through different
                                                                                                                                                        // classes.
                                                                                                                                                        binding.activityPermissionCv.setOnClickListener(new ManageOverlayClickListener(this));
                                                                                                                                                        // The listener classes set on the two toggles here
                                                                                                                                                        // are the same ones onResume passes to setQuietly.
                                                                                                                                                        // Changing one place without the other makes a
                                                                                                                                                        // switch act differently after the first resume.
                                                                                                                                                        binding.toggleShowOnLock.setOnCheckedChangeListener(new OverlayPermissionListener(this));
                                                                                                                                                        binding.activityPermissionNotification.setOnClickListener(new NotificationAccessClickListener(this));
                                                                                                                                                        binding.toggleShowOnNlock.setOnCheckedChangeListener(new NotificationSettingsListener(this));
                                                                                                                                                        // Every card listener is a new object holding this
                                                                                                                                                        // fragment. Another call to onCreateView builds a
                                                                                                                                                        // fresh set for the new views.
                                                                                                                                                        binding.cardViewDefault.setOnClickListener(new HomeResetClickListener(this));
                                                                                                                                                        binding.cardViewAT.setOnClickListener(new AdsThemeClickListener(this));
                                                                                                                                                        binding.cardViewCC.setOnClickListener(new AdsShopClickListener(this));
                                                                                                                                                        binding.cardViewNC.setOnClickListener(new AdsSettingsClickListener(this));
                                                                                                                                                        // cardViewTF gets AdClickListener, which shows an ad
                                                                                                                                                        // through AdsManager and then runs TabSwitchAction
                                                                                                                                                        // with 2; cardViewDLS gets the separate
                                                                                                                                                        // AdClickListener2.
                                                                                                                                                        binding.cardViewTF.setOnClickListener(new AdClickListener(this));
                                                                                                                                                        binding.cardViewLS.setOnClickListener(new RewardedAdClickListener(this));
                                                                                                                                                        binding.cardViewIS.setOnClickListener(new IconSizeClickListener(this));
                                                                                                                                                        binding.cardViewDLS.setOnClickListener(new AdClickListener2(this));
                                                                                                                                                        // This is the only normal return; every other path
                                                                                                                                                        // reaches the throw below.
                                                                                                                                                        return binding.rootView;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, so id holds a real R.id value.
        // getResourceName gives its full name, of the form package:id/entry, so a missing tvTitle
        // yields a message ending in id/tvTitle.
        String missingId = root.getResources().getResourceName(id);
        // The exception leaves onCreateView instead of a null view being returned, and binding
        // keeps whatever value it had before this call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Re-runs the grant test each time the fragment resumes, including after another activity that
     * covered it finishes. A grant made meanwhile then switches panels without rebuilding the
     * view.
     */
    @Override
    public final void onResume() {
        // flag checked by the base fragment after this lifecycle callback
        super.onResume();

        // Same condition as in onCreateView, so both places agree on when the main panel is shown.
        if (Settings.canDrawOverlays(this.getContext()) && this.isNotificationListenerEnabled(getActivity())) {
            // With both grants present, the switches are left as they are, since the panel holding
            // them is hidden.
            binding.llPermission.setVisibility(View.GONE);
            binding.llMain.setVisibility(View.VISIBLE);
        } else {
            binding.llPermission.setVisibility(View.VISIBLE);
            binding.llMain.setVisibility(View.GONE);
            // The switches follow the grants without their listeners, so only user taps open the
            // settings screens.
            setQuietly(binding.toggleShowOnLock,
                    Settings.canDrawOverlays(this.getContext()), new OverlayPermissionListener(this));
            // New listener instances replace the ones attached in onCreateView or by an earlier
            // resume. Example: with overlay granted and notification access not, toggleShowOnLock
            // ends up checked, toggleShowOnNlock unchecked, and llPermission stays visible.
            setQuietly(binding.toggleShowOnNlock, this.isNotificationListenerEnabled(getActivity()), new NotificationSettingsListener(this));
        }
    }

    /** Sets a permission switch with its listener held off, then hands the listener back. */
    public static void setQuietly(ToggleButton toggle, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // The listener is detached first because CompoundButton.setChecked calls the listener when
        // the checked state changes. Without this, syncing toggleShowOnLock from off to on would
        // run OverlayPermissionListener as if the user had tapped the switch.
        toggle.setOnCheckedChangeListener(null);
        // When the switch already matches checked, nothing changes here and no listener would have
        // fired anyway.
        toggle.setChecked(checked);
        // The listener passed in replaces whatever was attached before, so the caller must pass
        // the one the switch should keep.
        toggle.setOnCheckedChangeListener(listener);
    }

    /**
     * Reads the secure setting enabled_notification_listeners through the activity's
     * ContentResolver and looks for this app's package name in it. activity must not be null, and
     * no fragment state is used.
     */
    public final boolean isNotificationListenerEnabled(Activity activity) {
        String enabledListeners = Settings.Secure.getString(
                activity.getContentResolver(),
                "enabled_notification_listeners");
        // A null setting, meaning no value is stored, gives false. Otherwise the match is a
        // substring search over the whole stored string, not a parse into separate entries.
        return enabledListeners != null
                && enabledListeners.contains(activity.getPackageName());
    }
}
