package app.callback;

import androidx.activity.result.ActivityResult;

/** Takes an activity's result and goes on with the request it was asked for. */
public abstract class ResultSink {
    public ActivityResult result;

    public abstract void deliver(int requestCode);
}
