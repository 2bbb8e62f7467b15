/*
 * The second registration step. It checks an email address and a 12-digit Aadhaar number. It then
 * sends them to the signup endpoint together with the phone number and password from the intent
 * and the chosen city id. Any reply is shown as a toast, and only the exact success message
 * returns to the login screen.
 */
package org.dallevel.Activity.registeruser;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;

import org.dallevel.Activity.LoginForgot.Login_Activity;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.PlaceSpinners;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

public class RegisterTwo_Activity extends AppCompatActivity {
    EditText memail, met_aadhaa;
    TextInputLayout tip_email, mtip_aadhaa;
    Spinner mspn_country, mspn_state, mspn_city;
    Button mbtn_gotonext;
    PlaceSpinners places;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        places = new PlaceSpinners(this, mspn_country, mspn_state, mspn_city);
    }

    public void onGoToNextButton(View view) {
        String email = memail.getText().toString().trim();
        String aadhaar = met_aadhaa.getText().toString().trim();
        // Both checks always run, so both errors can show at once. A field that passes has its
        // error cleared with null.
        boolean valid = true;
        if (!email.matches(emailPattern)) {
            tip_email.setError("Invalid Email ID");
            valid = false;
        } else {
            tip_email.setError(null);
        }
        if (!aadhaar.matches("[0-9]{12}")) {
            mtip_aadhaa.setError("Aadhaar number has 12 digits");
            valid = false;
        } else {
            mtip_aadhaa.setError(null);
        }
        if (!valid) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // phoneno and password come from the intent extras, which Login_Activity fills from
            // its form. If an extra is absent, put with a null value leaves that key out of the
            // request.
            params.put("phoneno", getIntent().getStringExtra("phoneno"));
            params.put("password", getIntent().getStringExtra("password"));
            params.put("email", email);
            params.put("adharno", aadhaar);
            params.put("city", new JSONObject().put("cityid", places.getCityId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonCall.send(this, Request.Method.POST, GlobalController.SIGNUP, params, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                String message = response.getString("msg");
                Toast.makeText(RegisterTwo_Activity.this, message, Toast.LENGTH_SHORT).show();
                if (message.equals("registered successfully")) {
                    startActivity(new Intent(RegisterTwo_Activity.this, Login_Activity.class));
                    finish();
                }
            }
        });
    }
}
