/*
 * Runs LoadDataTask with a listener that records which callback fires, against a local server that
 * answers every request with one fixed status and no body. A 408 still goes to onReceiveData
 * without a toast. A 500 shows the no-network toast and calls overTime. Request number 3 goes to
 * onReceiveData even when no connection can be made.
 */
package com.dorratec.geli.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorratec.geli.TestHost;
import com.dorratec.geli.impl.AccessServerInterface;
import com.dorratec.geli.json.JsonFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LoadDataTask's dispatch by response code; 200 and -1 are met on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadDataTaskTest {

	private static final String NO_NETWORK = "未连接网络，请检查网络设置，连接网络！";

	private final List<String> calls = new ArrayList<String>();
	private HttpServer server;

	@After
	public void tearDown() {
		TestHost.tearDown(server);
	}

	private void serverAnswers(int status) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of -1 sends the status with no body; since no case answers 200, getHomeList
			// returns null each time and only the dispatch differs.
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		TestHost.proxyTo(server.getAddress().getPort());
	}

	private void load(int interfaceNo) throws InterruptedException {
		new LoadDataTask().execute(interfaceNo, RuntimeEnvironment.getApplication(), new AccessServerInterface() {
			public Object getResponse(int no) {
				return JsonFactory.getFactory().getHomeList();
			}

			public void onReceiveData(Object result) {
				calls.add("data");
			}

			public void overTime() {
				calls.add("overTime");
			}
		});
		// The task's result arrives on the main looper, so the test runs the looper until one
		// callback has been recorded.
		TestHost.waitUntil(() -> !calls.isEmpty());
	}

	@Test
	public void timedOutRequestStillDeliversItsResult() throws Exception {
		serverAnswers(408);
		load(1);
		assertEquals(Arrays.asList("data"), calls);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherCodeToastsAndCallsOverTime() throws Exception {
		serverAnswers(500);
		load(1);
		assertEquals(Arrays.asList("overTime"), calls);
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void interfaceThreeDeliversEvenWithoutConnection() throws Exception {
		TestHost.proxyToClosedPort();
		load(3);
		assertEquals(Arrays.asList("data"), calls);
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
