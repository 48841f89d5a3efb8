/*
 * Shows a clear icon as the end compound drawable and empties the field when a touch is lifted
 * over it. The icon is sized to the text size and starts hidden. setClearIconVisible puts it into
 * or takes it out of the end slot and keeps the other three drawables. onTouchEvent hit-tests the
 * end strip, mirrored for right-to-left layout, before the text field handles the touch.
 */
package com.abc.launcherapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/**
 * Text field with a clear icon at its end; tapping the icon empties the field.
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear);
        if (clearIcon != null) {
            // Square and as tall as the text size in pixels, so it scales with the font.
            int size = (int) getTextSize();
            clearIcon.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Relative drawables: index 2 is the end side, which is the left side in right-to-left
        // layouts.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit strip is the icon width plus the drawable padding, measured inward from the
            // padded edge on the end side.
            int iconWidth = end.getBounds().width() + getCompoundDrawablePadding();
            boolean onIcon = rtl ? event.getX() < getPaddingLeft() + iconWidth
                    : event.getX() > getWidth() - getPaddingRight() - iconWidth;
            if (onIcon) {
                // Returning true without calling super keeps this lift from reaching the text
                // field's own handling.
                setText("");
                setClearIconVisible(false);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
