/*
 * Runs EmojiCompat over text typed into an EditText. When EmojiCompat reports load state 1,
 * onTextChanged processes the changed range at once. For states 0 and 3 it registers a load
 * callback, which later reprocesses the whole buffer through processEditText once initialization
 * finishes. The callback holds the view only weakly, and processEditText skips a view that has
 * been collected or is not attached to a window.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EditTextLoadCallback loadCallback;
    public final boolean strictMode;

    public static final class EditTextLoadCallback extends EmojiCompat.InitCallback {
        public final WeakReference editTextRef;

        public EditTextLoadCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            // get() returns null once the view has been collected, and processEditText then does
            // nothing; the 1 passed here is the only state processEditText acts on.
            EmojiTextWatcher.processEditText((EditText) this.editTextRef.get(), 1);
        }
    }

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.strictMode = false;
        this.enabled = true;
    }

    public static void processEditText(EditText editText, int emojiCompatState) {
        if (emojiCompatState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable buffer = editText.getEditableText();
            // The selection is read before processing and restored afterwards. Either end is restored on
            // its own when the other is negative.
            int selectionStart = Selection.getSelectionStart(buffer);
            int selectionEnd = Selection.getSelectionEnd(buffer);
            EmojiCompat.get().process(buffer);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(buffer, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(buffer, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(buffer, selectionEnd);
            }
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only insertions or same-length replacements are processed (before <= count), since a
        // pure deletion adds nothing to scan. Changes are ignored in edit mode, while disabled,
        // or, with strictMode false as the constructor sets it, before EmojiCompat is configured.
        if (!this.editText.isInEditMode() && this.enabled && (this.strictMode || EmojiCompat.isConfigured()) && before <= count && (text instanceof Spannable)) {
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    // Only the inserted span is scanned, from start to start + count; e.g. typing
                    // two characters at index 5 processes 5 to 7.
                    EmojiCompat.get().process((Spannable) text, start, start + count);
                    return;
                } else if (loadState != 3) {
                    return;
                }
            }
            EmojiCompat emojiCompat = EmojiCompat.get();
            // One callback is created per watcher and reused for every later registration.
            if (this.loadCallback == null) {
                this.loadCallback = new EditTextLoadCallback(this.editText);
            }
            emojiCompat.registerInitCallback(this.loadCallback);
        }
    }
}
