package util;

/** The codes of an enum kept as ints: 1 to count, in order. */
public final class EnumCodes {
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
