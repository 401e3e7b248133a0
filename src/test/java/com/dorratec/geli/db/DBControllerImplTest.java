/*
 * Drives the app's content provider through the ContentResolver with URIs of its authority on
 * home_table. The tests cover insert, query, update and delete by id, and that the table name in
 * the URI matches without regard to case (HOME_TABLE reaches home_table). They also check that a
 * cursor opened before a write still reads its rows, that the app's own DBControllerImpl sees the
 * write, and that an unknown table or a foreign authority is refused with
 * IllegalArgumentException.
 */
package com.dorratec.geli.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dorratec.geli.app.MyApplication;
import com.dorratec.geli.db.model.HomeDbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBControllerImplTest {

	private static final Uri HOME = Uri.parse("content://" + DBControllerImpl.AUTHORITY + "/home_table");

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private static ContentValues tab(String id, String name) {
		return new HomeDbModel(id, name).toContentValues();
	}

	private String nameOf(String id) {
		// nameOf returns null when no row has that id, and the delete check relies on this.
		Cursor c = resolver.query(HOME, new String[] { "name" }, "id = ?", new String[] { id }, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void insertsQueriesUpdatesAndDeletesRows() {
		resolver.insert(HOME, tab("1", "女装"));
		// Upper-case table name; reading row 2 back through the lower-case URI shows that both
		// names reach the same table.
		resolver.insert(Uri.parse("content://" + DBControllerImpl.AUTHORITY + "/HOME_TABLE"), tab("2", "男装"));
		assertEquals("女装", nameOf("1"));
		assertEquals("男装", nameOf("2"));

		resolver.update(HOME, tab("1", "鞋包"), "id = ?", new String[] { "1" });
		assertEquals("鞋包", nameOf("1"));

		resolver.delete(HOME, "id = ?", new String[] { "1" });
		assertNull(nameOf("1"));
		assertEquals("男装", nameOf("2"));
	}

	@Test
	public void writesKeepOpenCursorsAndTheAppControllerUsable() {
		resolver.insert(HOME, tab("1", "女装"));
		Cursor open = resolver.query(HOME, new String[] { "name" }, null, null, null);
		DBControllerImpl app = ((MyApplication) RuntimeEnvironment.getApplication()).getDbController().open();

		resolver.insert(HOME, tab("2", "男装"));

		assertTrue(open.moveToFirst());
		assertEquals("女装", open.getString(0));
		open.close();
		Cursor all = app.queryAll("home_table", new String[] { "name" });
		assertEquals(2, all.getCount());
		all.close();
		app.close();
	}

	@Test
	public void refusesAnUnknownTableOrAnotherAuthority() {
		Uri unknown = Uri.parse("content://" + DBControllerImpl.AUTHORITY + "/no_table");
		assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, tab("1", "女装")));
		assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));

		// A foreign authority would not be routed to this provider by the resolver, so the test
		// calls the provider object itself to see it reject the URI.
		ContentProvider provider = resolver.acquireContentProviderClient(DBControllerImpl.AUTHORITY).getLocalContentProvider();
		Uri other = Uri.parse("content://com.example.other/home_table");
		assertThrows(IllegalArgumentException.class, () -> provider.delete(other, null, null));
	}
}
