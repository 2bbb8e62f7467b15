/*
 * Lets the user choose a new password for the phone number or email that arrives in the
 * "userphoneoremail" intent extra. The extra is shown in a text view and read back from it on
 * submit. A click stores the trimmed inputs in fields, validate() marks any empty or mismatched
 * field, and only when all checks pass does VerifiedPassword() send a PUT with the identifier and
 * the new password. Success opens Login_Activity. Volley failures are mapped to a message shown in
 * a styled snackbar, or in a toast below API 17.
 */
package org.dallevel.Activity.LoginForgot;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotSetPassword extends AppCompatActivity {
        EditText password, confpassword;
        Button btn_changepass;
        /**
         * newpassword, newconfpassword and userphone are filled only by the click handler, and
         * validate() and VerifiedPassword() read them, so those two methods must run after a click
         * has set them.
         */
        String newpassword, newconfpassword, userphoneoremail, userphone;
        TextView phone, text_error;
        Snackbar snack;
        String snackmessage, message;
        TextInputLayout error_newpwd, erroe_confpwd;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_forgot_set_password);
            password = findViewById(R.id.et_new);
            confpassword = findViewById(R.id.et_confpass);
            btn_changepass = findViewById(R.id.btn_changepass);
            phone = findViewById(R.id.et_phone);
            error_newpwd = findViewById(R.id.til_newpwd);
            erroe_confpwd = findViewById(R.id.til_confpwd);
            text_error = findViewById(R.id.tv_error);
            // The key must match the one the previous screen puts; if the extra is absent, the
            // view shows empty text and userphone becomes "".
            userphoneoremail = getIntent().getStringExtra("userphoneoremail");
            phone.setText(userphoneoremail);
            //Event for set the new password
            btn_changepass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming means "  abc " and "abc" are treated alike, and input made only of
                    // spaces counts as empty in validate().
                    newpassword = password.getText().toString().trim();
                    newconfpassword = confpassword.getText().toString().trim();
                    userphone = phone.getText().toString().trim();
                    //using branch for validation the password
                    if (validate()) {
                        VerifiedPassword();

                    } else {
                        Toast.makeText(ForgotSetPassword.this, "not validate", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        //validation method
        private boolean validate() {
            // Each check runs even after an earlier one fails, so every bad field shows its error
            // at once instead of only the first.
            boolean valid = true;
            if (newpassword.isEmpty()) {
                error_newpwd.setError("Please Enter the password");
                valid = false;
            } else {
                error_newpwd.setError(null);
            }
            if (newconfpassword.isEmpty()) {
                erroe_confpwd.setError("Please Enter the password");
                valid = false;
            } else {
                erroe_confpwd.setError(null);
            }

            // Exact, case-sensitive comparison of the trimmed values; two empty fields count as
            // equal here, but the empty checks above have already set valid to false.
            if (!newpassword.equals((newconfpassword))) {
                text_error.setText("New password and conf password should be same");
                valid = false;
            } else {
                // Clears a mismatch message left from an earlier attempt.
                text_error.setText(null);
            }
            return valid;

        }
        private void VerifiedPassword() {
            final ProgressDialog progressDialog = new ProgressDialog(ForgotSetPassword.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The second style call replaces the first, so a spinner is shown.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled by the user; only the response and error listeners
            // dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            if(userphone.contains("@")) {
                params.put("email", userphone);
                params.put("password", newpassword);
                Log.e("valuessending", "" + userphone);
            }
            else{
                params.put("phoneno", userphone);
                params.put("password", newpassword);
                Log.e("valuessending", "" + userphone);
            }
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, GlobalController.FORGOTNEWPASSWORD,
                    new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response",""+response);
                    progressDialog.dismiss();
                    try {
                        // getString throws JSONException if "msg" is absent; the catch below only
                        // prints the trace, so the user sees no message.
                        String messag = response.getString("msg");
                        // Only this exact, case-sensitive text counts as success; any other msg
                        // value falls to the failure toast.
                        if(messag.equals("Updated successfully"))
                        {
                            Toast.makeText(ForgotSetPassword.this,"Updated Successfully",Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(ForgotSetPassword.this, Login_Activity.class);
                            // This activity is not finished, so it stays on the back stack under
                            // the login screen.
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(ForgotSetPassword.this,"Password not updated",Toast.LENGTH_SHORT).show();
                            // Returning here skips the trailing "res" log.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("res",""+response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Log.e("check error",""+error);
                    // The chain stops at the first matching type, so each error gets exactly one
                    // of these messages.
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

                    // snackmsgshow is marked as needing API 17 (it calls setTextAlignment), so
                    // older devices get a toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        snackmsgshow(snackmessage);
                    } else {
                        Toast.makeText(ForgotSetPassword.this,snackmessage , Toast.LENGTH_SHORT).show();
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
            // Queuing returns at once; the result arrives later through the listeners above, which
            // also dismiss the progress dialog.
            ApiRequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        void snackmsgshow(String msg) {
            // The snackbar is built with the snackmessage field, but its text view is overwritten
            // with msg below, so msg is the text that shows.
            snack = Snackbar.make(findViewById(android.R.id.content), snackmessage, Snackbar.LENGTH_LONG);
            View view = snack.getView();
            // snackbar_text is the support design library's own text view inside the snackbar
            // layout; restyling it gives white background with colorPrimary centred text.
            TextView tv = view.findViewById(R.id.snackbar_text);
            view.setBackgroundColor(getResources().getColor(R.color.white));
            tv.setText(msg);
            tv.setTextColor(ContextCompat.getColor(ForgotSetPassword.this, R.color.colorPrimary));//change text color
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snack.show();
        }
    }
