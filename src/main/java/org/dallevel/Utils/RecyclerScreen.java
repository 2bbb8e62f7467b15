/*
 * Base for list screens. onCreate sets the layout, toolbar and a vertical RecyclerView, and reads
 * the logged-in user's id from preferences. A subclass then calls load with a URL and an array
 * key. load refills items from the reply through item and installs a fresh adapter from adapter,
 * so each reply replaces the rows shown.
 */
package org.dallevel.Utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;

import org.dallevel.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A screen that shows one list of the logged-in user's records from the server, under a toolbar
 * with its title.
 */
public abstract class RecyclerScreen<T> extends AppCompatActivity {
    protected RecyclerView mrecyclerview;
    protected String registrid;
    protected ArrayList<T> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        setSupportActionBar(findViewById(R.id.toolbar));
        mrecyclerview = findViewById(R.id.rv_list);
        mrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // registrid is set here, so a subclass must call super.onCreate before it uses the id.
        registrid = new SharedPrefUtil(getApplicationContext()).getString("regid");
    }

    protected int layout() {
        return R.layout.activity_list;
    }

    /** Shows the array under key in the answer from url, one row an item. */
    protected void load(String url, final String key) {
        JsonCall.send(this, Request.Method.GET, url, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                JSONArray array = response.getJSONArray(key);
                // getJSONArray runs before the clear, so a reply without the key throws and leaves
                // the previous rows in place.
                items.clear();
                for (int k = 0; k < array.length(); k++) {
                    items.add(item(array.getJSONObject(k)));
                }
                mrecyclerview.setAdapter(adapter());
            }
        });
    }

    protected abstract T item(JSONObject obj) throws JSONException;

    protected abstract RecyclerView.Adapter adapter();
}
