package org.dallevel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * How to reach support: a phone number and an email address.
 */
public class CBDSupport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbdsupport);
    }
}
