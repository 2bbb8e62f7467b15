/*
 * Chains three server lookups into three spinners: the constructor loads countries, a chosen
 * country loads its states, and a chosen state loads its cities. Each level keeps a list of ids
 * parallel to the names shown, so a spinner position maps to the server id that becomes the next
 * URL suffix or is returned by getCityId. Ids passed as chosen are selected when their level's
 * list arrives, and that selection then drives the next level's load.
 */
package org.dallevel.Utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a country, a state and a city spinner from the server: the states of the chosen country,
 * then the cities of the chosen state. Given ids are chosen once their list has come.
 */
public class PlaceSpinners {
    /**
     * The three arrays are indexed by level (0 country, 1 state, 2 city): the URL prefix, the
     * array key in the reply, and the id key inside each element.
     */
    private static final String[] URLS = {GlobalController.COUNTRIES, GlobalController.STATEIES, GlobalController.CITIES};
    private static final String[] LISTS = {"country", "state", "city"};
    private static final String[] IDS = {"cid", "sid", "cityid"};
    private final Context context;
    private final Spinner[] spinners;
    private final String[] chosen;
    private final List<List<String>> ids = new ArrayList<>();

    public PlaceSpinners(Context context, Spinner country, Spinner state, Spinner city, String... chosen) {
        this.context = context;
        this.spinners = new Spinner[]{country, state, city};
        // Chosen ids apply only when exactly three are given; otherwise every level gets null,
        // which indexOf never finds, so nothing is preselected.
        this.chosen = chosen.length == 3 ? chosen : new String[3];
        for (int level = 0; level < 3; level++) {
            ids.add(new ArrayList<String>());
        }
        load(0, "");
    }

    /** The id of the chosen city, or null while none is chosen. */
    public String getCityId() {
        int position = spinners[2].getSelectedItemPosition();
        // Gives null before the city list has arrived or while the spinner is empty, when the
        // position is -1 or past the end of the id list.
        return position < 0 || position >= ids.get(2).size() ? null : ids.get(2).get(position);
    }

    private void load(final int level, String parentid) {
        JsonCall.send(context, Request.Method.GET, URLS[level] + parentid, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                JSONArray places = response.getJSONArray(LISTS[level]);
                List<String> names = new ArrayList<>();
                ids.get(level).clear();
                for (int k = 0; k < places.length(); k++) {
                    names.add(places.getJSONObject(k).getString("name"));
                    ids.get(level).add(places.getJSONObject(k).getString(IDS[level]));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinners[level].setAdapter(adapter);
                // For example, chosen state "4" in ids ["3","4"] gives position 1. With no match
                // the spinner keeps its first entry, which it also reports to the listener below,
                // so that entry's children are still loaded.
                int position = ids.get(level).indexOf(chosen[level]);
                if (position >= 0) {
                    spinners[level].setSelection(position);
                }
                // The city level sets no listener because there is no further level to load.
                if (level < 2) {
                    spinners[level].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Each new selection refills only the next level; the level after that
                            // reloads when its own spinner then reports a selection.
                            load(level + 1, ids.get(level).get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        });
    }
}
