package org.dallevel.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.dallevel.R;

/**
 * A screen that shows, under a toolbar with its title, the details that its caller handed over.
 */
public abstract class DetailScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_details)).setText(details(getIntent()));
    }

    protected abstract String details(Intent i);
}
