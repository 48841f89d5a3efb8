package app.lockscreen.events;

import progress.ProgressSource;

/** Shows whether its progress source has come to the end. */
public class ProgressPresenter {
    public ProgressSource source;
    public boolean completed;

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
