/*
 * Wraps one SQLite database whose schema comes from a raw SQL script. DatabaseHelper runs the
 * script when the database is first created and drops the tables the script named on a version
 * upgrade. The direct DBController methods act on sqliteDB and need open() before and close()
 * after. Each provider method checks the authority and maps the URI path to an existing table
 * name, and each write tells observers of that URI to reload. DBHelper is static, so a call to
 * init on any instance replaces the helper every instance uses.
 */
package com.dorratec.geli.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.dorratec.geli.util.MyLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves two roles: the app's direct controller and a ContentProvider under AUTHORITY. The
 * provider methods take and release a reference to the same static helper's database per call.
 */
public class DBControllerImpl extends ContentProvider implements DBController {
	public static final String AUTHORITY = "com.dorratec.geli.datashare";
    private static MyLogger logger = MyLogger.getLogger("DBControllerImpl");
	/**
	 * Set only by open(); the direct operations throw NullPointerException if called before the
	 * first open.
	 */
	private SQLiteDatabase sqliteDB;
	/**
	 * Static so the provider instance, which never calls init, shares the helper built by
	 * MyApplication.initialize.
	 */
	private  static DatabaseHelper DBHelper;
	private int dataScriptId;
	private Context mContext;

	@Override
	public void close()
	{
		// Releases the reference that open() took. The helper keeps the shared database open for
		// other users, so each operation still has to be wrapped in open() and close().
		sqliteDB.releaseReference();
	}

	@Override
	public boolean delete(String tableName, String key)
	{
		// A null key deletes every row; the result is true when at least one row was removed.
		return sqliteDB.delete(tableName, key, null) > 0;
	}

    @Override
    public void dropTable(String tableName) throws SQLException {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error.
        sqliteDB.execSQL("DROP TABLE IF EXISTS  " + tableName);
    }

	@Override
	public void init(Context context, String dbName, int version, int dataScriptId)
	{
		this.mContext = context;
		this.dataScriptId = dataScriptId;
		// SQLiteOpenHelper opens no file here; the script runs on the first getWritableDatabase or
		// getReadableDatabase call.
		DBHelper = new DBControllerImpl.DatabaseHelper(context, dbName, null,version);
	}

	@Override
	public DBControllerImpl open() throws SQLException
	{
		// The helper hands back its cached database once open, so every open() shares one
		// connection; the extra reference is the one close() gives back.
		sqliteDB = DBHelper.getWritableDatabase();
		sqliteDB.acquireReference();
		return this;
	}

	@Override
	public Cursor query(String tableName, String[] projection, String key)
	{
		// distinct is true, so identical rows in the chosen columns come back once, in no set
		// order.
		return sqliteDB.query(true, tableName, projection, key, null, null, null, null, null);
	}

	@Override
	public Cursor queryAll(String tableName, String[] projection)
	{
		return sqliteDB.query(true, tableName, projection, null, null, null, null, null, null);
	}

	@Override
	public long save(String tableName, ContentValues values)
	{
		return sqliteDB.insert(tableName, null, values);
	}

	@Override
	public boolean update(String tableName, String key, ContentValues values)
	{
		return sqliteDB.update(tableName, values, key, null) > 0;
	}

	@Override
	public boolean onCreate() {
		logger.e("--------------provider onCreate-------");

		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		logger.e("--------------------provider insert---------------");

		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String tableName = tableName(uri);
		open();
		// The row id from save is not used; the caller gets the same URI back.
		this.save(tableName, values);
        close();
        // Cursors from query register this URI as their notification URI, so this tells them the
        // data changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
	}

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		logger.e("--------------------provider delete---------------");

        if (!AUTHORITY.equals(uri.getAuthority())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String tableName = tableName(uri);
        open();

        int count = sqliteDB.delete(tableName, where, selectionArgs);
        close();
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		logger.e("--------------------provider update---------------");

        if (!AUTHORITY.equals(uri.getAuthority())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String tableName = tableName(uri);
        open();
		int count = sqliteDB.update(tableName, values, selection, selectionArgs);
        close();
        getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		logger.e("--------------------provider query---------------");

		if (!AUTHORITY.equals(uri.getAuthority())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
		sqb.setTables(tableName(uri));
		// Strict mode makes the builder check the selection before it is placed into the query.
		sqb.setStrict(true);
        Cursor c = sqb.query(
        		DBHelper.getReadableDatabase(), // The database to query
        		projection, // The columns to return from the query
                selection, // The columns for the where clause
                selectionArgs, // The values for the where clause
                null, // don't group the rows
                null, // don't filter by row groups
                null // The sort order
        );
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
	}

	/**
	 * Example: a URI whose path is "/home_table" gives "home_table" once the slash is dropped.
	 * That name is matched case-insensitively against table names in sqlite_master and returned in
	 * its stored spelling. A path of "/" or no path fails the length check, and "/a/b" becomes
	 * "a/b", which matches no table.
	 */
	private String tableName(Uri uri) {
		String path = uri.getPath();
		if (path == null || path.length() < 2) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		Cursor c = DBHelper.getReadableDatabase().query("sqlite_master",
				new String[] { "name" }, "type = 'table' AND name = ? COLLATE NOCASE",
				new String[] { path.substring(1) }, null, null, null);
		try {
			if (!c.moveToFirst()) {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	@Override
	public String getType(Uri uri) {
		logger.e("--------------------provider getType---------------");
		return null;
	}

	private class DatabaseHelper extends SQLiteOpenHelper
	{
		/**
		 * Table names from the script's = lines, in script order; filled only while
		 * executeSqlScript runs in this object.
		 */
		private List<String> tables = new ArrayList<String>();
		public DatabaseHelper(Context context, String name,
	              SQLiteDatabase.CursorFactory factory, int version) {
	        super(context, name, factory, version);
	    }

		// 执行建库脚本：#开头为注释，=开头记录表名，语句以;结束
		private void executeSqlScript(SQLiteDatabase sqliteDB, BufferedReader bufReader)
	    {
			// Lines are joined with no separator, so "CREATE TABLE t (" then "id INTEGER);" runs
			// as "CREATE TABLE t (id INTEGER)". Text after the first ; on a line is dropped, and a
			// trailing statement with no ; is never run.
			StringBuilder  tempSql = new StringBuilder();

	    	try
	    	{
	    		while (true)
	    		{
					String sql = bufReader.readLine();

					if (sql == null) {
						return;
					}

					if (sql.startsWith("#") || sql.equals("")) {
						continue;
					}

					if (sql.startsWith("=") )
					{
						String tableName = sql.replaceAll("=", "");
						tables.add(tableName);
						continue;
					}

					int end = sql.indexOf(";");
					// end must be above 0, so a line that starts with ; is kept in the buffer
					// rather than ending a statement.
					if (end > 0)
					{
						tempSql.append(sql.substring(0, end));
						sqliteDB.execSQL(tempSql.toString());
						tempSql =  new StringBuilder();
						continue;
					}

					tempSql.append(sql);
	    		}
	    	}
	    	catch (SQLException e)
	    	{
	    		// A failed statement or read error ends parsing there; later statements are not
	    		// run.
	    		e.printStackTrace();
	    	}
	    	catch (IOException e)
	    	{
	    		e.printStackTrace();
	    	}
	    }

		@Override
		public void onCreate(SQLiteDatabase sqliteDB) {

			// Runs inside the transaction SQLiteOpenHelper opens for onCreate, using the resource
			// id and context given to init.
			InputStream is = mContext.getResources().openRawResource(dataScriptId);

			InputStreamReader  reader =  new InputStreamReader(is);
			BufferedReader bufReader = new BufferedReader(reader);

			executeSqlScript(sqliteDB, bufReader);
			try {
				bufReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			Iterator<String> ite = tables.iterator();
			while (ite.hasNext())
			{
				String tableName  = ite.next();
				// Drops only the names recorded in tables; the script is not run again here.
				db.execSQL("DROP TABLE IF EXISTS  " + tableName);
			}
		}
	}
}
