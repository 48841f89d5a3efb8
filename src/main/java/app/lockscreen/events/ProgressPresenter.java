package app.lockscreen.events;

import progress.ProgressSource;

/** Shows whether its progress source has come to the end. */
public class ProgressPresenter {
    public final ProgressSource source;
    public boolean completed;

    public ProgressPresenter(ProgressSource source) {
        this.source = source;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
