/*
 * A ConstraintLayout helper that carries its own visibility and elevation over to the views it
 * references. init records which of the two attributes were set in XML, and on attach those flags
 * decide which property is pushed to each referenced view. Later setVisibility and setElevation
 * calls hand the work to applyLayoutFeatures for the parent layout, and the constraint-set path
 * goes through the same method.
 */
package app.layer;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class ReferencedViewHelper extends ConstraintHelper {
    public boolean useElevation;
    public boolean useVisibility;

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout parent) {
        applyLayoutFeatures(parent);
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Only whether an attribute appears matters, not its value: a visibility or elevation
            // attribute in the XML switches on the matching flag.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.useVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.useElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mIds holds mCount referenced ids; an id with no matching view in the parent is
                // skipped.
                for (int i = 0; i < this.mCount; i++) {
                    View view = constraintLayout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.useVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each view's translationZ rather than replacing it,
                        // and only when positive; e.g. helper elevation 4 on a view with
                        // translationZ 2 gives 6.
                        if (this.useElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    protected ReferencedViewHelper() {
        super(null);
    }
}
