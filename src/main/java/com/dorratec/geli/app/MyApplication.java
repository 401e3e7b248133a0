/*
 * Sets up process-wide state at start: onCreate stores itself in the static fields and registers
 * callbacks that track live activities in activityStack. It then runs initialize and
 * initImageLoader, in that order. initialize prepares user settings, the app folder, the database
 * controller and the shared DataSourceManager; any exception is logged and the remaining steps are
 * skipped. initImageLoader configures the global ImageLoader and publishes the shared display
 * options in options.
 */
package com.dorratec.geli.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dorratec.geli.R;
import com.dorratec.geli.db.DBController;
import com.dorratec.geli.db.DBControllerImpl;
import com.dorratec.geli.db.DataSourceManager;
import com.dorratec.geli.util.FileUtil;
import com.dorratec.geli.util.MyLogger;
import com.dorratec.geli.util.UserInfoUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

public class MyApplication extends Application {

	/**
	 * Pushed on create and removed on destroy, so the last element is the most recently created
	 * activity still alive, which need not be the one on screen.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();
	public static MyApplication instance = null;
	private MyLogger logger = MyLogger.getLogger("BaseActivity");

	private	DBControllerImpl mDbController;
	private	DataSourceManager mDbSourceManager;
	public static Context applicationContext;
	public static DisplayImageOptions options;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		applicationContext = this;
		// Registered before any activity exists, because Application.onCreate runs first, so every
		// activity of the process passes through these callbacks.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				activityStack.push(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activityStack.remove(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
		// instance must already be set here because initialize passes it to UserInfoUtil and
		// FileUtil.
		initialize();
		initImageLoader(getApplicationContext());
	}

	public void initialize() {
		try {
			UserInfoUtil.init(instance);
			FileUtil.createMyFolder(instance);

			mDbController = new DBControllerImpl();
			mDbController.init(this, DBController.DB_NAME, DBController.DB_VERSION, R.raw.database);
			// getDbManager builds the manager only on its first call; later calls ignore their
			// argument and keep the first controller.
			mDbSourceManager = DataSourceManager.getDbManager(mDbController);

			//设置音频开关
			if(UserInfoUtil.getMusicFlag() == 0){
				UserInfoUtil.saveMusicFlag(1); //初始化设置为打开
			}

			//设置通知开关
			if(UserInfoUtil.getNotifyFlag() == 0){
				UserInfoUtil.saveNotifyFlag(1);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw, true));
			logger.e("---------> error: " + sw);
		}

	}

	/**
	 * Disk files are named by the MD5 of the image URI and the disk cache holds up to 50 MB. Five
	 * threads at priority NORM_PRIORITY - 2 (5 - 2 = 3) load images, and LIFO means the most
	 * recently requested image starts first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.threadPoolSize(5)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);

		// RGB_565 takes 2 bytes per pixel instead of 4, so a 1000 x 1000 image needs about 2 MB
		// rather than 4 MB; options stays null until this method has run.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_image_load_bg)
				.showImageForEmptyUri(R.drawable.img_image_load_bg)
				.showImageOnFail(R.drawable.img_image_load_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * activityStack holds the created activities that are not yet destroyed, latest last.
	 * Stack.lastElement throws NoSuchElementException when activityStack is empty.
	 */
	public static Activity currentActivity() {
		return activityStack.lastElement();
	}

	/**
	 * Returns null if initialize threw before the controller was created.
	 */
	public DBControllerImpl getDbController(){
		return mDbController;
	}
	public DataSourceManager getDbSourceManager(){
		return mDbSourceManager;
	}


	@Override
	public void onConfigurationChanged(Configuration paramConfiguration) {
		super.onConfigurationChanged(paramConfiguration);

	}
}
