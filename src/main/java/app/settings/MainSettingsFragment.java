/*
 * Builds the main settings screen: it inflates fragment_main_setting, keeps its five cards in
 * fields and gives each card a click listener that holds this fragment.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public class MainSettingsFragment extends androidx.fragment.app.Fragment {
    public RelativeLayout cardDefault;
    public RelativeLayout cardRate;
    public RelativeLayout cardShare;
    public RelativeLayout cardPrivacy;
    public RelativeLayout cardTerms;

    /**
     * Each id must exist in fragment_main_setting, since the lookups are used without null checks.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_main_setting,container, false);
        // The lookups run on the newly inflated view, so these fields are valid only after
        // onCreateView and are replaced each time the view is recreated.
        cardDefault = view.findViewById(R.id.card_view_default);
        cardRate = view.findViewById(R.id.card_rate);
        cardShare = view.findViewById(R.id.card_share);
        cardPrivacy = view.findViewById(R.id.card_privacy);
        cardTerms = view.findViewById(R.id.card_terms);
        // The default card gets FeedbackClickListener, so listener names do not always follow card
        // names.
        cardDefault.setOnClickListener(new FeedbackClickListener(this));
        cardShare.setOnClickListener(new ShareAppClickListener(this));
        cardTerms.setOnClickListener(new TermsClickListener(this));
        cardPrivacy.setOnClickListener(new PrivacyClickListener(this));
        cardRate.setOnClickListener(new RateAppClickListener(this));
        return view;
    }
}
