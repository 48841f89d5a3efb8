package app.emoji;

import android.text.Editable;

/** The Editable.Factory that every emoji-enabled EditText shares; it is made once, under lock. */
public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
}
