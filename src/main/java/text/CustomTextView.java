/*
 * A text view that hands its squircle look to shared helpers: SquircleCore reads the attributes,
 * GradientUtils rebuilds the gradient whenever the size changes, ViewUtils paints the card
 * background beneath the text, and SquircleBinder refreshes the foreground whenever a click
 * listener is set.
 */
package text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.launcher.utils.GradientUtils;
import app.launcher.utils.SquircleBinder;
import app.launcher.utils.SquircleCore;
import app.render.ViewUtils;

/**
 * Centred text on a squircle, styled by the SquircleImage and SquircleText attributes.
 */
public class CustomTextView extends AppCompatTextView {
    public final SquircleCore core;
    public final SquircleBinder binder;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // core must exist before binder, which takes it.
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
        // Drawn before super.onDraw so the text lands on top of the background.
        ViewUtils.drawCardBackground(this, canvas, core);
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // View's constructor can call this, for an android:onClick attribute, before binder is
        // assigned, so null is checked.
        if (binder != null) {
            binder.updateForeground();
        }
    }
}
