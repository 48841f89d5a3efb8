/*
 * Text first goes through the wrapped method, when there is one, and EmojiCompat then processes
 * the result. Focus changes are forwarded to the wrapped method unchanged.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Wraps a TransformationMethod (or none) and runs EmojiCompat over the text it gives. */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod transformation;

    public EmojiTransformationMethod(TransformationMethod transformation) {
        this.transformation = transformation;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The layout preview gets the raw text and skips even the wrapped transformation.
        if (view.isInEditMode()) {
            return source;
        }
        if (transformation != null) {
            source = transformation.getTransformation(source, view);
        }
        // If the wrapped method returns null, or EmojiCompat is not configured or not yet loaded,
        // the text comes back without emoji processing.
        if (source != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (transformation != null) {
            transformation.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
