// Stand-in for Google Mobile Vision's barcode detector options (not served), under the name the code
// uses: formats 0 means every format.
package detection;

public class DetectorOptions {
    public int formats;
}
