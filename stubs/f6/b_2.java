// Stand-in for the image picker's chooser row listener (dhaval2404 ImagePicker, not served), under
// the name the app's code uses: the gallery row closes the chooser and picks from the gallery.
package f6;

import android.app.Dialog;
import android.view.View;

public class b_2 implements View.OnClickListener {
    public final b6.a_2 delivery;
    public final Dialog dialog;

    public b_2(b6.a_2 delivery, Dialog dialog) {
        this.delivery = delivery;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        delivery.a(c6.a_2.GALLERY);
    }
}
