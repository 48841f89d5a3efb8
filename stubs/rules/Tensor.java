// Stand-in for the Facebook SDK's on-device model tensor (facebook-core's MTensor hands its data out
// through a getter, where the code fills a field), under the name the code uses: a shape and its float data.
package rules;

public class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int d : shape) size *= d;
        this.data = new float[size];
    }
}
