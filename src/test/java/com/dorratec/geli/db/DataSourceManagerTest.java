/*
 * Checks that saveHome keeps tabs in the order they were saved rather than by id (7 comes back
 * before 3), that a tab's id survives the round trip, and that deleteHomeList empties the cache.
 */
package com.dorratec.geli.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.geli.app.MyApplication;
import com.dorratec.geli.db.model.HomeDbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSourceManagerTest {

	@Test
	public void savedTabsComeBackInOrderUntilCleared() {
		DataSourceManager manager = MyApplication.instance.getDbSourceManager();
		manager.saveHome(new HomeDbModel("7", "女装"));
		manager.saveHome(new HomeDbModel("3", "男装"));

		List<HomeDbModel> tabs = manager.getHomeList();
		assertEquals(2, tabs.size());
		assertEquals("女装", tabs.get(0).getName());
		assertEquals("男装", tabs.get(1).getName());
		// The id is read back through toContentValues because HomeDbModel has no id getter.
		assertEquals("3", tabs.get(1).toContentValues().getAsString(HomeDbModel.ID));

		manager.deleteHomeList();
		assertTrue(manager.getHomeList().isEmpty());
	}
}
