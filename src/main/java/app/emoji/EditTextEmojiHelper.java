/*
 * Hooks an EditText into emoji processing: the constructor rejects a null view, then builds the
 * enabled helper, which attaches an EmojiTextWatcher to the view and gives it the one
 * EditableFactory that all helpers share.
 */
package app.emoji;

import android.widget.EditText;

import androidx.core.util.Preconditions;

public final class EditTextEmojiHelper {
    public final EmojiEnabledHelper helper;

    public EditTextEmojiHelper(EditText editText) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.helper = new EmojiEnabledHelper(editText);
    }

    public static class HelperBase {
    }

    public static final class EmojiEnabledHelper extends HelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EmojiEnabledHelper(EditText editText) {
            this.editText = editText;
            EmojiTextWatcher emojiTextWatcher = new EmojiTextWatcher(editText);
            this.watcher = emojiTextWatcher;
            editText.addTextChangedListener(emojiTextWatcher);
            // Double-checked creation: the unlocked check skips the lock once the shared factory
            // exists, and the second check inside the lock stops two constructors racing here from
            // making two factories.
            if (EditableFactory.instance == null) {
                synchronized (EditableFactory.lock) {
                    if (EditableFactory.instance == null) {
                        EditableFactory.instance = new EditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EditableFactory.instance);
        }
    }
}
