/*
 * Checks what starting the app leaves behind, read through Robolectric's application: both user
 * flags set to 1, the geli folder, the database file with home_table, and an initialised image
 * loader with display options. The second test saves 2 and 0, then calls initialize again, to show
 * that only a flag reading zero is raised to 1.
 */
package com.dorratec.geli.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dorratec.geli.db.DBController;
import com.dorratec.geli.db.DBControllerImpl;
import com.dorratec.geli.util.UserInfoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startCreatesFolderDatabaseFlagsAndImageLoader() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

		assertEquals(1, UserInfoUtil.getMusicFlag());
		assertEquals(1, UserInfoUtil.getNotifyFlag());
		assertTrue(new File(app.getFilesDir(), "geli").isDirectory());
		DBControllerImpl db = app.getDbController().open();
		// sqlite_master has a row for each table in the database, so one matching row means
		// home_table exists.
		Cursor tables = db.query("sqlite_master", new String[] { "name" }, "type = 'table' AND name = 'home_table'");
		assertEquals(1, tables.getCount());
		tables.close();
		db.close();
		assertTrue(app.getDatabasePath(DBController.DB_NAME).exists());
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(MyApplication.options);
	}

	@Test
	public void onlyAFlagThatReadsZeroIsSetToOne() {
		UserInfoUtil.saveMusicFlag(2);
		UserInfoUtil.saveNotifyFlag(0);

		MyApplication.instance.initialize();

		assertEquals(2, UserInfoUtil.getMusicFlag());
		assertEquals(1, UserInfoUtil.getNotifyFlag());
	}
}
