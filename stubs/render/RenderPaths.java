// Stand-in for the Facebook SDK's on-device model folder helper (internal to facebook-core), under the
// name the code uses: the rules folder under the app's files.
package render;

import java.io.File;

public final class RenderPaths {
    public static File rulesDir() {
        File dir = new File(com.facebook.FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/");
        if (dir.exists() || dir.mkdirs()) return dir;
        return null;
    }
}
