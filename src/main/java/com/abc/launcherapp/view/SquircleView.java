/*
 * Draws its content through ViewUtils.drawCardBackground from a SquircleCore built from the view's
 * attributes. Each size change passes the new width and height to GradientUtils.applyGradient, and
 * setting a click listener makes SquircleBinder refresh the foreground.
 */
package com.abc.launcherapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.utils.GradientUtils;
import app.launcher.utils.SquircleBinder;
import app.launcher.utils.SquircleCore;
import app.render.ViewUtils;

/**
 * A squircle filled with the colour, gradient or image of the SquircleImage attributes.
 */
public class SquircleView extends View {
    public final SquircleCore core;
    public final SquircleBinder binder;

    public SquircleView(Context context) {
        this(context, null);
    }

    public SquircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        core = new SquircleCore(context, attrs, this);
        binder = new SquircleBinder(context, this, core);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change, so the gradient is set up again for each new width and
        // height.
        GradientUtils.applyGradient(w, h, this, core);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewUtils.drawCardBackground(this, canvas, core);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // A listener can be set while the View constructor is still running, before this class
        // assigns binder, and binder is still null then.
        if (binder != null) {
            binder.updateForeground();
        }
    }
}
