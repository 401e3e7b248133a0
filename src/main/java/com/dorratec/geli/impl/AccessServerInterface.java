package com.dorratec.geli.impl;

/**
 * A screen that loads data through LoadDataTask.
 */
public interface AccessServerInterface {

	/**
	 * Runs request interfaceNo off the UI thread and returns its result.
	 */
	public Object getResponse(int interfaceNo);

	/**
	 * Receives the result on the UI thread.
	 */
	public void onReceiveData(Object result);

	/**
	 * Called on the UI thread when the server could not be reached.
	 */
	public void overTime();
}
