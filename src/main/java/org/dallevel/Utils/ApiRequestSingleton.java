/*
 * Keeps one lazily built Volley request queue shared by every caller; getInstance creates it on
 * the first call, and later calls return the same object and ignore the context they pass.
 */
package org.dallevel.Utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class ApiRequestSingleton {
    private static ApiRequestSingleton mInstance;
    private RequestQueue mRequestQueue;

    private ApiRequestSingleton(Context context) {
        // The application context is used so the queue does not hold on to the activity that
        // happened to create it.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized ApiRequestSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ApiRequestSingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
