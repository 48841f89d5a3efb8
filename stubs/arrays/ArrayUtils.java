// Stand-in for androidx.collection's array helpers (package-private there): the capacity to grow an
// array to, and a binary search over the used part of a sorted array (handed on to java.util.Arrays),
// which gives ~insertionPoint for a missing value.
package arrays;

import java.util.Arrays;

public final class ArrayUtils {
    /** At least need, rounded up to a power of two (4 at least), so arrays grow by doubling. */
    public static int idealSize(int need) {
        return need <= 4 ? 4 : Integer.highestOneBit(need - 1) << 1;
    }

    public static int binarySearch(int[] array, int size, int value) {
        return Arrays.binarySearch(array, 0, size, value);
    }
}
