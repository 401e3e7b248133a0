package com.dorratec.geli.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

	private static final String FOLDER_NAME = "geli";

	/**
	 * Creates the app's own folder in its files storage, if it is not there yet, and returns it.
	 */
	public static File createMyFolder(Context context) {
		File folder = new File(context.getFilesDir(), FOLDER_NAME);
		folder.mkdirs();
		return folder;
	}
}
