/*
 * Serves as two unrelated callbacks, and which one applies depends on how the object is used. As
 * an ad callback, onFinished branches on kind: 1 and 2 pass target to the back-press helpers of
 * LockActivity and WallpaperActivity, and any other value opens AssetiveitemActivity from an
 * AdsShopClickListener. As a commit-content listener, target must be a View, and content sent by
 * an input method is handed to that view's receive-content pipeline.
 */
package app.input;

import app.settings.AdsShopClickListener;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.LockActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.util.Objects;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputContentCommitter
        implements InputConnectionCompat.OnCommitContentListener, AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    public InputContentCommitter(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            default:
                // Reached for kind 0 and every value other than 1 or 2; a null target fails here
                // with NullPointerException.
                AdsShopClickListener listener = (AdsShopClickListener)this.target;
                Objects.requireNonNull(listener);
                Intent intent = new Intent(listener.host.getActivity(), AssetiveitemActivity.class);
                intent.putExtra("name", "Control");
                listener.host.startActivity(intent);
                break;
            case 1:
                LockActivity.invokeSuperOnBackPressed((LockActivity)this.target);
                break;
            case 2:
                WallpaperActivity.callSuperOnBackPressed((WallpaperActivity)this.target);
                break;
        }

    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        InputContentInfo platformInfo = null;
        View view = (View)this.target;

        // Read access to the content URI is requested only on API 25 and later, and only when the
        // input method sets the grant flag; returning false tells the input method the content was
        // refused.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }


            platformInfo = (InputContentInfo) inputContentInfo.unwrap();
            if(opts != null) {
                // The copy leaves the caller's Bundle unchanged, and the platform info is stored
                // under the androidx key in either branch.
                Bundle bundle = new Bundle(opts);
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInfo);
                opts = bundle;

            }else{
                Bundle bundle =  new Bundle();
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInfo);
                opts = bundle;
            }

        }
        ClipData clip = new ClipData(
                inputContentInfo.getDescription(), new ClipData.Item(
                inputContentInfo.getContentUri()));
        // The builder picks its implementation by API level itself.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip , ContentInfoCompat.SOURCE_INPUT_METHOD);

        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);


        // performReceiveContent returns whatever no receiver consumed, so null means all of it was
        // taken and yields true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
