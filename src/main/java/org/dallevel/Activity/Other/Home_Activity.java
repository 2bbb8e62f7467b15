/*
 * The main screen after login. Users without a session are sent back to login. Otherwise each menu
 * button is wired to its screen, and the scheme list is loaded into a flipper. Every button opens
 * its screen with the same "data" extra. The schemes arrive in one GET request and become
 * name-and-image entries for ViewflipperAdapter.
 */
package org.dallevel.Activity.Other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterViewFlipper;

import com.android.volley.Request;

import org.dallevel.Activity.LoginForgot.Login_Activity;
import org.dallevel.Activity.MyTrasacations.MyTrasacation_Activity;
import org.dallevel.Activity.Mycoupons.MyCoupons_Activity;
import org.dallevel.Activity.addresslist.AddressList_Activity;
import org.dallevel.Model.SchemeMaster;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.SessionManager;
import org.dallevel.adapter.ViewflipperAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Home_Activity extends AppCompatActivity {
    /**
     * This is assigned in onCreate before the request is sent, so the answer can set its adapter.
     */
    AdapterViewFlipper mflipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirect to login when there is no session
        if (!new SessionManager(getApplicationContext()).isLoggedIn()) {
            startActivity(new Intent(this, Login_Activity.class));
            finish();
            // This return stops the layout and the request from being set up for an activity that
            // is already finishing.
            return;
        }
        setContentView(R.layout.activity_home);
        mflipper = findViewById(R.id.flipper);
        opens(R.id.btn_profile, Myprofile_p.class);
        opens(R.id.btn_addresses, AddressList_Activity.class);
        opens(R.id.btn_transactions, MyTrasacation_Activity.class);
        opens(R.id.btn_coupons, MyCoupons_Activity.class);
        opens(R.id.btn_incentives, IncentiveList_Activity.class);
        opens(R.id.btn_notifications, MyNotifications_Activity.class);
        JsonCall.send(this, Request.Method.GET, GlobalController.SCHEMEMASTER, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                JSONArray schemes = response.getJSONArray("schemes");
                ArrayList<SchemeMaster> schemmaster = new ArrayList<>();
                for (int k = 0; k < schemes.length(); k++) {
                    JSONObject obj = schemes.getJSONObject(k);
                    // Each scheme needs both schemename and image. A missing key throws inside the
                    // loop, so setAdapter is never reached and the flipper stays empty.
                    schemmaster.add(new SchemeMaster(obj.getString("schemename"), obj.getString("image")));
                }
                mflipper.setAdapter(new ViewflipperAdapter(Home_Activity.this, schemmaster));
            }
        });
    }

    /**
     * Binds one button to one screen. screen is final so the anonymous listener can use it, and
     * the button id must exist in activity_home or findViewById returns null.
     */
    private void opens(int buttonid, final Class<?> screen) {
        findViewById(buttonid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Home_Activity.this, screen);
                // the profile screen reads where it was opened from
                i.putExtra("data", "baseactivity");
                startActivity(i);
            }
        });
    }
}
