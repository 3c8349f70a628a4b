/*
 * Robolectric tests of DatabaseHandler against the rows Profiles inserts. They check how Search
 * combines its terms, what deleteData clears, how download flags read back, and how live messages
 * are ordered, dated and removed. The last test builds a CustomAdapterNews row inside a real
 * activity.
 */
package com.rentalia.panjoluni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The profile store, download flags and live messages, and the event rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	/**
	 * Joins usernames with single spaces, so an empty result becomes "" and both order and content
	 * are compared.
	 */
	static String usernames(ArrayList<GetterSetter> rows) {
		String names = "";
		for (GetterSetter gs : rows) {
			names += gs.get_Username() + " ";
		}
		return names.trim();
	}

	@Test
	public void searchJoinsTheGivenTermsAndSkipsEmptyOnes() {
		DatabaseHandler db = Profiles.insert();
		// All three non-empty terms must match the same row: "ra" in Ravi, "shah" in Shah and
		// "98765" in the mobile. The empty middle term adds no condition.
		ArrayList<GetterSetter> found = db.Search("ra", "", "shah", "98765");
		assertEquals(1, found.size());
		assertEquals("ravi01", found.get(0).get_Username());
		assertEquals("Shah Ravi Kumar Mohan", found.get(0).get_Name());
		assertEquals("9876500001", found.get(0).get_Mobile());
		assertEquals("Acme Mills", found.get(0).get_CompanyName());

		// A lone middle term "ra" matches Meena's middle name Ravi (family ravi01) and Raj
		// (amit02), ignoring case, but not Kumar.
		assertEquals("ravi01 amit02", usernames(db.Search("", "ra", "", "")));
		// Terms taken from two different families match nobody, because every given term must hold
		// for one row.
		assertEquals("", usernames(db.Search("Ravi", "", "Patel", "")));
	}

	@Test
	public void deleteDataClearsProfilesAndKeepsFlagsAndMessages() {
		DatabaseHandler db = Profiles.insert();
		db.setFlag("news-7");
		GetterSetter msg = new GetterSetter();
		msg.set_live_msg("Meeting on Sunday");
		db.addMessage(msg);

		// deleteData empties only the profiles, so the flag and message added before it must
		// survive.
		db.deleteData();
		assertEquals(0, db.getFamilyDetails("ravi01").size());
		assertEquals("1", db.readFlag("news-7"));
		assertEquals(1, db.getAllMessages().size());
	}

	@Test
	public void readFlagAnswersOneOnceSetAndZeroOtherwise() {
		DatabaseHandler db = Profiles.insert();
		// Flags are per key: "0" before setFlag, "1" after it, and any other key stays "0".
		assertEquals("0", db.readFlag("news-7"));
		db.setFlag("news-7");
		assertEquals("1", db.readFlag("news-7"));
		assertEquals("0", db.readFlag("news-8"));
	}

	@Test
	public void messagesAreListedNewestFirstWithADateAndDeleted() {
		DatabaseHandler db = Profiles.insert();
		for (String text : new String[] { "first", "second" }) {
			GetterSetter msg = new GetterSetter();
			msg.set_live_msg(text);
			db.addMessage(msg);
		}
		ArrayList<GetterSetter> messages = db.getAllMessages();
		// Newest first, so the message added last comes back at index 0.
		assertEquals("second", messages.get(0).get_live_msg());
		assertEquals("first", messages.get(1).get_live_msg());
		// A timestamp is stored on adding, even though the test never set a date on the message.
		assertTrue(messages.get(0).get_date().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		db.deleteMessages();
		assertEquals(0, db.getAllMessages().size());
	}

	@Test
	public void eventRowsShowEachEventsValuesAtTheirPosition() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomAdapterNews adapter = new CustomAdapterNews(activity, new String[] { "Picnic", "Garba" },
				new String[] { "1 Jan", "2 Oct" }, new String[] { "9:00", "20:00" },
				new String[] { "Lake", "Hall" }, new String[] { "Bring food", "Wear colours" });
		// Position 1 must take the second entry of every one of the five arrays.
		View row = adapter.getView(1, null, null);
		assertEquals(2, adapter.getCount());
		assertEquals("Garba", ((TextView) row.findViewById(R.id.txtEventName)).getText().toString());
		assertEquals("2 Oct", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
		assertEquals("20:00", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
		assertEquals("Hall", ((TextView) row.findViewById(R.id.txtLocation)).getText().toString());
		assertEquals("Wear colours", ((TextView) row.findViewById(R.id.txtDescription)).getText().toString());
	}
}
