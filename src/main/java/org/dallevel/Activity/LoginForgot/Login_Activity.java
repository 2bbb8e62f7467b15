/*
 * Signs the user in. With a saved session it skips straight to the home screen. Otherwise the form
 * sends the identifier and password to the login endpoint, and on the exact success message it
 * stores the returned user details, opens the session and moves home. The register link carries
 * the typed phone number and password into the registration screen, and the forgot link opens
 * password recovery.
 */
package org.dallevel.Activity.LoginForgot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import org.dallevel.Activity.Other.Home_Activity;
import org.dallevel.Activity.registeruser.RegisterTwo_Activity;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.SessionManager;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {
    EditText mphoneoremail, mpassword;
    TextView mtv_error;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is created before any view exists, because the logged-in check may end the
        // activity without ever setting a layout.
        session = new SessionManager(getApplicationContext());
        // With a session already open the user goes straight home
        if (session.isLoggedIn()) {
            startActivity(new Intent(this, Home_Activity.class));
            finish();
            // This return matters: without it, setContentView and the listeners would still run on
            // an activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        mphoneoremail = findViewById(R.id.et_phoneoremail);
        mpassword = findViewById(R.id.et_password);
        mtv_error = findViewById(R.id.tv_error);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(mphoneoremail.getText().toString().trim(), mpassword.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login_Activity.this, ForgotonPassword_Activity.class));
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the registration screen signs up with the phone number and password typed here
                Intent i = new Intent(Login_Activity.this, RegisterTwo_Activity.class);
                i.putExtra("phoneno", mphoneoremail.getText().toString().trim());
                i.putExtra("password", mpassword.getText().toString().trim());
                startActivity(i);
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, so an empty identifier reports only
     * that, never the password message. Clearing mtv_error once both pass removes any earlier
     * error.
     */
    private void login(String userphoneoremail, String password) {
        if (userphoneoremail.isEmpty()) {
            mtv_error.setText("Please Enter Phone Number or Mailid");
            return;
        }
        if (password.isEmpty()) {
            mtv_error.setText("Please Enter the password");
            return;
        }
        mtv_error.setText("");
        JSONObject params = new JSONObject();
        try {
            params.put(userphoneoremail.contains("@") ? "email" : "phoneno", userphoneoremail);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonCall.send(this, Request.Method.POST, GlobalController.LOGIN, params, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                String message = response.getString("msg");
                // Only this exact string counts as success. Any other msg, including differently
                // cased text, is shown to the user and nothing is saved.
                if (!message.equals("login successfully")) {
                    mtv_error.setText(message);
                    return;
                }
                JSONObject details = response.getJSONObject("details");
                // User details are stored before the session flag is set and before Home_Activity
                // starts. Screens that read regid from SharedPrefUtil, such as MyCoupons_Activity,
                // therefore find it as soon as the session counts as open.
                new SharedPrefUtil(getApplicationContext()).save_user_details(details.getInt("regid"), details.getString("name"),
                        details.getString("phoneno"), details.getString("email"), details.getString("password"));
                session.createLoginSession();
                startActivity(new Intent(Login_Activity.this, Home_Activity.class));
                // finish keeps the back button on the home screen from returning to the login
                // form.
                finish();
            }
        });
    }
}
