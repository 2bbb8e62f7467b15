/*
 * A payment screen: a tap on the send layout registers the reusable InstamojoPay receiver once,
 * builds a JSON order, and starts checkout with a listener. The listener splits the library's
 * response string and shows a success or failure toast. onDestroy unregisters the receiver only
 * when the flag says it was registered. A separate method opens a mail composer and closes the
 * screen.
 */
package org.dallevel.dummy;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import instamojo.library.InstamojoPay;
import instamojo.library.InstapayListener;

import org.dallevel.R;
import org.json.JSONException;
import org.json.JSONObject;

public class Dummy2Activity extends AppCompatActivity {

    LinearLayout mll_send;
    InstamojoPay instamojoPay;
    InstapayListener listener;
    boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy2);

        mll_send = findViewById(R.id.ll_send);

        instamojoPay = new InstamojoPay();

        mll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed buyer details start the payment, with amount "11". The last argument is
                // only logged after a successful payment.
                callInstamojoPay("buyer@mail.example",
                        "5550100100",
                        "11",
                        "testingproducation",
                        "testbuyer",
                        "ss");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so the flag guards against
        // that.
        if (receiverRegistered) {
            unregisterReceiver(instamojoPay);
        }
    }

    /**
     * Opens a mail composer with a fixed file attached and text "d", then finishes this screen. If
     * no app handles the intent, the exception is printed and the screen stays open.
     */
    public void sendemail() {
        try {
            String filelocation = "/mnt/sdcard/contacts_sid.vcf";
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filelocation));
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "d");
            // setData after setType clears the type, so the mailto scheme alone picks the mail
            // app.
            emailIntent.setData(Uri.parse("mailto:"));

            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(emailIntent);
            finish();
        } catch (Exception e) {
            System.out.println("is exception raises during sending mail" + e);
        }
    }

    private void callInstamojoPay(String email, String phone, String amount, String purpose, String buyername, String srid) {
        // The receiver is matched to the library's broadcasts by this action string.
        IntentFilter filter = new IntentFilter("ai.devsupport.instamojo");
        // The same instamojoPay object is registered for this action once, and later passed to
        // start(). It is unregistered when the screen is destroyed.
        if (!receiverRegistered) {
            registerReceiver(instamojoPay, filter);
            receiverRegistered = true;
        }
        // If a put fails, the error is printed and checkout still starts with whatever keys were
        // already set. srid is not sent.
        JSONObject pay = new JSONObject();
        try {
            pay.put("email", email);
            pay.put("phone", phone);
            pay.put("purpose", purpose);
            pay.put("amount", amount);
            pay.put("name", buyername);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            listener = new InstapayListener() {

                @Override
                public void onSuccess(String response) {
                    Log.e("resultofpayment", "" + response);

                    // response is a ':'-separated list of key=value pairs
                    String[] namepass = response.split(":");
                    // Parts 0, 1, 3 and 4 are read, and part 2 is skipped. For
                    // "s=success:o=7:x=1:p=9:t=3", statval is "success". Fewer than five parts, or
                    // a part without '=', throws inside this callback.
                    String status = namepass[0];
                    String orderid = namepass[1];
                    String paymentid = namepass[3];
                    String token = namepass[4];

                    String statusval[] = status.split("=");
                    String ordvalerid[] = orderid.split("=");
                    String paymentval[] = paymentid.split("=");
                    String tokenval[] = token.split("=");

                    String statval = statusval[1];
                    String orderidval = ordvalerid[1];
                    String paymentidval = paymentval[1];
                    String tokenidsval = tokenval[1];

                    // The check ignores case, so "SUCCESS" also counts as a success.
                    if (statval.equalsIgnoreCase("success")) {
                        Toast.makeText(getApplicationContext(), "Payment Success", Toast.LENGTH_LONG).show();
                        Log.e("double", "srid" + srid);
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    Log.e("failerdpayment", "" + reason);
                    Log.e("code", "" + code);
                    Toast.makeText(getApplicationContext(), "Failed: " + reason, Toast.LENGTH_LONG).show();
                }
            };

            // Errors from start are printed only, and the receiver stays registered until
            // onDestroy.
            instamojoPay.start(this, pay, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
