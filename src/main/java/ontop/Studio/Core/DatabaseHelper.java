package ontop.Studio.Core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database file. Each store (Flow, StudyCode) creates its own table on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    static final String DatabaseName = "Studio.db";

    public DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DatabaseName, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
