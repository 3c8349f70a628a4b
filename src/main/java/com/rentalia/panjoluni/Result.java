/*
 * Reads the four search terms from its intent, asks DatabaseHandler.Search for matching profile
 * rows, and lists each one as its name over its mobile. A tap starts FamilyTree with the tapped
 * row's username and the same four terms, which FamilyTree later sends back so this list can be
 * rebuilt.
 */
package com.rentalia.panjoluni;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the members that match the search terms; a tap opens that member's family tree.
 */
public class Result extends ActionBarActivity {

    /**
     * The "" defaults are replaced in onCreate by the intent extras, and a missing extra leaves a
     * term null.
     */
    String firstname="",middlename="",lastname="",mobileno="";
    ArrayList<GetterSetter> gettersetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent extraIntent = getIntent();
        firstname = extraIntent.getStringExtra("FirstName");
        middlename = extraIntent.getStringExtra("MiddleName");
        lastname = extraIntent.getStringExtra("LastName");
        mobileno = extraIntent.getStringExtra("MobileNo");

        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        // The order of gettersetter matches the adapter rows built below, which lets the click
        // handler map a list position straight back to its profile.
        gettersetter = db.Search(firstname, middlename, lastname, mobileno);
        ArrayList<String> rows = new ArrayList<String>();
        for (GetterSetter gs : gettersetter) {
            // Row text is the name, a newline, then the mobile, for example "Shah Ravi Kumar
            // Mohan\n9876500001".
            rows.add(gs.get_Name() + "\n" + gs.get_Mobile());
        }

        ListView lv = (ListView) findViewById(R.id.listview1);
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent familyIntent = new Intent(Result.this, FamilyTree.class);
                familyIntent.putExtra("Username", gettersetter.get(position).get_Username());
                // The search terms ride along so that going back from FamilyTree can rerun this
                // same search.
                familyIntent.putExtra("FirstName", firstname);
                familyIntent.putExtra("MiddleName", middlename);
                familyIntent.putExtra("LastName", lastname);
                familyIntent.putExtra("MobileNo", mobileno);
                startActivity(familyIntent);
            }
        });
    }
}
