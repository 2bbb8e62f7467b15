/*
 * Starts password recovery: checks that the typed value is a valid email or a 10-digit phone
 * number and asks the FORGOTOTP endpoint to send a one-time code. verifyEmail and verifyMobile
 * post the value under "email" or "phoneno". When the reply says "succesfully sent", they pass the
 * "otp" from the response to otpDialog. The dialog compares the user's entry with that code and,
 * on a match, opens ForgotSetPassword with the identifier. Resend dismisses the dialog and calls
 * the same request method again. The field userphonenuoremailid, set on the submit click, is
 * shared by all of these steps.
 */
package org.dallevel.Activity.LoginForgot;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotonPassword_Activity extends AppCompatActivity {
        Button btn_submit;
        TextView tv_errormsg;
        EditText phoneoremail;
        String userphonenuoremailid;
        String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        /**
         * One or more digits only; the 10-digit length is checked separately in the click handler.
         */
        String numberPattern = "[0-9]+";
        /**
         * message and otpgenerate hold the latest server reply; edotpnum holds the last code typed
         * in the dialog.
         */
        String message,otpgenerate,edotpnum;
        Snackbar snack;
        String snackmessage;


        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_forgoton_password_);
            phoneoremail=findViewById(R.id.et_emailorphone);
            btn_submit=findViewById(R.id.btn_submit);
            tv_errormsg=findViewById(R.id.errrormesgedisaply);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a field because the dialog's resend and submit handlers reuse this
                    // value after it has been checked here.
                    userphonenuoremailid=phoneoremail.getText().toString().trim();
                    if(userphonenuoremailid.isEmpty())
                    {
                        // With empty input, only this message is shown and no request is sent.
                        tv_errormsg.setText("Please Enter Register Phone Number or Mailid");
                    }
                    else{
                        tv_errormsg.setText("");
                        // Any "@" sends the value down the email path, so "abc@" gets "Invalid
                        // Email ID" rather than a phone-number error.
                        if (userphonenuoremailid.contains("@")){
                            if (!userphonenuoremailid.matches(emailPattern)) {
                                tv_errormsg.setText("Invalid Email ID");
                            }
                            else{
                                tv_errormsg.setText("");
                                verifyEmail(userphonenuoremailid);
                            }
                        }
                        else{
                            // "98765" passes the pattern but fails the length check;
                            // "+919876543210" fails the pattern because of "+"; both show "Invalid
                            // Phone Number".
                            if (userphonenuoremailid.matches(numberPattern)){
                               if(userphonenuoremailid.length()==10){
                                   tv_errormsg.setText("");
                                   verifyMobile(userphonenuoremailid);
                               }
                               else{
                                   tv_errormsg.setText("Invalid Phone Number");
                               }
                            }
                            else{
                                tv_errormsg.setText("Invalid Phone Number");
                            }
                        }
                    }
                }
            });
        }
        //method to sent otp for mail id
        private void verifyEmail(String userphonenuoremailid) {
            // A new non-cancellable progress dialog for each request; only the listeners below
            // close it.
            final ProgressDialog progressDialog = new ProgressDialog(ForgotonPassword_Activity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            params.put("email",userphonenuoremailid);
            Log.e("email","email"+userphonenuoremailid);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, GlobalController.FORGOTOTP,
                    new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response",""+response.optString("msg"));
                    // Dismissing before any parsing means the dialog closes even if the reply
                    // lacks "msg" and the catch block runs.
                    progressDialog.dismiss();
                    try {
                        message = response.getString("msg");
                        // The comparison ignores case but otherwise needs this exact spelling from
                        // the server.
                        if (message.equalsIgnoreCase("succesfully sent"))
                        {
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this,"Please enter otp",Toast.LENGTH_SHORT).show();
                            // The code to check comes from this response and is compared in
                            // otpDialog; if "otp" is missing, getString throws and the catch shows
                            // the parsing toast instead of opening the dialog.
                            otpgenerate = response.getString("otp");
                            otpDialog(otpgenerate);
                        }
                        else if(message.equalsIgnoreCase("not registered")){
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this,"Please enter registered phone number or mailid ",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else{
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this,"Registration failed",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ForgotonPassword_Activity.this, "Parsing error! Please try again after some time!!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after the success branch or the catch block, but not after the two
                    // early returns.
                    Log.e("res",""+response.optString("msg"));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Log.e("check error",""+error);
                    // First matching type wins; the chosen text is then shown by snackbar or
                    // toast, depending on API level.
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

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        snackmsgshow(snackmessage);
                    } else {
                        Toast.makeText(ForgotonPassword_Activity.this, snackmessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            ApiRequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
            // DefaultRetryPolicy(5000, 1, 1.0f) gives a 5000 ms first timeout and one retry, whose
            // timeout grows by 5000 × 1.0 to 10000 ms. It is set on the request object after the
            // request has been added to the queue.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        }

        //method to sent otp for phone number
        private void verifyMobile(String userphonenuoremailid) {
            final ProgressDialog progressDialog = new ProgressDialog(ForgotonPassword_Activity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            // Same request as verifyEmail but keyed "phoneno", and no retry policy is set here, so
            // the request keeps Volley's default.
            params.put("phoneno", userphonenuoremailid);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, GlobalController.FORGOTOTP,
                    new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "" + response.optString("msg"));
                    progressDialog.dismiss();
                    try {
                        message = response.getString("msg");
                        // Same reply handling as verifyEmail, so a phone number also gets its code
                        // through otpDialog.
                        if (message.equalsIgnoreCase("succesfully sent")) {
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this, "Please enter otp", Toast.LENGTH_SHORT).show();
                            otpgenerate = response.getString("otp");
                            otpDialog(otpgenerate);
                        } else if (message.equalsIgnoreCase("not registered")) {
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this, "Please enter registered phone number or mailid ", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(ForgotonPassword_Activity.this, "Registration failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ForgotonPassword_Activity.this, "Parsing error! Please try again after some time!!", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("res", "" + response.optString("msg"));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Log.e("check error", "" + error);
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

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        snackmsgshow(snackmessage);
                    } else {
                        Toast.makeText(ForgotonPassword_Activity.this, snackmessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            // The response is handled later on the listeners above; this method returns as soon as
            // the request is queued.
            ApiRequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
        }

        //method for dialog box
        public void otpDialog(final String otp) {
            // A new dialog is built on each call, each holding the code from the reply that opened
            // it.
            final Dialog dialogmsg = new Dialog(this);
            dialogmsg.setContentView(R.layout.otp_screen);
            dialogmsg.setTitle("Enter your otp number");
            final PinEntryEditText otp_edit = dialogmsg.findViewById(R.id.otpnumed);
            Button btnsubmit = dialogmsg.findViewById(R.id.submitbtn);
            // Resend is a TextView acting as a button through its click listener.
            TextView btnresend = dialogmsg.findViewById(R.id.resendbtn);
            btnresend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("ss","ss"+ userphonenuoremailid);
                    // the old dialog holds the old code; the new code comes in a new one
                    dialogmsg.dismiss();
                    // Uses the same "@" rule as the submit click, so resend reaches the same
                    // endpoint with the same key as the first request.
                    if(userphonenuoremailid.contains("@")){
                        verifyEmail(userphonenuoremailid);
                    }
                    else{
                        verifyMobile(userphonenuoremailid);
                    }

                    
                }
            });
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is not trimmed and must equal the server's code exactly: with otp
                    // "1234", typing "1234" opens the next screen, while "1235" shows the error
                    // toast and leaves the dialog open.
                    edotpnum=otp_edit.getText().toString();
                    if(otp.equals(edotpnum)) {
                        Toast.makeText(ForgotonPassword_Activity.this, "Entered otp is valid", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(ForgotonPassword_Activity.this, ForgotSetPassword.class);
                        // ForgotSetPassword reads this key to show the identifier and to choose
                        // its "email" or "phoneno" key.
                        i.putExtra("userphoneoremail",userphonenuoremailid);
                        startActivity(i);
                        }
                    else{
                            Toast.makeText(ForgotonPassword_Activity.this,"Entered otp is incorrect", Toast.LENGTH_SHORT).show();
                        }
                    }
            });
            dialogmsg.show();
        }

        //method to display error message using snack bar
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        void snackmsgshow(String msg) {
            // As in the other screen, the snackbar starts from the snackmessage field, but the
            // text view is then set to msg, which is what is displayed.
            snack = Snackbar.make(findViewById(android.R.id.content), snackmessage, Snackbar.LENGTH_LONG);
            View view = snack.getView();
            TextView tv = view.findViewById(R.id.snackbar_text);
            // White background with colorPrimary centred text restyles the snackbar's own view and
            // its support-library text view.
            view.setBackgroundColor(getResources().getColor(R.color.white));
            tv.setText(msg);
            tv.setTextColor(ContextCompat.getColor(ForgotonPassword_Activity.this, R.color.colorPrimary));//change text color
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snack.show();
        }
    }
