package filter;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * The RenderScript context, the input and output allocations and the output bitmap of one filter
 * step in the customiser.
 */
public final class RenderScriptFilter {
    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public Bitmap outputBitmap;
}
