/*
 * Wraps a Volley JsonObjectRequest in one call: send queues it on the shared queue, hands the
 * parsed reply to the caller's Answer on success, and on any Volley error shows a fixed short
 * toast instead, so callers write only their success path.
 */
package org.dallevel.Utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one JSON request through the app's queue; a failed call is told in a toast.
 */
public class JsonCall {

    public interface Answer {
        void onAnswer(JSONObject response) throws JSONException;
    }

    public static void send(final Context context, int method, String url, JSONObject body, final Answer answer) {
        ApiRequestSingleton.getInstance(context).addToRequestQueue(new JsonObjectRequest(method, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A JSONException from the Answer, such as a reply without an expected
                        // key, is caught and only printed, so the screen stays as it was and shows
                        // no message.
                        try {
                            answer.onAnswer(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "The server could not be reached. Please try again after some time!!", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
