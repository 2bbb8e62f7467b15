/*
 * Explains how much gold can be delivered before the address step. It reads the balance, the whole
 * deliverable grams, the leftover fractional grams and their rupee value from intent extras and
 * writes them into two text views. On proceed it passes only the deliverable grams on to
 * AddressList_Activity.
 */
package org.dallevel.Activity.golddelivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.dallevel.Activity.addresslist.AddressList_Activity;
import org.dallevel.R;

public class GoldDelivery_Activity extends AppCompatActivity {

    String registrid;
    Button mproceed;
    TextView mgoldbalance,mtv_descripation,mgoldtodelivery,mdecimalgold,mdecimalamount;
    double goldbalance,decimalamount,decimalgold;
    Integer goldtodelivery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_delivery_2);
        mproceed=findViewById(R.id.btn_proceed);
        mgoldbalance=findViewById(R.id.tv_goldbalance);
        mtv_descripation=findViewById(R.id.tv_descripation);

        Intent i=getIntent();
        // Every extra defaults to 0, so a missing one shows as 0.0 or 0 in the texts.
        goldbalance=i.getDoubleExtra("goldbalance",0);
        goldtodelivery=i.getIntExtra("goldtodelivery",0);
        decimalgold=i.getDoubleExtra("decimalgold",0);
        decimalamount=i.getDoubleExtra("decimalamount",0);
        Log.e("s","s"+goldbalance+goldtodelivery+decimalamount+decimalgold);

        mgoldbalance.setText(goldbalance + " gms");
        // E.g. goldtodelivery 12, decimalgold 0.4 and decimalamount 2000.0 read "Gold of 12 gms is
        // only deliverable and the remaining 0.4 gms of gold worth of Rs. 2000.0 ...".
        mtv_descripation.setText("Gold of " + goldtodelivery + " gms is only deliverable and the remaining " + decimalgold + " gms of gold worth of Rs. " + decimalamount + " will be credited to your bank account within 3-5 business days ");
        mproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(GoldDelivery_Activity.this,AddressList_Activity.class);
                // Forwarded under the goldtodelivery key; the balance and fractional values are
                // not passed on.
                i.putExtra("goldtodelivery",goldtodelivery);
                startActivity(i);
            }
        });

    }
}
