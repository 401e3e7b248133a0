package com.dorratec.geli;

import com.dorratec.geli.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the README's start command, left out of the test run: Robolectric starts the
 * app from its manifest (MyApplication, then MainActivity), and this prints what the home screen
 * lists once it has loaded, and any toast. The proxy setting comes from the command line.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenRun {

	@Test
	public void run() throws InterruptedException {
		System.out.println("home screen lists: " + MainActivityTest.startHomeScreen());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
