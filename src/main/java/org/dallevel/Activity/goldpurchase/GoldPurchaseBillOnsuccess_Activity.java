/*
 * Shows the receipt for a finished gold purchase and offers three follow-ups: delivery, selling
 * and support. onCreate fills the receipt views from intent extras and reads the registration id
 * from shared preferences. The delivery button calls gramstodelivery, which sends a GET request
 * through the shared Volley queue. The response's "output.total" decides the next step: an alert
 * if the balance is below 12, or GoldDelivery_Activity with the parsed amounts. Request failures
 * are turned into a message, shown as a styled snackbar on API 17 and up or as a toast otherwise.
 */
package org.dallevel.Activity.goldpurchase;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.dallevel.Activity.Other.Home_Activity;
import org.dallevel.Activity.golddelivery.GoldDelivery_Activity;
import org.dallevel.Activity.goldsell.Sellme;
import org.dallevel.CBDSupport;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldPurchaseBillOnsuccess_Activity extends AppCompatActivity {
    /**
     * The order, invoice, amount, quantity, date, scheme and srid strings are copied from intent
     * extras in onCreate. registrid comes from shared preferences, and snackmessage is written by
     * the error listener before snackmsgshow runs.
     */
    String orderid, invoiceid, amoutdebited, goldinquantity, snackmessage, invoicedate, schemeamt, registrid, srid;
    TextView morderid, mtv_invoiceid, mtv_amount_debit, mtv_detail, callcbdsupprt, morderdate, mgramsingold, msellgold, mdeliverygold;
    /**
     * Filled only in the delivery response's success branch, then forwarded as extras to
     * GoldDelivery_Activity.
     */
    Integer deliveregram;
    double decimalgold, decimalamount;
    Snackbar snack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_purchase_bill_);
        // Read once at creation, so every delivery request made from this screen uses the id
        // stored under "regid" at that time.
        registrid = new SharedPrefUtil(getApplicationContext()).getString("regid");
        Toolbar mtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mtoolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mtoolbar.setNavigationIcon(R.drawable.backarrow);
        // The toolbar arrow starts Home_Activity without finishing this activity, unlike
        // onBackPressed below.
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GoldPurchaseBillOnsuccess_Activity.this, Home_Activity.class));
            }
        });
        Intent i = getIntent();
        // Each key must match the sender's key exactly, including the space in "trasaction date".
        orderid = i.getStringExtra("Paymentid");
        invoiceid = i.getStringExtra("invoice_no");
        amoutdebited = i.getStringExtra("amount_debited");
        schemeamt = i.getStringExtra("scheme_amt");
        goldinquantity = i.getStringExtra("goldQuantity");
        invoicedate = i.getStringExtra("trasaction date");
        srid = i.getStringExtra("srid");
        morderid = findViewById(R.id.tv_order);
        mtv_invoiceid = findViewById(R.id.tv_invoiceid);
        mtv_amount_debit = findViewById(R.id.tv_amount_debit);
        callcbdsupprt = findViewById(R.id.cbdsupporttv);
        morderdate = findViewById(R.id.transdateTV);
        mgramsingold = findViewById(R.id.gmsingoldTV);
        mdeliverygold = findViewById(R.id.wanttodelivery);
        msellgold = findViewById(R.id.wanttosell);
        morderid.setText(orderid);
        mtv_invoiceid.setText(invoiceid);
        mtv_amount_debit.setText(amoutdebited);
        morderdate.setText(invoicedate);
        mgramsingold.setText(goldinquantity + " gms");

        // Delivery does not open the delivery screen directly; gramstodelivery first asks the
        // server whether the balance allows it.
        mdeliverygold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gramstodelivery(registrid);
            }
        });
        msellgold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The srid received with this receipt is passed on unchanged to the sell screen.
                Intent i = new Intent(GoldPurchaseBillOnsuccess_Activity.this, Sellme.class);
                i.putExtra("srid", srid);
                startActivity(i);
            }
        });
        callcbdsupprt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GoldPurchaseBillOnsuccess_Activity.this, CBDSupport.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes to Home_Activity and finishes this receipt, so it is not returned to from the back
        // stack.
        Intent i = new Intent(this, Home_Activity.class);
        startActivity(i);
        finish();
    }

    private void gramstodelivery(String registrid) {
        // The dialog cannot be cancelled, and both Volley listeners dismiss it, so it stays up
        // until the request succeeds or fails.
        final ProgressDialog progressDialog = new ProgressDialog(GoldPurchaseBillOnsuccess_Activity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //for while showing progress spinning
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The URL is the endpoint constant with the registration id appended as is; a GET has no
        // body, so the body is null. Volley delivers both listener callbacks on the main thread,
        // so they can touch views and start activities.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, GlobalController.Goldtodelivery + registrid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e("response", jsonObject.toString());
                progressDialog.dismiss();
                try {
                    // Expects a body shaped like {"output": {"total": ...}}; a missing key throws
                    // a JSONException, which is caught below with a toast.
                    JSONObject output = jsonObject.getJSONObject("output");
                    double delivergold = output.getDouble("total");
                    // The cut-off is 12 grams: a total of 11.5 shows the alert and no navigation
                    // happens, while 12.0 or more goes to the delivery screen.
                    if (delivergold < 12) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GoldPurchaseBillOnsuccess_Activity.this, R.style.AppCompatAlertDialogStyle);
                        // The title embeds the balance, so a total of 11.5 reads "...is 11.5 grms
                        // below 12 grms.".
                        builder.setTitle("Your purchased Gold Balance is " + delivergold + " grms below 12 grms.");
                        builder.setCancelable(false);
                        builder.setMessage("So your unable to delivery to your door step.Please Visit our head office");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        Log.e("less", "s");
                        Log.e("greater", "gr" + delivergold);
                    } else {
                        // These keys are read only when the total is at least 12, and two of them
                        // contain spaces. getInt truncates a numeric value, so 12.7 under
                        // "delivere gram" becomes 12.
                        decimalamount = output.getDouble("diffamount");
                        deliveregram = output.getInt("delivere gram");
                        decimalgold = output.getDouble("difference gram");
                        Intent i = new Intent(GoldPurchaseBillOnsuccess_Activity.this, GoldDelivery_Activity.class);
                        // The total, the whole grams to deliver and the leftover grams and amount
                        // go to GoldDelivery_Activity under these extra keys.
                        i.putExtra("goldbalance", delivergold);
                        i.putExtra("goldtodelivery", deliveregram);
                        i.putExtra("decimalgold", decimalgold);
                        i.putExtra("decimalamount", decimalamount);
                        startActivity(i);
                        Log.e("greater", "gr" + delivergold);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // The progress dialog is already dismissed before parsing starts, so a parse
                    // failure leaves only this toast.
                    Toast.makeText(GoldPurchaseBillOnsuccess_Activity.this, "Parsing error! Please try again after some time!!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Log.e("check error", "" + volleyError);
                // In Volley, NoConnectionError is a subclass of NetworkError, so it is matched by
                // this first branch; both branches set the same text.
                if (volleyError instanceof NetworkError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (volleyError instanceof ServerError) {
                    snackmessage = "The server could not be found. Please try again after some time!!";
                } else if (volleyError instanceof AuthFailureError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (volleyError instanceof ParseError) {
                    snackmessage = "Parsing error! Please try again after some time!!";
                } else if (volleyError instanceof NoConnectionError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (volleyError instanceof TimeoutError) {
                    snackmessage = "Connection TimeOut! Please check your internet connection.";
                }
                // snackmsgshow calls setTextAlignment, which needs API 17, so older devices get a
                // plain toast with the same message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    snackmsgshow(snackmessage);
                } else {
                    Toast.makeText(GoldPurchaseBillOnsuccess_Activity.this, snackmessage, Toast.LENGTH_SHORT).show();
                }
            }
        }) {
        };
        // Enqueueing on the shared queue returns at once; the result arrives later in one of the
        // two listeners above.
        ApiRequestSingleton.getInstance(GoldPurchaseBillOnsuccess_Activity.this).addToRequestQueue(jsonObjectRequest);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void snackmsgshow(String msg) {
        // The snackbar is anchored to the activity's content root. It gets a white background and
        // centred text in the primary colour, and its text is then replaced with msg.
        snack = Snackbar.make(findViewById(android.R.id.content), snackmessage, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        TextView tv =
                view.findViewById(android.support.design.R.id.snackbar_text);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        tv.setText(msg);
        tv.setTextColor(ContextCompat.getColor(GoldPurchaseBillOnsuccess_Activity.this, R.color.colorPrimary));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }
}
