package ontop.Studio.Core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores learned door-contact codes with their aliases in the StudyCode table. Like Flow, every
 * operation opens its own helper and database and closes both before returning.
 */
public class StudyCode {
	static final String TableName = "StudyCode";
	static final String[] TableColumn = {"CodeValue", "Alias"};

	private Context context;

	/** Creates the table on first use; SQL errors are ignored, as in Flow. */
	public StudyCode(Context mContext) {
		context = mContext;
		DatabaseHelper helper = null;
		SQLiteDatabase dbs = null;
		try {
			helper = new DatabaseHelper(context, null);
			dbs = helper.getWritableDatabase();
			dbs.execSQL("CREATE TABLE IF NOT EXISTS " + TableName
					+ " (Id INTEGER PRIMARY KEY AUTOINCREMENT,CodeValue TEXT,Alias TEXT)");
		} catch (SQLException e) {

		} finally {
			if (dbs != null) {
				dbs.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
	}

	/** The stored codes, oldest first; empty after an SQL error. */
	public List<StudyCodeInfo> GetCodeList() {
		List<StudyCodeInfo> list = new ArrayList<StudyCodeInfo>();
		DatabaseHelper helper = null;
		SQLiteDatabase dbs = null;
		try {
			helper = new DatabaseHelper(context, null);
			dbs = helper.getReadableDatabase();
			Cursor cursor = dbs.query(TableName, TableColumn, null, null, null, null, "Id");
			while (cursor.moveToNext()) {
				StudyCodeInfo info = new StudyCodeInfo();
				info.setCodeValue(cursor.getString(0));
				info.setAlias(cursor.getString(1));
				list.add(info);
			}
			cursor.close();
		} catch (SQLException e) {
			list.clear();
		} finally {
			if (dbs != null) {
				dbs.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
		return list;
	}

	public boolean insert(String code, String alias) {
		ContentValues values = new ContentValues();
		values.put("CodeValue", code);
		values.put("Alias", alias);
		return write(0, code, values);
	}

	public boolean Update(String code, String alias) {
		ContentValues values = new ContentValues();
		values.put("Alias", alias);
		return write(1, code, values);
	}

	public boolean Del(String code) {
		return write(2, code, null);
	}

	/** 0 inserts, 1 updates and 2 deletes the code's rows; true when a row was written. */
	private boolean write(int action, String code, ContentValues values) {
		boolean success = false;
		DatabaseHelper helper = null;
		SQLiteDatabase dbs = null;
		try {
			helper = new DatabaseHelper(context, null);
			dbs = helper.getWritableDatabase();
			String[] args = {code};
			if (action == 0) {
				success = dbs.insert(TableName, null, values) != -1;
			} else if (action == 1) {
				success = dbs.update(TableName, values, "CodeValue=?", args) > 0;
			} else {
				success = dbs.delete(TableName, "CodeValue=?", args) > 0;
			}
		} catch (SQLException e) {
			success = false;
		} finally {
			if (dbs != null) {
				dbs.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
		return success;
	}
}
