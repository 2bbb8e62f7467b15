/*
 * Activity that only inflates the activity_payment_gate_way layout and holds no logic or state of
 * its own.
 */
package org.dallevel.Activity.Other;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.dallevel.R;

public class PaymentGateWay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_gate_way);
    }
}
