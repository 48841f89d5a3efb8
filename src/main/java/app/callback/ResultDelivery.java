/*
 * Forwards a non-null activity result to a ResultSink, tagged with a request code fixed at
 * construction.
 */
package app.callback;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

public final class ResultDelivery implements ActivityResultCallback {
    public final ResultSink target;
    public final int requestCode;

    public ResultDelivery(ResultSink target) {
        this.target = target;
        this.requestCode = 2404;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result != null) {
            // The result is stored before deliver runs, so deliver can read it from the sink.
            target.result = (ActivityResult) result;
            target.deliver(requestCode);
        }
    }

}
