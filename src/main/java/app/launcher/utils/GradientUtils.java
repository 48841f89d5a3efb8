/*
 * Builds a LinearGradient shader for a squircle's fill paint and redraws the view. The colors come
 * from the SquircleCore's explicit start and end colors, or from its GradientDrawable. The end
 * points come from a shared gradient provider for the view and an orientation code. When no
 * gradient is configured, the shader is cleared. Colors that cannot be read from the drawable fall
 * back to transparent through getFallbackColor.
 */
package app.launcher.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.GradientHelper;
import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

public final class GradientUtils {
    public static final void applyGradient(int width, int height, View view, SquircleCore core) {
        // Zero-size views are skipped, so the paint's shader stays as it was and nothing is
        // invalidated.
        if (width <= 0 || height <= 0) {
            return;
        }
        final Paint fillPaint = core.fillPaint;
        LinearGradient gradient = null;
        // A gradient is built when either color differs from -1, which SquircleCore stores when
        // the attribute is absent, or when a gradient drawable was given. Otherwise gradient stays
        // null and is cleared below.
        if (core.gradientStartColor != -1 || core.gradientEndColor != -1 || core.gradientDrawable != null) {
            final GradientDrawable gradientDrawable = core.gradientDrawable;
            // Explicit-colors path: if only one color was set, the other stays -1 and is passed to
            // the shader as is.
            if (gradientDrawable == null) {
                final GradientProvider gradientProvider = GradientHelper.gradientProvider;
                final int gradientOrientation = core.gradientOrientation;
                GradientPoints points = gradientProvider.getPoints(view, gradientOrientation);
                gradient = new LinearGradient(points.x0, points.y0, points.x1, points.y1, core.gradientStartColor, core.gradientEndColor, Shader.TileMode.REPEAT);
            }
            else {
                GradientPoints points;
                // Code 9 defers to the drawable's own orientation, which OrientationMap translates
                // into one of the codes 1 to 8.
                if (core.gradientOrientation == 9) {
                    final GradientProvider gradientProvider = GradientHelper.gradientProvider;
                    final GradientDrawable.Orientation orientation = gradientDrawable.getOrientation();
                    int n2 = 0;
                    // Each index from 1 to 8 passes through unchanged, and any other index throws
                    // NoWhenBranchMatchedException.
                    switch (GradientProvider.OrientationMap.indexes[orientation.ordinal()]) {
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                        case 8: {
                            n2 = 8;
                            break;
                        }
                        case 7: {
                            n2 = 7;
                            break;
                        }
                        case 6: {
                            n2 = 6;
                            break;
                        }
                        case 5: {
                            n2 = 5;
                            break;
                        }
                        case 4: {
                            n2 = 4;
                            break;
                        }
                        case 3: {
                            n2 = 3;
                            break;
                        }
                        case 2: {
                            n2 = 2;
                            break;
                        }
                        case 1: {
                            n2 = 1;
                            break;
                        }
                    }
                    points = gradientProvider.getPoints(view, n2);
                }
                else {
                    // For any other code, the stored code is used and the drawable's own
                    // orientation is ignored.
                    points = GradientHelper.gradientProvider.getPoints(view, core.gradientOrientation);
                }
                int startColor;
                // GradientDrawable.getColors exists from API 24 (N). Older devices get the
                // transparent fallback at both ends.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] startColors = gradientDrawable.getColors();
                    // A null array or a missing first entry falls back to transparent.
                    Integer startColorValue = startColors == null ? null : ArraysKt.getOrNull(startColors, 0);
                    startColor = startColorValue != null ? startColorValue : getFallbackColor(view);
                } else {
                    startColor = getFallbackColor(view);
                }
                int endColor;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] endColors = gradientDrawable.getColors();
                    // Index 1 is the second color. A one-color drawable falls back to transparent
                    // here, and a drawable with three colors contributes only its first two.
                    Integer endColorValue = endColors == null ? null : ArraysKt.getOrNull(endColors, 1);
                    endColor = endColorValue != null ? endColorValue : getFallbackColor(view);
                } else {
                    endColor = getFallbackColor(view);
                }
                // REPEAT tiling repeats the gradient beyond its end points instead of clamping the
                // edge colors.
                gradient = new LinearGradient(points.x0, points.y0, points.x1, points.y1, startColor, endColor, Shader.TileMode.REPEAT);
            }
        }
        // A null gradient removes any earlier shader, so the paint draws with its plain color
        // again.
        fillPaint.setShader(gradient);
        view.invalidate();
    }

    /**
     * Always transparent, resolved through the view's context. It is used wherever a drawable's
     * color cannot be read.
     */
    public static final int getFallbackColor(View view) {
        Context context = view.getContext();
        return ContextCompat.getColor(context, android.R.color.transparent);
    }
}
