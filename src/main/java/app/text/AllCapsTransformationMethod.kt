package app.text

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Transforms the source to its uppercase representation, using the locale of the view's
 * configuration.
 */
class AllCapsTransformationMethod
: TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        // Empty text is returned as is, skipping the locale lookup.
        if (source.isEmpty()) return source

        val locale = view.context.resources
                .configuration
                .locale

        // Converting to String drops any spans in the source, and uppercasing follows the view's
        // locale, so output can differ between locales.
        return source
                .toString()
                .toUpperCase(locale)
    }

    override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?) {
        /* intentionally empty */
    }
}
