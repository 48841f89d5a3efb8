// Stand-in for the image picker's chooser result listener (dhaval2404 ImagePicker, not served),
// under the name the app's code uses: a chosen source starts the picker with it; none (cancel)
// starts nothing.
package b6;

public class a_2 {
    public final b_2 picker;

    public a_2(b_2 picker) {
        this.picker = picker;
    }

    public void a(c6.a_2 provider) {
        if (provider != null) {
            picker.b = provider;
            picker.a(ImagePickerActivity.REQUEST_CODE);
        }
    }
}
