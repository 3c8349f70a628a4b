/*
 * Activity that, when created, shows the activity_about_us layout and holds no other state or
 * behaviour.
 */
package com.rentalia.panjoluni;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the app's about text.
 */
public class About_Us extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
