// Facebook SDK's file download task, handed on to facebook-core's FileDownloadTask under the name the
// code uses: downloads a URL into a file off the main thread, then hands the file to its callback.
package downloads;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public class RuleDownloader {
    private final FileDownloadTask task;

    public interface Callback {
        void loadRules(File file);
    }

    public RuleDownloader(String url, File destination, Callback callback) {
        task = new FileDownloadTask(url, destination, callback::loadRules);
    }

    public void execute(String... args) {
        task.execute(args);
    }
}
