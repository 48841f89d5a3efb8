// Stand-in for the image picker's ImageProvider (dhaval2404 ImagePicker, not served), under the
// name the app's code uses: where the picked image comes from.
package c6;

public enum a_2 {
    BOTH,
    GALLERY,
    CAMERA
}
