/*
 * Adds or removes emoji support on a TextView through two hooks: an EmojiInputFilter in the view's
 * filter array and an EmojiTransformationMethod wrapped around its current transformation.
 * EmojiAwareHelper is the front. While EmojiCompat is not configured it passes filters and
 * transformations through unchanged and only records the enabled flag; otherwise it delegates to
 * TransformationHelper, which does the array and wrapper work. updateEnabled applies a new state
 * to the view, rewrapping the transformation first and then rebuilding the filters.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import androidx.core.util.Preconditions;

public final class TextViewEmojiHelper {
    public final TextViewHelperBase helper;

    public TextViewEmojiHelper(TextView textView) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.helper = new EmojiAwareHelper(textView);
    }

    public static class TextViewHelperBase {
        public InputFilter[] filterInputs(InputFilter[] inputFilters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }

        public void updateEnabled(boolean enabled) {
            throw null;
        }
    }

    public static final class EmojiAwareHelper extends TextViewHelperBase {
        public final TransformationHelper helper;

        public EmojiAwareHelper(TextView textView) {
            this.helper = new TransformationHelper(textView);
        }

        public final boolean isEmojiDisabled() {
            return !EmojiCompat.isConfigured();
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilters) {
            return isEmojiDisabled() ? inputFilters : this.helper.filterInputs(inputFilters);
        }

        @Override
        public boolean isEnabled() {
            return this.helper.enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (!isEmojiDisabled()) {
                this.helper.setEnabled(enabled);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return isEmojiDisabled() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
        }

        @Override
        public void updateEnabled(boolean enabled) {
            if (isEmojiDisabled()) {
                // The flag is still stored, so filterInputs and wrapTransformationMethod act on it
                // once EmojiCompat becomes configured.
                this.helper.enabled = enabled;
            } else {
                this.helper.updateEnabled(enabled);
            }
        }
    }

    public static final class TransformationHelper extends TextViewHelperBase {
        /**
         * Starts true; in this file only the two updateEnabled methods change it.
         */
        public boolean enabled;
        /**
         * This single instance is what filterInputs looks for by identity when adding, so repeated
         * calls don't stack copies.
         */
        public final EmojiInputFilter filter;
        public final TextView textView;

        public TransformationHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilters) {
            // Disabled: every EmojiInputFilter is dropped, not just this helper's own. Their
            // indices are collected first so the result can be sized exactly; e.g. [A, E, B], with
            // E an EmojiInputFilter, gives a new [A, B]. With none found, the same array is
            // returned.
            if (!this.enabled) {
                SparseArray sparseArray = null;
                for (int i = 0; i < inputFilters.length; i++) {
                    if (inputFilters[i] instanceof EmojiInputFilter) {
                        if (sparseArray == null) {
                            sparseArray = new SparseArray(1);
                        }
                        sparseArray.put(i, inputFilters[i]);
                    }
                }
                if (sparseArray == null) {
                    return inputFilters;
                }
                int length = inputFilters.length;
                InputFilter[] inputFilterArr = new InputFilter[(inputFilters.length - sparseArray.size())];
                int count = 0;
                for (int j = 0; j < length; j++) {
                    if (sparseArray.indexOfKey(j) < 0) {
                        inputFilterArr[count] = inputFilters[j];
                        count++;
                    }
                }
                return inputFilterArr;
            }
            // Enabled: if this exact filter is already present, the array is returned as is;
            // otherwise a copy one slot longer gets the filter appended, e.g. [A, B] becomes [A,
            // B, filter].
            int length2 = inputFilters.length;
            for (int i = 0; i < length2; i++) {
                if (inputFilters[i] == this.filter) {
                    return inputFilters;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilters.length + 1)];
            System.arraycopy(inputFilters, 0, inputFilterArr2, 0, length2);
            inputFilterArr2[length2] = this.filter;
            return inputFilterArr2;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void setEnabled(boolean state) {
            // Only true acts, rewrapping the current transformation according to the stored
            // enabled flag; the flag itself is left unchanged.
            if (state) {
                this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            // Enabled: wrap, unless the method is already an EmojiTransformationMethod or is a
            // PasswordTransformationMethod, which stays unwrapped. Disabled: unwrap an
            // EmojiTransformationMethod to its inner transformation and leave anything else as it
            // is.
            return this.enabled ? ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod) : transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).transformation : transformationMethod;
        }

        @Override
        public void updateEnabled(boolean state) {
            this.enabled = state;
            TransformationMethod transformation = wrapTransformationMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(transformation);
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }
    }
}
