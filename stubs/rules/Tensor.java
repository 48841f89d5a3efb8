// Stand-in for the Facebook SDK's on-device model tensor (its class is internal to facebook-core), under
// the name the code uses: a shape and its float data.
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
