/*
 * Serves two unrelated callbacks through one kind/target pair. As an ad callback it opens
 * MoreBackgroundActivity from the more-wallpaper click or backs out of the QR reader. As a
 * LogStore action it runs two statements on the database it is handed.
 */
package app.actions;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MoreBackgroundActivity;
import com.abc.launcherapp.qrcodescanner.ActivityQrCodeReader;

import analytics.LogStore;

import java.util.Objects;

/**
 * onFinished depends on kind. apply ignores kind and always treats target as a LogStore and its
 * argument as an SQLiteDatabase.
 */
public final class DatabaseResetAction implements AdsManager.AdCallback, LogStore.Action {
    public final int kind;
    public final Object target;

    public DatabaseResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects the AdGatedClickListener that created this action.
                AdGatedClickListener t = (AdGatedClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.activity, MoreBackgroundActivity.class);
                // The value here is 1. MoreNavigationAction opens the same screen with isFrom 0
                // from WallpaperActivity.
                intent.putExtra("isFrom", 1);
                t.activity.startActivity(intent);
                return;
            default:
                ActivityQrCodeReader.invokeSuperBackPressed((ActivityQrCodeReader) target);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        LogStore store = (LogStore) target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        // Both statements run in this order on the given database. Any failure throws out of
        // apply, and apply then returns nothing.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // lastUploadMs is read from store.metrics when apply runs and concatenated into the SQL
        // text.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.metrics.lastUploadMs()).execute();
        return null;
    }
}
