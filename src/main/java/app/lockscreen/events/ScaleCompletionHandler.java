/*
 * On full scale, calls setCompleted(true) only when the source's progress is exactly 1.0f, and
 * setCompleted(false) otherwise.
 */
package app.lockscreen.events;

import progress.ProgressSource;

public final class ScaleCompletionHandler implements ProgressSource.CompletionListener {
    public final ProgressPresenter owner;

    public ScaleCompletionHandler(ProgressPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFullScale() {
        owner.setCompleted(owner.source.getProgress() == 1.0f);
    }
}
