package text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.launcher.utils.GradientUtils;
import app.launcher.utils.SquircleBinder;
import app.launcher.utils.SquircleCore;
import app.render.ViewUtils;

/**
 * Container drawn as a squircle, its children cut to the shape, with a ripple foreground when
 * clickable.
 */
public class ForegroundView extends FrameLayout {
    public final SquircleCore core;
    public final SquircleBinder binder;

    public ForegroundView(Context context) {
        this(context, null);
    }

    public ForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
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
        // The clip it leaves also cuts the children, which are drawn after this.
        ViewUtils.drawCardBackground(this, canvas, core);
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        if (binder != null) {
            binder.updateForeground();
        }
    }
}
