package listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * The pattern view's listener under the lock screen's own method names; each default method hands
 * the view's event on to the matching one.
 */
public interface PatternListener extends pattern.PatternListener {
    void onPatternStart();

    void onPatternCleared();

    void onPatternProgress();

    void onPatternComplete(List<PatternLockView.Dot> pattern);

    @Override
    default void onStarted() {
        onPatternStart();
    }

    @Override
    default void onProgress() {
        onPatternProgress();
    }

    @Override
    default void onComplete(List<PatternLockView.Dot> pattern) {
        onPatternComplete(pattern);
    }

    @Override
    default void onCleared() {
        onPatternCleared();
    }
}
