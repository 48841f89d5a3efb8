package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Scan history of the gallery readers: QR codes in QrHistory, barcodes in BarcodeHistory, each row
 * the scan's date and its text (column context).
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "scan_history.db";

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QrHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, context TEXT)");
        db.execSQL("CREATE TABLE BarcodeHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, context TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
