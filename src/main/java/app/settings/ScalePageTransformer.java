/*
 * Shrinks ViewPager2 pages vertically as they move away from the centre.
 */
package app.settings;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public ScalePageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives 0.75 + 0.15 = 0.9, and ±1 gives 0.75. Pages farther out get smaller
        // still, for example 0.6 at ±2.
        float scale = 0.75F + (1.0F - Math.abs(position)) * 0.15F;
        page.setScaleY(scale);
    }
}
