/*
 * Checks NotifyReceiver. A broadcast of AppConst.NOTIFY_ACTION, once the main looper runs, posts
 * notification 1 titled 开抢提醒, and tapping it opens MainActivity. A direct call with another action
 * posts nothing.
 */
package com.dorratec.geli.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorratec.geli.activity.MainActivity;
import com.dorratec.geli.appconst.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void reminderPostsNotificationThatOpensMainActivity() {
		app.sendBroadcast(new Intent(AppConst.NOTIFY_ACTION));
		// sendBroadcast only queues delivery; idling the main looper runs onReceive before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("开抢提醒", shadowOf(notification).getContentTitle());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void otherActionPostsNothing() {
		// Calls onReceive directly rather than broadcasting, so no looper step is needed before
		// checking.
		new NotifyReceiver().onReceive(app, new Intent("com.dorratec.geli.otherAction"));

		assertNull(shadowOf(manager).getNotification(1));
	}
}
