/*
 * Confirms a saved delivery address and submits a gold delivery request for it. onCreate fills the
 * address views from intent extras, reads the grams to deliver from the intent and the stored
 * registration id, then calls gramstodelivery, whose GET response enables the continue button only
 * when the server reports at least 12 grams. Clicking the button calls makedelivery, which POSTs
 * the grams and registration id and opens DeliverStatus on a pending status. Both requests share
 * the snackmessage field and report failures through snackmsgshow, or through a Toast below API
 * 17.
 */
package org.dallevel.Activity.addresslist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.dallevel.Activity.Other.DeliverStatus;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmDeliverAddress extends AppCompatActivity {

    TextView nametv,phonetv,countrytv,csptv,deliverytv;
    String registrid,addressid,pid,uid,unname,unhousenum,uncountry,uncity;
    ArrayList<String> cart;
    ArrayList<String> prod;
    Snackbar snack;
    /**
     * Last error text set by either error listener and shown by snackmsgshow; an error of a type
     * not listed there leaves the previous value in place.
     */
    String snackmessage;
    /**
     * Holds the server-reported total from gramstodelivery; it decides the button state but is not
     * the value makedelivery posts.
     */
    double gramstodelivery=0;
    Button btncontinuetopay;
    /**
     * Grams chosen for delivery, read from the mgoldtodelivery extra (0 if absent) and sent
     * unchanged as the grams value on click.
     */
    Integer mgoldtodelivery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_deliver_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        nametv = findViewById(R.id.name);
        phonetv = findViewById(R.id.mobile);
        countrytv = findViewById(R.id.country);
        csptv = findViewById(R.id.city);
        deliverytv = findViewById(R.id.textdisplay);
        SharedPrefUtil prefUtil = new SharedPrefUtil(getApplicationContext());
        // Registration id kept under the regid key; used as the path suffix of the GET and as
        // userregistration.regid in the POST body.
        registrid = prefUtil.getString("regid");
        Intent i = getIntent();
        String defaddid = i.getStringExtra("defaddid");
        String defname = i.getStringExtra("defname");
        String defphonenu= i.getStringExtra("defphonenu");
        String defhousenum = i.getStringExtra("defhousenum");
        String defarea = i.getStringExtra("defarea");
        String deflandline = i.getStringExtra("deflandline");
        String defcity = i.getStringExtra("defcity");
        String defstate = i.getStringExtra("defstate");
        String defpincode = i.getStringExtra("defpincode");

        // Only the address id is kept in a field; the other extras are shown and then dropped.
        addressid=defaddid;

            nametv.setText(defname);
            phonetv.setText(defphonenu);
            // getStringExtra yields null for a missing extra, so an absent part appears as the
            // text "null"; e.g. house 12, area Park, landline 555 shows "12 Park 555".
            countrytv.setText(defhousenum+" "+defarea+" "+deflandline);
            // Formats as "city,state pincode", with no space after the comma.
            csptv.setText(defcity+","+defstate+" "+defpincode);

        mgoldtodelivery=i.getIntExtra("mgoldtodelivery",0);
        Log.e("mgoldtodelivery","mgoldtodelivery"+mgoldtodelivery);

            btncontinuetopay=findViewById(R.id.continuetopay);
            // Starts the balance check; until its response arrives the button keeps whatever
            // enabled state the layout gives it.
            gramstodelivery(registrid);
            btncontinuetopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(ConfirmDeliverAddress.this,"mdeeee",Toast.LENGTH_SHORT).show();
                    Log.e("mgoldtodelivery","topast"+mgoldtodelivery);
                    makedelivery(mgoldtodelivery);
                }
            });
        }

    /**
     * Fetches the user's deliverable total from GlobalController.Goldtodelivery with the id
     * appended and sets the button state from it; the request runs through the shared
     * ApiRequestSingleton queue.
     */
    private void gramstodelivery(String id) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, GlobalController.Goldtodelivery+id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("response", response.toString());
                try {
                    // An empty output object counts as 0 grams, which disables the button; a
                    // missing output key throws JSONException, which is only printed and leaves
                    // the button unchanged.
                    if (response.getJSONObject("output").length() != 0) {
                        JSONObject obj = response.getJSONObject("output");

                        gramstodelivery = obj.getInt("total");
                    } else {
                        gramstodelivery = 0;
                    }
                    Log.e("gramingold", gramstodelivery + "");

                    // 12 is the minimum: a total of 15 enables the button in black and gold, while
                    // a total of 11 disables it, greys it and shows the below-12 message.
                    if (gramstodelivery >= 12) {
                        btncontinuetopay.setEnabled(true);
                        btncontinuetopay.setBackgroundColor(getResources().getColor(R.color.blackcolor));
                        btncontinuetopay.setTextColor(getResources().getColor(R.color.goldencolor));
                    } else {
                        btncontinuetopay.setEnabled(false);
                        btncontinuetopay.setBackgroundColor(getResources().getColor(R.color.backgrounddull));
                        btncontinuetopay.setTextColor(getResources().getColor(R.color.white));
                        snackmsgshow("Below 12 grams Cannot be Delivered");
                    }
                } catch(JSONException e1){
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("check error", "" + error);
                // Maps the Volley error type to a user message; network, auth-failure and
                // no-connection errors share the same connection text.
                if (error instanceof NetworkError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    snackmessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    snackmessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    snackmessage = "Connection TimeOut! Please check your internet connection.";
                }
                // snackmsgshow needs API 17 because it sets text alignment, so older devices get a
                // Toast instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    snackmsgshow(snackmessage);
                }
                else
                    Toast.makeText(ConfirmDeliverAddress.this,snackmessage,Toast.LENGTH_SHORT).show();

            }
        }) {
        };
        ApiRequestSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Sends a delivery order; the parameter shadows the field of the same name, so the value
     * posted is the one passed from the click, e.g. mgoldtodelivery 12 gives grams 12 and
     * userregistration.regid set to the stored id.
     */
    private void makedelivery(double gramstodelivery) {
        JSONObject object = new JSONObject();
        try {
            object.put("grams", gramstodelivery);

            JSONObject obj = new JSONObject();
            obj.put("regid",registrid);
            object.put("userregistration", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }       Log.e("sendingdata", "" + object.toString());
        // The URL is GlobalController.DeliverGold followed by the address id, a slash, and the
        // address id again.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,GlobalController.DeliverGold+ addressid+"/"+addressid, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("response", response.toString());
                try {
                    JSONObject obj = response.getJSONObject("msg");
                    String statusdelivery = obj.getString("status");
                    // Only a pending status, compared case-insensitively, counts as success, and
                    // DeliverStatus receives the deliveryaddress and status from the msg object;
                    // any other status, e.g. "failed", only toasts "Delivery failed" and stays on
                    // this screen.
                    if (statusdelivery.equalsIgnoreCase("pending")) {
                        String deliveryaddress = obj.getString("deliveryaddress");
                        Intent i = new Intent(ConfirmDeliverAddress.this, DeliverStatus.class);
                        i.putExtra("deliveryaddress", deliveryaddress);
                        i.putExtra("status", statusdelivery);
                        startActivity(i);
                    } else {
                        Toast.makeText(ConfirmDeliverAddress.this, "Delivery " + statusdelivery, Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e1) {
                e1.printStackTrace();
                // A missing msg, status or deliveryaddress field ends here with a parsing toast
                // and no navigation.
                Toast.makeText(ConfirmDeliverAddress.this, "Parsing error! Please try again after some time!!", Toast.LENGTH_SHORT).show();
            }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("check error", "" + error);
                // Same error-to-message mapping as the balance request.
                if (error instanceof NetworkError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    snackmessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    snackmessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    snackmessage = "Connection TimeOut! Please check your internet connection.";
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    snackmsgshow(snackmessage);
                }
                else
                    Toast.makeText(ConfirmDeliverAddress.this,snackmessage,Toast.LENGTH_SHORT).show();

            }
        }) {
        };
        ApiRequestSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Shows msg in a long Snackbar on the content view with a white background and centred
     * primary-colour text; the Snackbar is built with snackmessage, but its text view is then
     * overwritten with msg, so msg is what appears.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void snackmsgshow(String msg){
        snack = Snackbar.make(findViewById(android.R.id.content), snackmessage, Snackbar.LENGTH_LONG);
        View sbview = snack.getView();
        TextView textView = sbview.findViewById(R.id.snackbar_text);
        sbview.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setText(msg);
        textView.setTextColor(ContextCompat.getColor(ConfirmDeliverAddress.this, R.color.colorPrimary));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    }
