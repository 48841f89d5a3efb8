// Stand-in for the image picker's chooser cancel-button listener (dhaval2404 ImagePicker, not
// served), under the name the app's code uses: the button picks nothing.
package f6;

import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {
    public final b6.a_2 delivery;

    public d_2(b6.a_2 delivery) {
        this.delivery = delivery;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delivery.a(null);
    }
}
