/*
 * Collects an address on one form for both adding and editing. In edit mode the six text fields
 * start from the extras. On save every field must be non-empty. The fields, the chosen city id and
 * the stored regid then go into one JSON object. A new address is sent by POST, and an edit is
 * sent by PUT with the address id.
 */
package org.dallevel.Activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;

import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.PlaceSpinners;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form of an address: with data1 "New" it saves a new one, with "Edit" it updates the one
 * whose fields come in the extras.
 */
public class AddNewAddress_Activity extends AppCompatActivity {
    /**
     * The three arrays run in parallel: index k pairs the JSON key KEYS[k], the extra EXTRAS[k]
     * and the view FIELDS[k]. For example, index 3 reads userareai into et_area and sends it as
     * "Area". All three must keep the same length and order.
     */
    static final String[] KEYS = {"name", "phoneno", "housenum", "Area", "landmark", "pincode"};
    static final String[] EXTRAS = {"usernamei", "userphonei", "userhousei", "userareai", "userlandi", "userpincodei"};
    static final int[] FIELDS = {R.id.et_name, R.id.et_phone, R.id.et_housenum, R.id.et_area, R.id.et_landmark, R.id.et_pincode};
    PlaceSpinners places;
    /**
     * Set once in onCreate, then read both when filling the form and when save picks the method
     * and URL.
     */
    boolean edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        final Intent i = getIntent();
        edit = "Edit".equals(i.getStringExtra("data1"));
        if (edit) {
            for (int k = 0; k < FIELDS.length; k++) {
                ((EditText) findViewById(FIELDS[k])).setText(i.getStringExtra(EXTRAS[k]));
            }
        }
        // The country, state and city id extras are passed in both modes, so when adding they may
        // be null.
        places = new PlaceSpinners(this, findViewById(R.id.spn_country), findViewById(R.id.spn_state),
                findViewById(R.id.spn_city), i.getStringExtra("userctry_id"), i.getStringExtra("userstate_id"),
                i.getStringExtra("usercity_id"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject address = new JSONObject();
                try {
                    for (int k = 0; k < FIELDS.length; k++) {
                        EditText field = findViewById(FIELDS[k]);
                        // Fields are checked in array order. The first empty one gets the error
                        // and stops the save, so later empty fields show no error until it is
                        // filled.
                        if (field.getText().toString().trim().isEmpty()) {
                            field.setError("Please fill this in");
                            return;
                        }
                        address.put(KEYS[k], field.getText().toString().trim());
                    }
                    address.put("city", new JSONObject().put("cityid", places.getCityId()));
                    address.put("userregistration", new JSONObject().put("regid", new SharedPrefUtil(getApplicationContext()).getString("regid")));
                    if (edit) {
                        address.put("addressid", i.getStringExtra("useridi"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                save(address);
            }
        });
    }

    private void save(JSONObject address) {
        JsonCall.send(this, edit ? Request.Method.PUT : Request.Method.POST, edit ? GlobalController.EditAddress : GlobalController.SaveNewADDRES,
                address, new JsonCall.Answer() {
                    @Override
                    public void onAnswer(JSONObject response) throws JSONException {
                        Toast.makeText(AddNewAddress_Activity.this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                        // back to the list, which loads the addresses again
                        finish();
                    }
                });
    }
}
