// Stand-in for the image picker's chooser cancel listener (dhaval2404 ImagePicker, not served),
// under the name the app's code uses: a cancelled chooser picks nothing.
package f6;

import android.content.DialogInterface;

public class c_2 implements DialogInterface.OnCancelListener {
    public final b6.a_2 delivery;

    public c_2(b6.a_2 delivery) {
        this.delivery = delivery;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        delivery.a(null);
    }
}
