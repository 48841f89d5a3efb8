package com.abc.launcherapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.launcher.utils.GradientUtils;
import app.launcher.utils.SquircleBinder;
import app.launcher.utils.SquircleCore;
import app.render.ViewUtils;

/**
 * Image view cut to a squircle, over the fill, gradient and stroke of the SquircleImage
 * attributes.
 */
public class SquircleImageView extends AppCompatImageView {
    public final SquircleCore core;
    public final SquircleBinder binder;

    public SquircleImageView(Context context) {
        this(context, null);
    }

    public SquircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        core = new SquircleCore(context, attrs, this);
        binder = new SquircleBinder(context, this, core);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GradientUtils.applyGradient(w, h, this, core);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leaves the canvas clipped to the shape, so the image is cut to it too.
        ViewUtils.drawCardBackground(this, canvas, core);
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // Null while the superclass constructor runs.
        if (binder != null) {
            binder.updateForeground();
        }
    }
}
