// Stand-in for Google Mobile Vision's BarcodeDetector (not served), under the name the code uses: the
// codes of a frame, keyed 0, 1, 2... in the order they were found.
package scanning;

import android.util.SparseArray;

import com.google.zxing.Result;

import detection.BarcodeEngine;
import vision.ImageFrame;

public class CodeDetector {
    public final BarcodeEngine engine;

    public CodeDetector(BarcodeEngine engine) {
        this.engine = engine;
    }

    public SparseArray<DetectedCode> detect(ImageFrame frame) {
        SparseArray<DetectedCode> codes = new SparseArray<>();
        for (Result result : engine.decode(frame.bitmap, frame.metadata.width, frame.metadata.height)) {
            DetectedCode code = new DetectedCode();
            code.rawValue = result.getText();
            codes.put(codes.size(), code);
        }
        return codes;
    }
}
