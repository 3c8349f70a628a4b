/*
 * Search form. onCreate binds four text fields, and search, which a click on btnSearch runs,
 * passes their text to Result as the extras FirstName, MiddleName, LastName and MobileNo.
 */
package com.rentalia.panjoluni;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Home screen: the search form. Empty fields are passed on as "", which Search skips.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * These are bound in onCreate and read by search, so search depends on onCreate having run
     * first.
     */
    EditText txtFirstName,txtMiddleName,txtLastName,txtMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtFirstName = (EditText) findViewById(R.id.txtFirstName);
        txtMiddleName = (EditText) findViewById(R.id.txtMiddleName);
        txtLastName = (EditText) findViewById(R.id.txtLastName);
        txtMobileNo = (EditText) findViewById(R.id.txtMobileNo);
    }

    /**
     * Every field is sent even when empty, so Result gets four non-null strings. For example,
     * typing only "shah" and "98765" sends FirstName and MiddleName as "".
     */
    public void search(View v)
    {
        Intent searchIntent = new Intent(this, Result.class);
        searchIntent.putExtra("FirstName", txtFirstName.getText().toString());
        searchIntent.putExtra("MiddleName", txtMiddleName.getText().toString());
        searchIntent.putExtra("LastName", txtLastName.getText().toString());
        searchIntent.putExtra("MobileNo", txtMobileNo.getText().toString());
        startActivity(searchIntent);
    }
}
