/*
 * Reads, writes and clears rows of home_table through a DBController, opening the database before
 * each operation and closing it after. getDbManager keeps one shared instance, bound to the
 * controller passed on its first call.
 */
package com.dorratec.geli.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorratec.geli.db.model.HomeDbModel;

import java.util.ArrayList;
import java.util.List;

public class DataSourceManager {
	
	private static DataSourceManager mManager;
	DBController mDbController;
	
	Cursor mCursor;
	public DataSourceManager(DBController dbController) {
		this.mDbController = dbController;
	}
	
	public static DataSourceManager getDbManager(DBController dbController){
		if (mManager == null) {
			mManager = new DataSourceManager(dbController);
		}
		return mManager;
	}

	public void deleteHomeList(){
		mDbController.open();
		// A null key removes every row in home_table.
		mDbController.delete("home_table", null);
		mDbController.close();
	}

	public List<HomeDbModel> getHomeList(){
		List<HomeDbModel> listModel = new ArrayList<HomeDbModel>();
		mDbController.open();
		Cursor cursor = mDbController.queryAll("home_table", HomeDbModel.PROJECTION);
		// Both branches close the cursor and the controller and return the list, which is empty
		// when the table has no rows.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				listModel.add(new HomeDbModel(cursor));
			}
			cursor.close();
			mDbController.close();
			
			return listModel;
		}else {
			cursor.close();
			mDbController.close();
			return listModel;
		}
		
	}
	


	public void saveHome(HomeDbModel homeDbModel){
		ContentValues values = homeDbModel.toContentValues();
		mDbController.open();
		mDbController.save("home_table", values);
		mDbController.close();
	}

}
