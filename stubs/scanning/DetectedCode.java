// Stand-in for Google Mobile Vision's Barcode (not served), under the name the code uses.
package scanning;

public class DetectedCode {
    public String rawValue;
}
