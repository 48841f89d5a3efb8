/*
 * Glide transcoder that converts a Drawable resource by delegating on its runtime type. A
 * BitmapDrawable's bitmap is wrapped in a BitmapResource backed by the pool and passed to
 * bitmapTranscoder, a GifDrawable resource is passed unchanged to drawableTranscoder, and any
 * other drawable gives null. The three fields are typed Object so that the Activity constructor
 * can hold a tag string and the activity in them. transcode casts them to a pool and transcoders,
 * so it expects an object built with the three-argument constructor.
 */
package launcher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableTranscoder implements ResourceTranscoder {

    public Object bitmapPool;
    public Object bitmapTranscoder;
    public Object drawableTranscoder;
    // The progress dialog shown for the activity, so that it can be dismissed later
    public Activity activity;
    public Dialog dialog;

    // Stores a dialog tag and its activity in the shared fields
    public DrawableTranscoder(Activity activity) {

        super();
        this.bitmapPool = "CUSTOM_PROGRESS_DIALOG";
        this.bitmapTranscoder = activity;
        this.activity = activity;
    }

    public DrawableTranscoder(BitmapPool pool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder drawableTranscoder) {
        super();
        this.bitmapPool = pool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {

        Resource result = null;
        // The resource must hold a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource.get();
        // The BitmapDrawable check is made first.
        if ((drawable instanceof BitmapDrawable)) {
            result = ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.bitmapPool), options);
        } else if ((drawable instanceof GifDrawable)) {
            result = ((ResourceTranscoder) this.drawableTranscoder).transcode(resource, options);
        }
        // Null when the drawable is neither a BitmapDrawable nor a GifDrawable.
        return result;
    }
}
