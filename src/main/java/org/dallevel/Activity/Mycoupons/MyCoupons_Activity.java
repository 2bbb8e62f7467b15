/*
 * Shows two lists of the user's referral coupons, each filled by its own GET request keyed by the
 * regid stored in SharedPrefUtil. Both requests are sent from onCreate and nothing orders their
 * answers, so either list may fill first. Each answer turns its coupons array into model objects
 * and sets a new adapter on its RecyclerView.
 */
package org.dallevel.Activity.Mycoupons;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;

import org.dallevel.Model.AwaitiingCoupon;
import org.dallevel.Model.EncashCoupon;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.SharedPrefUtil;
import org.dallevel.adapter.AwaitingCoupon_Adapter;
import org.dallevel.adapter.EncashedCoupon_Adapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's referral coupons: those still awaited and those encashed.
 */
public class MyCoupons_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        setSupportActionBar(findViewById(R.id.toolbar));
        final RecyclerView awaiting = findViewById(R.id.rv_awaiting);
        final RecyclerView encashed = findViewById(R.id.rv_encashed);
        // A RecyclerView needs a layout manager before it can show an adapter's rows, so both are
        // set here, ahead of the requests.
        awaiting.setLayoutManager(new LinearLayoutManager(this));
        encashed.setLayoutManager(new LinearLayoutManager(this));
        // regid is read once and appended directly to both URLs, so each base URL must end exactly
        // where the id belongs.
        String registrid = new SharedPrefUtil(getApplicationContext()).getString("regid");
        JsonCall.send(this, Request.Method.GET, GlobalController.Encashed_URL + registrid, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                // getJSONArray throws JSONException when "coupons" is missing. An empty array
                // gives an empty list and an empty adapter.
                JSONArray coupons = response.getJSONArray("coupons");
                ArrayList<AwaitiingCoupon> list = new ArrayList<>();
                for (int k = 0; k < coupons.length(); k++) {
                    JSONObject obj = coupons.getJSONObject(k);
                    AwaitiingCoupon coupon = new AwaitiingCoupon();
                    coupon.setCouponamt(obj.getString("couponamt"));
                    coupon.setRefferalcode(obj.getString("refferalcode"));
                    coupon.setAwatingdate(obj.getString("awatingdate"));
                    coupon.setPersonname(obj.getString("personname"));
                    list.add(coupon);
                }
                // The adapter is built only after the whole loop, so every coupon appears at once.
                // The activity is passed in as the context.
                awaiting.setAdapter(new AwaitingCoupon_Adapter(MyCoupons_Activity.this, list));
            }
        });
        JsonCall.send(this, Request.Method.GET, GlobalController.ENCASHEAwaitingCOUPONS + registrid, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                JSONArray coupons = response.getJSONArray("coupons");
                ArrayList<EncashCoupon> list = new ArrayList<>();
                for (int k = 0; k < coupons.length(); k++) {
                    JSONObject obj = coupons.getJSONObject(k);
                    EncashCoupon coupon = new EncashCoupon();
                    // Encashed coupons carry two person names and use their own key spellings,
                    // such as referralcode, unlike refferalcode in the other list.
                    coupon.setEncashed_amount(obj.getString("encashed_amount"));
                    coupon.setEncasheddate(obj.getString("encasheddate"));
                    coupon.setReferralcode(obj.getString("referralcode"));
                    coupon.setPerson_one(obj.getString("person_one"));
                    coupon.setGetPerson_two(obj.getString("person_two"));
                    list.add(coupon);
                }
                encashed.setAdapter(new EncashedCoupon_Adapter(MyCoupons_Activity.this, list));
            }
        });
    }
}
