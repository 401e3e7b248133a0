/*
 * Defines the storage contract the app uses: init once with a name, version and raw script
 * resource, then bracket each operation between open and close. In the implementation, the key
 * arguments of delete, query and update are raw SQL where clauses.
 */
package com.dorratec.geli.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

public interface DBController {

	public static final String DB_NAME = "duoduofanli.db";
	/**
	 * Passed to SQLiteOpenHelper; raising it makes the helper run onUpgrade on an existing
	 * database.
	 */
	public static final int  DB_VERSION = 1;

	/**
	 * 初始化数据库
	 */
	public void init(Context context, String dbName, int version, int dataScriptId);

	public void close();

	/**
	 * 打开数据库
	 * @throws SQLException
	 */
	public DBController open() throws SQLException;

	/**
	 * 删除表
	 * @param tableName
	 * @throws SQLException
	 */
	public void dropTable(String tableName) throws SQLException;

	
	/**
	 * 删除表中满足条件的记录
	 */
	public boolean delete(String tableName, String key);

	/**
	 * 查询表中满足条件的数据
	 */
	public Cursor query(String tableName, String[] projection, String key);

	public Cursor queryAll(String tableName, String[] projection);


	/**
	 * 添加记录到表中
	 */

	public long save(String tableName, ContentValues values);

	/**
	 * 更新
	 */
	public boolean update(String tableName, String key, ContentValues values);
}
