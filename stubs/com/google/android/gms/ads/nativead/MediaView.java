// Stand-in for Google Mobile Ads' MediaView (not served): a plain frame that keeps the media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private g7.t2_2 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(g7.t2_2 content) {
        this.mediaContent = content;
    }
}
