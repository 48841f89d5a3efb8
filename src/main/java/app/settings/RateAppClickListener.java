package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainSettingsFragment host;

    public RateAppClickListener(MainSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        StringBuilder stringBuilder = new StringBuilder().append("market://details?id=");
        this.host.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(stringBuilder.append(this.host.getActivity().getPackageName()).toString())));

    }
}
