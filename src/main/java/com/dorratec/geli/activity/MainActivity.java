/*
 * Shows the home tabs. onCreate shows a progress dialog and starts LoadDataTask with request
 * number 1. The task calls getResponse off the UI thread to fetch the tabs through the shared
 * JsonFactory, then passes the result to onReceiveData or calls overTime. Both paths end in
 * showCachedTabs, which dismisses the dialog and lists the names read back from the database, so
 * the list never comes straight from the server.
 */
package com.dorratec.geli.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorratec.geli.R;
import com.dorratec.geli.app.MyApplication;
import com.dorratec.geli.db.DataSourceManager;
import com.dorratec.geli.db.model.HomeDbModel;
import com.dorratec.geli.impl.AccessServerInterface;
import com.dorratec.geli.json.JsonFactory;
import com.dorratec.geli.task.LoadDataTask;
import com.dorratec.geli.ui.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: loads the home tabs from the server, caches them in home_table and lists them.
 * Without the server it lists the cached tabs.
 */
public class MainActivity extends Activity implements AccessServerInterface {

	/**
	 * The request number handed to LoadDataTask; getResponse ignores it and always fetches the
	 * home list.
	 */
	private static final int INTERFACE_HOME = 1;

	private CustomProgressDialog mProgressDialog;
	private ListView mHomeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mHomeList = (ListView) findViewById(R.id.home_list);

		mProgressDialog = new CustomProgressDialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		mProgressDialog.show(null);
		new LoadDataTask().execute(INTERFACE_HOME, this, this);
	}

	@Override
	public Object getResponse(int interfaceNo) {
		return JsonFactory.getFactory().getHomeList();
	}

	/**
	 * A null result (a timed-out request) leaves the cache as it is.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onReceiveData(Object result) {
		if (result != null) {
			DataSourceManager manager = MyApplication.instance.getDbSourceManager();
			// Clearing before saving replaces the cache as a whole, so a tab the server no longer
			// returns drops out, and an empty server list leaves the cache empty.
			manager.deleteHomeList();
			for (HomeDbModel tab : (List<HomeDbModel>) result) {
				manager.saveHome(tab);
			}
		}
		showCachedTabs();
	}

	@Override
	public void overTime() {
		showCachedTabs();
	}

	private void showCachedTabs() {
		mProgressDialog.dismiss();
		List<String> names = new ArrayList<String>();
		for (HomeDbModel tab : MyApplication.instance.getDbSourceManager().getHomeList()) {
			names.add(tab.getName());
		}
		mHomeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
