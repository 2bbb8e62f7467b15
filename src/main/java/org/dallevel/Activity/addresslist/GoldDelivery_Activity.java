/*
 * Shows the activity_gold_delivery_ layout and nothing else; it reads no extras and holds no
 * state.
 */
package org.dallevel.Activity.addresslist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.dallevel.R;

public class GoldDelivery_Activity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_delivery_);
    }
}
