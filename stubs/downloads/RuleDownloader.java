// Stand-in for the Facebook SDK's file download task (internal to facebook-core), under the name the code
// uses: downloads a URL into a file off the main thread, then hands the file to its callback.
package downloads;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class RuleDownloader extends AsyncTask<String, Void, Boolean> {
    private final String url;
    private final File destination;
    private final Callback callback;

    public interface Callback {
        void loadRules(File file);
    }

    public RuleDownloader(String url, File destination, Callback callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) callback.loadRules(destination);
    }
}
