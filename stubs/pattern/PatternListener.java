/*
 * Part of the stand-in for PatternLockView (com.andrognito.patternlockview), which no registry
 * serves: the listener that PatternLockView reports a drawn pattern to, under the name the app uses.
 */
package pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {
    /** A finger went down on the view and a new pattern begins. */
    void onStarted();

    /** One more dot joined the pattern being drawn. */
    void onProgress();

    /** The finger lifted; pattern holds the dots in the order they were drawn. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The drawn pattern was cleared. */
    void onCleared();
}
