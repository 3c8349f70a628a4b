/*
 * Screen that lists every profile row stored under the username passed in the Intent, shown
 * through CustomFamilyTreeList. It also keeps the four search filters it was started with and
 * hands them back to Result when the user presses back or the up arrow. textMobileClick and
 * textEmailClick read the contact value that the adapter stored in the clicked view's tag. The
 * other public handlers open the home, about, share and store pages.
 */
package com.rentalia.panjoluni;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FamilyTree extends ActionBarActivity {

    String[] user_name,name,mobile,companyname,companyphone,companyaddress,companywebsite;
    Button btnMobile;
    TextView txtMobile,txtEmail,txtResidence;
    String username;
    String firstname="",middlename="",lastname="",mobileno="";
    CustomFamilyTreeList customFamilyTreeList;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_tree);
        // The title is wrapped in an HTML font tag to draw it in black, and the back arrow
        // drawable is tinted with textColorPrimary before it is set as the up indicator.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.title_activity_family_tree) + "</font>"));
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent extraIntent = getIntent();
        // Username picks the family rows; the four filters are kept only to pass back to Result
        // when leaving.
        username = extraIntent.getStringExtra("Username");

        firstname = extraIntent.getStringExtra("FirstName");
        middlename = extraIntent.getStringExtra("MiddleName");
        lastname = extraIntent.getStringExtra("LastName");
        mobileno = extraIntent.getStringExtra("MobileNo");

        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        ArrayList<GetterSetter> gettersetter = db.getFamilyDetails(username);

        lv = (ListView) findViewById(R.id.listview1);
        customFamilyTreeList = new CustomFamilyTreeList(this, gettersetter);
        lv.setAdapter(customFamilyTreeList);
        // Lets focusable views inside rows, such as the contact buttons, take focus and clicks.
        lv.setItemsCanFocus(true);
    }

    public void home(View v)
    {
        Intent homeIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities above
        // it; finish also closes this one.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }

    public void about_us(View v)
    {
        Intent aboutIntent = new Intent(this, About_Us.class);
        aboutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(aboutIntent);
        finish();
    }

    public void share_us(View v)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I have found a good social app for Luni gham on playstore. Just click on this link https://play.google.com/store/apps/details?id=com.rentalia.panjoluni to download it.");
        sendIntent.setType("text/plain");
        // No chooser is forced; the system picks or asks for an app that accepts plain-text
        // ACTION_SEND.
        startActivity(sendIntent);
    }

    public void rate_us(View v)
    {
        Uri uri = Uri.parse("market://details?id=com.rentalia.panjoluni&hl=en");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Tries the store app's market URI first and falls back to the store web page when no app
        // can open it.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.rentalia.panjoluni&hl=en")));
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts Result with the four filters received in onCreate and closes this screen,
        // instead of the default stack pop.
        Intent searchIntent = new Intent(this, Result.class);
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        searchIntent.putExtra("FirstName", firstname);
        searchIntent.putExtra("MiddleName", middlename);
        searchIntent.putExtra("LastName", lastname);
        searchIntent.putExtra("MobileNo", mobileno);
        startActivity(searchIntent);
        finish();
    }

    public void textMobileClick(View v)
    {
        // The tag holds the adapter's raw number. An empty string shows a toast; otherwise
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        String phone= (String) v.getTag();
        if (phone.equals("")) {
            Toast.makeText(getApplicationContext(), "No Contact Number Found", Toast.LENGTH_SHORT).show();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+phone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }

    public void textEmailClick(View v)
    {
        String email= (String) v.getTag();
        if (email.equals("")) {
            Toast.makeText(getApplicationContext(), "No Email ID Found", Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_SEND with EXTRA_EMAIL prefills the recipient; if no app handles it, the
            // ActivityNotFoundException is turned into a toast.
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { email });
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "No Email App Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_family_tree, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed with no action; the up arrow repeats onBackPressed's
        // navigation to Result.
        if (id == R.id.action_settings) {
            return true;
        }else if (id == android.R.id.home) {
            Intent searchIntent = new Intent(this, Result.class);
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            searchIntent.putExtra("FirstName", firstname);
            searchIntent.putExtra("MiddleName", middlename);
            searchIntent.putExtra("LastName", lastname);
            searchIntent.putExtra("MobileNo", mobileno);
            startActivity(searchIntent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
