/*
 * Part of the stand-in for uCrop (com.yalantis.ucrop), which no registry serves: the result keys
 * and code of UCropActivity, the crop screen.
 */
package com.yalantis.ucrop;

public class UCrop {
    /** Result code of UCropActivity when the image can't be read or written. */
    public static final int RESULT_ERROR = 96;
    /** Uri of the cropped image; the caller names the same key for where it should go. */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    /** The Throwable of a failed crop. */
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
}
