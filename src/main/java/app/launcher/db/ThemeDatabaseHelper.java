package app.launcher.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved lock-screen themes: one row of table Stored_THEMEDATA per theme, keyed by THEME_ID,
 * with its image path, two font names and two colours. CustomizeActivity writes them and the
 * lock-screen page lists them.
 */
public class ThemeDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "themes.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "Stored_THEMEDATA";

    public ThemeDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (THEME_ID TEXT PRIMARY KEY, THEME_IMAGE TEXT, THEME_FONT TEXT,"
                + " THEME_FONT1 TEXT, THEME_COLOR INTEGER, THEME_COLOR1 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
