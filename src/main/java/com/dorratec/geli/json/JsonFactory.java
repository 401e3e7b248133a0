package com.dorratec.geli.json;

import android.content.Context;

import com.dorratec.geli.appconst.AppConst;
import com.dorratec.geli.db.model.HomeDbModel;
import com.dorratec.geli.util.MyLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the server requests and parses their JSON. Each factory records the response code of its
 * last request: the HTTP status, -1 when no connection could be made, 408 when the request timed
 * out.
 */
public class JsonFactory {

	private static final int TIMEOUT = 15000;
	private static MyLogger logger = MyLogger.getLogger("JsonFactory");
	/**
	 * The factory that getNewFactory made last; the screens' requests run through it.
	 */
	private static JsonFactory mFactory;

	private int mResponseCode = -1;

	public static JsonFactory getNewFactory(Context context) {
		mFactory = new JsonFactory();
		return mFactory;
	}

	public static JsonFactory getFactory() {
		return mFactory;
	}

	public int getResponseCode() {
		return mResponseCode;
	}

	/**
	 * 获取首页的tab数据: the tabs, or null when the request or its JSON failed.
	 */
	public List<HomeDbModel> getHomeList() {
		String json = get(AppConst.URL_HOME);
		if (json == null) {
			return null;
		}
		try {
			JSONArray data = new JSONObject(json).getJSONArray("data");
			List<HomeDbModel> list = new ArrayList<HomeDbModel>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject tab = data.getJSONObject(i);
				list.add(new HomeDbModel(tab.getString(HomeDbModel.ID), tab.getString(HomeDbModel.NAME)));
			}
			return list;
		} catch (JSONException e) {
			logger.e("---------> bad json: " + e);
			return null;
		}
	}

	/**
	 * The body of a GET, or null unless the status is 200.
	 */
	private String get(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			mResponseCode = conn.getResponseCode();
			if (mResponseCode != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (SocketTimeoutException e) {
			mResponseCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
		} catch (IOException e) {
			logger.e("---------> no connection: " + e);
			mResponseCode = -1;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}
}
