package compat;

/**
 * Dialog styles of AlertDialogBuilder: 1 pop, 2 side, 3 slide.
 */
public final class StyleTypes {
    /**
     * Maps a style code to its theme index (0 pop, 1 side, 2 slide), or -1 for an unknown code.
     */
    public static int ordinal(int style) {
        return style >= 1 && style <= 3 ? style - 1 : -1;
    }
}
