package com.dorratec.geli;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * What the tests need of the host: LoadDataTask runs on a real background thread, so the main
 * looper is run until its result is in; the app's requests go to a local server through the JVM's
 * proxy setting.
 */
public class TestHost {

	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the main looper");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Points the proxy setting at a local port where nothing listens. */
	public static void proxyToClosedPort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			proxyTo(socket.getLocalPort());
		}
	}

	/** Stops the test's server, if it has one, and clears the proxy setting. */
	public static void tearDown(HttpServer server) {
		if (server != null) {
			server.stop(0);
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
