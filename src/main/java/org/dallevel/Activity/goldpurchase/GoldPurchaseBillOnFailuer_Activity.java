/*
 * Inflates a static layout as the screen shown when a gold purchase does not go through; it holds
 * no logic.
 */
package org.dallevel.Activity.goldpurchase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.dallevel.R;

public class GoldPurchaseBillOnFailuer_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_purchase_bill_on_failuer_);
    }
}
