package com.dorratec.geli.db.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One home tab, as a row of home_table.
 */
public class HomeDbModel {

	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String[] PROJECTION = { ID, NAME };

	private String id;
	private String name;

	public HomeDbModel(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Reads the current row of a cursor over PROJECTION.
	 */
	public HomeDbModel(Cursor cursor) {
		this(cursor.getString(cursor.getColumnIndexOrThrow(ID)),
				cursor.getString(cursor.getColumnIndexOrThrow(NAME)));
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put(ID, id);
		values.put(NAME, name);
		return values;
	}

	public String getName() {
		return name;
	}
}
