package lock.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternSerializer
{
    /**
     * A null list gives an empty string.
     */
    public static String serialize(PatternLockView lockView, List<PatternLockView.Dot> ids) {
        if (ids == null) {
            return "";
        } else {
            final int patternSize = ids.size();

            final StringBuilder res = new StringBuilder();
            for (int i = 0; i < patternSize; i++) {
                PatternLockView.Dot cellId = ids.get(i);
                // Each dot adds getDotCount() * row + column with no separator, e.g. dot count 3,
                // row 1, column 2 appends "5".
                res.append(lockView.getDotCount() * cellId.getRow() + cellId.getColumn());
            }

            return res.toString();
        }
    }
}
