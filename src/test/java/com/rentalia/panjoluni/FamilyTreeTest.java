/*
 * Robolectric tests that open FamilyTree for family ravi01 with the extras Result would send. They
 * check its list rows, the call and e-mail buttons, the footer links, back and up navigation, and
 * the options menu. Each test starts from the fresh, visible activity that open builds, so the
 * ListView has laid-out child rows to inspect.
 */
package com.rentalia.panjoluni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * FamilyTree opened for ravi01 as Result opens it, its rows, their call and e-mail
 * buttons, the footer, back and up, and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTreeTest {

	FamilyTree tree;
	ListView lv;

	@Before
	public void open() {
		Profiles.insert();
		// Last name "shah" with three empty terms mimics a search, so back and up have terms to
		// hand back to Result.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyTree.class)
				.putExtra("Username", "ravi01").putExtra("FirstName", "").putExtra("MiddleName", "")
				.putExtra("LastName", "shah").putExtra("MobileNo", "");
		// visible() lays the list out so that getChildAt returns the row views the helpers read.
		tree = Robolectric.buildActivity(FamilyTree.class, intent).setup().visible().get();
		lv = (ListView) tree.findViewById(R.id.listview1);
	}

	/**
	 * Here row is a child index of the laid-out list.
	 */
	String text(int row, int id) {
		return ((TextView) lv.getChildAt(row).findViewById(id)).getText().toString();
	}

	Intent clicked(int row, int id) {
		// A negative row means the view belongs to the activity itself, as the footer buttons do.
		// The method returns null when the click started no activity.
		View v = row < 0 ? tree.findViewById(id) : lv.getChildAt(row).findViewById(id);
		v.performClick();
		return shadowOf(tree).getNextStartedActivity();
	}

	@Test
	public void listsTheFamilyShowingAddressAndCompanyForSelfOnly() {
		// Row 0 is the wife, stored at ID 1 but inserted after the owner, so rows do not follow
		// insertion order. Names come upper-cased, surname first.
		assertEquals(2, lv.getCount());
		assertEquals("SHAH MEENA RAVI MOHAN", text(0, R.id.txtName));
		assertEquals("Wife", text(0, R.id.txtRelation));
		// The address shows only on the Self row, and is GONE for the wife although she shares it.
		assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.txtAddress).getVisibility());
		assertEquals("SHAH RAVI KUMAR MOHAN", text(1, R.id.txtName));
		assertEquals("Male", text(1, R.id.txtGender));
		assertEquals("ravi@mail.example", text(1, R.id.txtEmail));
		// The address joins street, city, pin, state and country with single spaces.
		assertEquals("12 Lake Road Pune 411001 MH India", text(1, R.id.txtAddress));
		assertEquals("Acme Mills", text(1, R.id.txtCompanyName));
		assertEquals(View.VISIBLE, lv.getChildAt(1).findViewById(R.id.txtCompanyWebsite).getVisibility());
	}

	@Test
	public void callButtonsDialTheirNumberOrToastWhenEmpty() {
		Intent dial = clicked(1, R.id.btnOffice);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:020 5559876"), dial.getData());
		// The mobile keeps its stored surrounding spaces, " 9876500001 ", while the office number
		// was stored without any.
		assertEquals(Uri.parse("tel: 9876500001 "), clicked(1, R.id.btnMobile).getData());

		// The wife's landline is empty, so no dial intent starts and a toast appears instead.
		assertEquals(null, clicked(0, R.id.btnLandline));
		assertEquals("No Contact Number Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emailButtonSendsToTheAddressOrToastsWhenEmpty() {
		Intent mail = clicked(1, R.id.btnEmail);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The address goes out as stored, with its capitals, while the row showed it lower-cased.
		assertArrayEquals(new String[] { "Ravi@Mail.Example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		assertEquals(null, clicked(0, R.id.btnEmail));
		assertEquals("No Email ID Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void footerButtonsStartHomeAboutShareAndRate() {
		// Row -1 picks the footer buttons from the activity view.
		assertEquals(MainActivity.class.getName(), clicked(-1, R.id.btnHome).getComponent().getClassName());
		assertEquals(About_Us.class.getName(), clicked(-1, R.id.btnAboutUs).getComponent().getClassName());
		Intent share = clicked(-1, R.id.btnShareUs);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.rentalia.panjoluni"));

		// With activities checked, only a web browser answers: rate_us falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.rentalia.panjoluni&hl=en"));
		// The package manager returns this entry only for the exact web intent, so the started
		// intent's http scheme shows which route rate_us took.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(tree.getPackageManager()).addResolveInfoForIntent(web, browser);
		assertEquals("http", clicked(-1, R.id.btnRateUs).getData().getScheme());
	}

	@Test
	public void backAndUpReturnToResultWithTheSearchTerms() {
		// Back does not just pop: it starts a Result carrying the saved terms and finishes this
		// activity.
		tree.onBackPressed();
		Intent back = shadowOf(tree).getNextStartedActivity();
		assertEquals(Result.class.getName(), back.getComponent().getClassName());
		assertEquals("shah", back.getStringExtra("LastName"));
		assertEquals("", back.getStringExtra("FirstName"));
		assertTrue(tree.isFinishing());

		// The action-bar up item, android.R.id.home, leads to the same Result intent.
		shadowOf(tree).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(tree).getNextStartedActivity();
		assertEquals(Result.class.getName(), up.getComponent().getClassName());
		assertEquals("shah", up.getStringExtra("LastName"));
	}

	@Test
	public void optionsMenuHoldsSettingsAndAboutUsShowsItsText() {
		// A PopupMenu supplies a real Menu to inflate the options into without an action bar.
		Menu menu = new PopupMenu(tree, lv).getMenu();
		assertTrue(tree.onCreateOptionsMenu(menu));
		assertTrue(tree.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

		// About_Us is checked here too: txtAbout must show the about_text string.
		About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
		assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.txtAbout)).getText().toString());
	}
}
