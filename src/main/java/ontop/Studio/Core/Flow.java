/*
 * Stores a total, a month value and a date as rows of a SQLite table through DatabaseHelper,
 * opening a fresh helper and database for each operation and closing both in finally blocks. The
 * Context constructor creates the table if it is missing; updateTotal writes the instance fields
 * as a new row or over every existing row; GetFlow reads rows newest first into FlowInfo objects;
 * Del drops the table. The table has to exist before updateTotal or GetFlow do anything useful, so
 * after Del a new Context-constructed Flow is needed.
 */
package ontop.Studio.Core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class Flow {
	static final String TableName = "FlowInfo";
	/**
	 * GetFlow reads results by position, so Total must stay at index 0 and Month at index 1; Date
	 * is queried but not copied into FlowInfo.
	 */
	static final String[] TableColumn = {"Total", "Month", "Date"};

	private long total;
	private long month;
	private int date;
	private Context context;

	public Flow(Context mContext) {

		context = mContext;
		if (context != null) {
			DatabaseHelper helper = null;
			SQLiteDatabase dbs=null;
			try {
				helper = new DatabaseHelper(context, null);
				dbs = helper.getWritableDatabase();
				// IF NOT EXISTS makes building this object repeatedly harmless and keeps rows
				// already stored.
				String sql="CREATE TABLE IF NOT EXISTS "+TableName+" (Id INTEGER PRIMARY KEY AUTOINCREMENT,Total INTEGER,Month INTEGER,Date INTEGER)";
				dbs.execSQL(sql);
			} catch (SQLException e) {
				
			}finally{
				if (dbs != null) {
					dbs.close();
				}
				if (helper != null) {
					helper.close();
				}
			}
		}
	}
	/**
	 * Leaves context null, so GetFlow returns null and Del(String) returns false until
	 * Del(Context) sets a context.
	 */
	public Flow(){
		
	}
	
	public Flow(Context context, long total, long month){
		 this.context=context;
		this.total = total;
		this.month = month;
	}
	
	public Flow(Context mcontext, long total, long month, int date) {

		this.context=mcontext;
		 this.total = total;
		 this.month = month;
		 this.date = date;
		
	}

	/**
	 * Failures are printed and swallowed, so the caller cannot tell whether anything was written.
	 */
	public void updateTotal(int mode) {
		DatabaseHelper dbsHelper = null;
		SQLiteDatabase dbs=null;
		try {
			ContentValues values = new ContentValues();
			values.put("Total", total);
			values.put("Month", month);
			values.put("Date", date);
			System.out.println("date = "+date);
			dbsHelper = new DatabaseHelper(context, null);
			dbs = dbsHelper.getWritableDatabase();
			// 0 inserts a new row, anything else updates the existing rows
			if(mode==0){
				dbs.insert(TableName, null, values);
			}else{
				// A null where clause rewrites every row, so with three stored rows all three end
				// up holding the same Total, Month and Date.
				dbs.update(TableName, values, null, null);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if (dbs != null) {
				dbs.close();
			}
			if (dbsHelper != null) {
				dbsHelper.close();
			}
		}
		
	}

	/**
	 * Returns null when mcontext is null, and an empty list when the table is empty or the query
	 * fails; the "id desc" order puts the most recently inserted row first.
	 */
	private List<FlowInfo> GetFlow(Context mcontext) {
		List<FlowInfo> flowList = null;
		if (mcontext != null) {
			
			flowList = new ArrayList<FlowInfo>();
			DatabaseHelper helper = null;
			SQLiteDatabase dbs=null;
			try {
				helper = new DatabaseHelper(mcontext, null);
				dbs = helper.getWritableDatabase();
				Cursor cursor = dbs.query(TableName, TableColumn, null, null, null,
						null, "id desc");
				int RowCount = cursor.getCount();
				System.out.println(RowCount+" with RowCount");
				if (RowCount > 0) {
					while (cursor.moveToNext()) {
						FlowInfo flowInfo = new FlowInfo();
						flowInfo.setTotal(cursor.getLong(0));
						flowInfo.setMonth(cursor.getLong(1));
						flowList.add(flowInfo);
					}
				}
				cursor.close();
			} catch (SQLException e) {
				// Clearing drops any rows read before the error, so the result is never a partial
				// list.
				flowList.clear();
			}finally{
				if (dbs != null) {
					dbs.close();
				}
				if (helper != null) {
					helper.close();
				}
			}
		}
		return flowList;
	}
	
	public List<FlowInfo> GetFlow() {
		return GetFlow(context);
	}
	
	public boolean Del(Context mcontext){
		context=mcontext;
		return Del(TableName);
	}

	/**
	 * The table name is joined straight into the SQL; true is returned only when execSQL succeeds,
	 * so dropping a table that does not exist gives false.
	 */
	public boolean Del(String tableName) {
		boolean success = false;
		if (context != null) {
			DatabaseHelper helper = null;
			SQLiteDatabase dbs=null;
			try {
				helper = new DatabaseHelper(context, null);
				dbs = helper.getWritableDatabase();
				String sqlStr = "drop table " + tableName;
				dbs.execSQL(sqlStr);
				success = true;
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
		}
		return success;
	}

}
