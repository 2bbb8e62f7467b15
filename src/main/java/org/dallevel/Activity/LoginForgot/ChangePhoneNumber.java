/*
 * Takes a new phone number and accepts it only when it is exactly ten digits. It then passes the
 * number on to the profile screen, along with a marker saying which path opened it. Nothing is
 * sent to a server from this screen.
 */
package org.dallevel.Activity.LoginForgot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import org.dallevel.Activity.Other.Myprofile_p;
import org.dallevel.R;

public class ChangePhoneNumber extends AppCompatActivity {
    EditText mphonenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_screenchangepwd);
        mphonenumber = findViewById(R.id.etv_phonenumber);
        findViewById(R.id.submitbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mphonenumber.getText().toString().trim();
                // matches needs the whole trimmed text to be ten ASCII digits: "9876543210"
                // passes, while "98765 43210", "+919876543210" or nine digits are rejected and the
                // field shows the error.
                if (!phone.matches("[0-9]{10}")) {
                    mphonenumber.setError("Invalid Phone Number");
                    return;
                }
                // the profile shows the new number and saves it with the other details
                Intent i = new Intent(ChangePhoneNumber.this, Myprofile_p.class);
                i.putExtra("mobilenumber", phone);
                i.putExtra("data", "changepwd");
                startActivity(i);
                // finish drops this screen from the back stack, so going back from the profile
                // skips it.
                finish();
            }
        });
    }
}
