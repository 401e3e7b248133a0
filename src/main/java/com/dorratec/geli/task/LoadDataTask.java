/*
 * Runs one server request off the UI thread and routes the outcome back to the caller's
 * AccessServerInterface. doInBackground reads three positional arguments and asks the interface
 * for the response by number. onPostExecute then uses the response code reported by the
 * JsonFactory, plus the interface number, to choose between handing the result to onReceiveData
 * and showing a no-network toast followed by overTime.
 */
package com.dorratec.geli.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorratec.geli.impl.AccessServerInterface;
import com.dorratec.geli.json.JsonFactory;

import java.net.HttpURLConnection;

public class LoadDataTask extends AsyncTask<Object, Integer, Object> {

    private AccessServerInterface mInterface;
    private int mInterfaceNo;
    private JsonFactory mJsonFactory;
    private Context mContext;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params: [0] interface number, [1] context, [2] server interface
        mContext = (Context) params[1];
        mInterface = (AccessServerInterface) params[2];
        mJsonFactory = JsonFactory.getNewFactory(mContext);
        // Unboxing throws if the first argument is null or not an Integer, so callers must keep
        // the order: number, context, interface.
        mInterfaceNo = (Integer) params[0];

        return mInterface.getResponse(mInterfaceNo);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // Branches are tried in order: code 200 delivers; interface number 3 delivers whatever its
        // code; -1 toasts and calls overTime; 408 delivers; anything else toasts and calls
        // overTime. For example, code 500 is delivered for interface 3 but ends in overTime for
        // interface 5.
        if (HttpURLConnection.HTTP_OK == mJsonFactory.getResponseCode()) {
            mInterface.onReceiveData(result);
        } else if (mInterfaceNo == 3) {
            mInterface.onReceiveData(result);
        } else if (-1 == mJsonFactory.getResponseCode()) {
            Toast.makeText(mContext, "未连接网络，请检查网络设置，连接网络！",
                    Toast.LENGTH_LONG).show();
            mInterface.overTime();
        } else if (HttpURLConnection.HTTP_CLIENT_TIMEOUT == mJsonFactory.getResponseCode()) {
            mInterface.onReceiveData(result);
        } else {
            Toast.makeText(mContext, "未连接网络，请检查网络设置，连接网络！",
                    Toast.LENGTH_LONG).show();
            mInterface.overTime();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

}
