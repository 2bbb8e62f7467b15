/*
 * Confirmation screen shown after an order is cancelled. It displays the text passed in the text
 * extra. The system back key is ignored, so the user leaves only toward Home_Activity, through the
 * done button or the toolbar arrow.
 */
package org.dallevel.Activity.Other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.dallevel.R;

public class OrderCancel_Activity extends AppCompatActivity {

    /**
     * mbtn_done is a TextView used as a button.
     */
    TextView mbtn_done, mtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_cancel_);

        // Setup Toolbar
        Toolbar mtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mtoolbar.setNavigationIcon(R.drawable.backarrow);
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(OrderCancel_Activity.this, Home_Activity.class));
            }
        });

        //Getting values from previous screen
        Intent intent = getIntent();
        // A missing text extra gives null, which setText shows as empty.
        String cancel = intent.getStringExtra("text");

        //Button is used for switching the next screen
        mbtn_done = findViewById(R.id.btn_done);
        mtext = findViewById(R.id.tv_text);
        mtext.setText(cancel);
        mbtn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Next Screen using intent method
                Intent i = new Intent(OrderCancel_Activity.this, Home_Activity.class);
                startActivity(i);
            }
        });


    }

    /**
     * The empty override swallows the back key, so the user cannot return to the previous screen
     * this way.
     */
    @Override
    public void onBackPressed() {
    }




}
