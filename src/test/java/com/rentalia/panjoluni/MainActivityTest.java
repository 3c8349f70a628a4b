/*
 * End-to-end Robolectric run of the search path. It seeds profiles, starts whatever activity the
 * launcher intent names, fills two fields and presses search. It then builds Result from the
 * captured intent and taps its one match. At each step the started intent is checked for the
 * extras the next screen needs.
 */
package com.rentalia.panjoluni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app started from its launcher intent, a search typed into the form, the matches
 * listed by Result and a tap on one opening its family tree. Running this class alone starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void searchFromTheLauncherListsMatchesAndOpensTheFamily() throws Exception {
		Profiles.insert();
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the app's manifest, so this checks that MainActivity is
		// the entry point rather than assuming it.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name is resolved by reflection and narrowed to an Activity subclass so that
		// buildActivity accepts it.
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertEquals(MainActivity.class, main.getClass());

		((EditText) main.findViewById(R.id.txtLastName)).setText("shah");
		((EditText) main.findViewById(R.id.txtMobileNo)).setText("98765");
		main.findViewById(R.id.btnSearch).performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(Result.class.getName(), search.getComponent().getClassName());
		assertEquals("", search.getStringExtra("FirstName"));
		assertEquals("", search.getStringExtra("MiddleName"));
		assertEquals("shah", search.getStringExtra("LastName"));
		assertEquals("98765", search.getStringExtra("MobileNo"));

		// Result is built from the captured intent itself, so the exact extras MainActivity sent
		// drive the query. visible() makes the rows reachable through getChildAt.
		Result result = Robolectric.buildActivity(Result.class, search).setup().visible().get();
		ListView lv = (ListView) result.findViewById(R.id.listview1);
		assertEquals(1, lv.getCount());
		// simple_list_item_1 makes each row a TextView, hence the cast, and the text joins name
		// and mobile with a newline.
		assertEquals("Shah Ravi Kumar Mohan\n9876500001", ((TextView) lv.getChildAt(0)).getText().toString());

		// The tap must carry the row's username plus the search terms typed earlier, so FamilyTree
		// can later return to this list.
		lv.performItemClick(lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
		Intent family = shadowOf(result).getNextStartedActivity();
		assertEquals(FamilyTree.class.getName(), family.getComponent().getClassName());
		assertEquals("ravi01", family.getStringExtra("Username"));
		assertEquals("shah", family.getStringExtra("LastName"));
		assertEquals("98765", family.getStringExtra("MobileNo"));
	}
}
