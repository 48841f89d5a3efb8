/*
 * Reads the SquircleImage attributes into shared paint and shape state for a squircle-styled view,
 * and sets up that view at the same time. Fill and stroke paints, the background bitmap, gradient
 * settings, corner smoothing and shadow values are public fields that SquircleBinder and
 * GradientUtils read and change later. For CustomTextView, SquircleImageView and ForegroundView,
 * it also makes the view clickable, chooses a ripple or transparent foreground, styles the text of
 * a CustomTextView, and applies shadow color, outline and elevation. Attributes are read before
 * any styling, because the foreground and shadow choices depend on them.
 */
package app.launcher.utils;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.GradientHelper;
import androidx.core.content.ContextCompat;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.view.SquircleImageView;

import text.CustomTextView;
import text.ForegroundView;
import app.text.AllCapsTransformationMethod;

public final class SquircleCore {
    /**
     * Background image, null when none is given. SquircleBinder.setBackgroundDrawable replaces it.
     */
    public Bitmap bitmap;
    public float strokeWidth;
    public int strokeColor;
    public boolean useRipple;
    public Drawable foreground;
    public int cornerPercent;
    public int fillColor;
    public float elevation;
    public int shadowColor;
    public GradientDrawable gradientDrawable;
    /**
     * Set to -1 when the attribute is absent. GradientUtils builds no gradient when both colors
     * are -1 and there is no gradient drawable.
     */
    public int gradientStartColor;
    public int gradientEndColor;
    /**
     * Orientation code passed to the gradient provider. Code 9 takes the direction from
     * gradientDrawable.
     */
    public int gradientOrientation;
    /**
     * Final, because GradientUtils installs its shader on this same paint object.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    public Path path;
    public final RectF rect = new RectF();

    public SquircleCore(Context context, AttributeSet attributeSet, View targetView) {
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.fillPaint = fillPaint;
        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        this.strokePaint = strokePaint;
        this.path = new Path();
        // The array is recycled only after every attribute below has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SquircleImage);
        Drawable drawable = typedArray.getDrawable(R.styleable.SquircleImage_squircle_background_image);
        this.bitmap = drawable != null ? DrawableExtKt.toBitmap(drawable) : null;
        // The fill defaults to opaque black.
        this.fillColor = typedArray.getColor(R.styleable.SquircleImage_squircle_background_color, ContextCompat.getColor(context, android.R.color.black));
        // Without the attribute, the elevation the view already has is kept.
        this.elevation = typedArray.getDimension(R.styleable.SquircleImage_squircle_shadow_elevation, targetView.getElevation());
        this.shadowColor = typedArray.getColor(R.styleable.SquircleImage_squircle_shadow_elevation_color, ContextCompat.getColor(context, R.color.squircle_default_shadow_color));
        Drawable drawable2 = typedArray.getDrawable(R.styleable.SquircleImage_squircle_gradient_drawable);
        // Only a GradientDrawable is kept, and any other drawable type becomes null.
        this.gradientDrawable = (drawable2 instanceof GradientDrawable) ? (GradientDrawable) drawable2 : null;
        this.gradientStartColor = typedArray.getColor(R.styleable.SquircleImage_squircle_gradient_start_color, -1);
        this.gradientEndColor = typedArray.getColor(R.styleable.SquircleImage_squircle_gradient_end_color, -1);
        // The default direction index 8 goes through GradientHelper's table to become the
        // orientation code GradientUtils expects.
        int idx = typedArray.getInt(R.styleable.SquircleImage_squircle_gradient_direction, 8);
        this.gradientOrientation = GradientHelper.orientationIndexes()[idx];
        this.strokeColor = typedArray.getColor(R.styleable.SquircleImage_squircle_border_color, -1);
        this.strokeWidth = typedArray.getDimension(R.styleable.SquircleImage_squircle_border_width, 0.0f);
        // The ripple defaults to on for every view except SquircleImageView.
        this.useRipple = typedArray.getBoolean(R.styleable.SquircleImage_squircle_ripple_enabled, !(targetView instanceof SquircleImageView));
        this.foreground = typedArray.getDrawable(R.styleable.SquircleImage_squircle_ripple_drawable);
        // Corner smoothing defaults to 100 percent.
        this.cornerPercent = typedArray.getInteger(R.styleable.SquircleImage_squircle_corner_smoothing, 100);
        typedArray.recycle();
        // The same three-type check is repeated below. Other view types only get their paints
        // configured.
        if (targetView instanceof CustomTextView || targetView instanceof SquircleImageView || targetView instanceof ForegroundView) {
            targetView.setClickable(true);
            targetView.setFocusable(true);
            Drawable foreground;
            // The ripple needs a click listener that is already attached. A listener added later
            // takes effect only through SquircleBinder.updateForeground.
            if (this.useRipple && targetView.hasOnClickListeners()) {
                foreground = this.foreground;
                if (foreground == null) {
                    foreground = ViewForegroundKt.getSelectableBackground(context);
                }
            } else {
                foreground = ViewForegroundKt.getTransparentForeground(context);
            }
            targetView.setForeground(foreground);
            if (targetView instanceof CustomTextView) {
                CustomTextView textView = (CustomTextView) targetView;
                // Overrides any gravity set in the layout.
                textView.setGravity(Gravity.CENTER);
                TypedArray textTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SquircleText);
                String fontFamily = textTypedArray.getString(R.styleable.SquircleText_android_fontFamily);
                // Falls back to sans-serif-medium when the layout names no font family.
                if (fontFamily == null) {
                    fontFamily = "sans-serif-medium";
                }
                // Style 0 is normal. Bold or italic comes from android:textStyle.
                textView.setTypeface(Typeface.create(fontFamily, textTypedArray.getInt(R.styleable.SquircleText_android_textStyle, 0)));
                // -1 marks an absent size. The fallback uses unit 2, which is
                // TypedValue.COMPLEX_UNIT_SP; a given size is already in pixels, unit 0.
                int fontSize = textTypedArray.getDimensionPixelSize(R.styleable.SquircleText_android_textSize, -1);
                if (fontSize == -1) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) fontSize);
                }
                // All-caps stays on unless the layout sets textAllCaps to false.
                if (textTypedArray.getBoolean(R.styleable.SquircleText_android_textAllCaps, true)) {
                    textView.setTransformationMethod(new AllCapsTransformationMethod());
                } else {
                    textView.setTransformationMethod(null);
                }
                // Letter spacing is measured in ems, and the default widens text by about 0.09 em.
                textView.setLetterSpacing(textTypedArray.getFloat(R.styleable.SquircleText_android_letterSpacing, 0.08928572f));
                textTypedArray.recycle();
            }
        }
        // The paints take their color and width from the fields just read.
        this.fillPaint.setColor(this.fillColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setColor(this.strokeColor);
        if (targetView instanceof CustomTextView || targetView instanceof SquircleImageView || targetView instanceof ForegroundView) {
            // Shadow colors need API 28 (P), and zero elevation skips them. The outline uses 100
            // percent smoothing rather than cornerPercent.
            if (this.elevation > 0.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                targetView.setOutlineAmbientShadowColor(this.shadowColor);
                targetView.setOutlineSpotShadowColor(this.shadowColor);
                targetView.setOutlineProvider(new RoundedOutlineProvider(100));
            }
            // Every type except AppCompatImageView has its background cleared.
            if (!(targetView instanceof AppCompatImageView)) {
                targetView.setBackground(null);
            }
            // ForegroundView gets a second pass. With the ripple off it is forced transparent, and
            // a custom ripple drawable is set only if a click listener already exists. Otherwise
            // the foreground chosen above stays.
            if (targetView instanceof ForegroundView) {
                if (!this.useRipple) {
                    Drawable transparent = ViewForegroundKt.getTransparentForeground(context);
                    ((ForegroundView) targetView).setForeground(transparent);
                } else if (this.foreground != null && targetView.hasOnClickListeners()) {
                    ((ForegroundView) targetView).setForeground(this.foreground);
                }
            }
            // Applied on every API level. When the attribute is absent, this writes back the
            // view's own elevation.
            targetView.setElevation(this.elevation);
        }
    }
}
