// Stand-in for the image picker's chooser dismiss listener (dhaval2404 ImagePicker, not served),
// under the name the app's code uses: closing the chooser needs no further step.
package f6;

import android.content.DialogInterface;

public class e_2 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
