/*
 * Robolectric tests of the home screen against a local HTTP server reached through the JVM proxy
 * setting. One test lists and caches the server's tabs. One falls back to the cached tabs and a
 * toast when the proxy port is closed. One checks MyApplication's tracking of the current
 * activity. HomeScreenRun also calls startHomeScreen. tearDown stops the server and clears the
 * proxy, so later tests are not routed to it.
 */
package com.dorratec.geli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorratec.geli.R;
import com.dorratec.geli.TestHost;
import com.dorratec.geli.app.MyApplication;
import com.dorratec.geli.db.DataSourceManager;
import com.dorratec.geli.db.model.HomeDbModel;
import com.dorratec.geli.ui.dialog.CustomProgressDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shop.ShopApiStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	@After
	public void tearDown() {
		TestHost.tearDown(server);
	}

	/** Starts the home screen, waits while its progress dialog shows, and returns what it then lists. */
	public static List<String> startHomeScreen() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof CustomProgressDialog);
		// LoadDataTask finishes on a real background thread, so the main looper is run until
		// MainActivity dismisses the dialog; before that, the list has no adapter set.
		TestHost.waitUntil(() -> !progress.isShowing());

		ListAdapter adapter = ((ListView) activity.findViewById(R.id.home_list)).getAdapter();
		List<String> listed = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			listed.add((String) adapter.getItem(i));
		}
		return listed;
	}

	@Test
	public void listsAndCachesTheTabsTheServerReturns() throws Exception {
		DataSourceManager cache = MyApplication.instance.getDbSourceManager();
		// A cached tab that the server does not return; it must be gone afterwards, which shows
		// that onReceiveData clears the cache before saving.
		cache.saveHome(new HomeDbModel("9", "数码"));
		Path data = folder.newFile("home.csv").toPath();
		// The server reads one id,name pair per line, so this serves tab 1 女装 and then tab 2 男装,
		// in that order.
		Files.write(data, "1,女装\n2,男装\n".getBytes(StandardCharsets.UTF_8));
		server = ShopApiStub.start(0, data);
		TestHost.proxyTo(server.getAddress().getPort());

		assertEquals(Arrays.asList("女装", "男装"), startHomeScreen());
		assertEquals(2, cache.getHomeList().size());
		assertEquals("男装", cache.getHomeList().get(1).getName());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutTheServerToastsAndListsTheCachedTabs() throws Exception {
		MyApplication.instance.getDbSourceManager().saveHome(new HomeDbModel("9", "数码"));
		TestHost.proxyToClosedPort();

		assertEquals(Arrays.asList("数码"), startHomeScreen());
		assertEquals("未连接网络，请检查网络设置，连接网络！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void currentActivityIsTheLatestOneNotYetDestroyed() throws Exception {
		// Both activities start a load; the closed proxy port means neither load reaches a server.
		TestHost.proxyToClosedPort();
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(second.get(), MyApplication.currentActivity());

		second.destroy();
		assertSame(first, MyApplication.currentActivity());
	}
}
