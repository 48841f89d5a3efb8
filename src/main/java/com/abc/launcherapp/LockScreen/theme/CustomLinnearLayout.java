package com.abc.launcherapp.LockScreen.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height is measured from its width; see onMeasure.
 */
public class CustomLinnearLayout extends LinearLayout {
    public CustomLinnearLayout(Context context, AttributeSet Attr) {
        super(context, Attr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, keeping the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
