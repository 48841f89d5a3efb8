// The Facebook SDK's on-device model folder helper, handed on to facebook-core's ml Utils under the
// name the code uses: the rules folder under the app's files.
package render;

import java.io.File;

public final class RenderPaths {
    public static File rulesDir() {
        return com.facebook.appevents.ml.Utils.getMlDir();
    }
}
