/*
 * Robolectric tests that drive UserForm, reached from the home screen's horoscope button, through
 * the Screens helpers. The first test checks the form's default date, place, zone and coordinates.
 * It then picks a date and time, passes the form to Menus, and resets the form. The second test
 * checks the save button's toasts and counts the rows that reach the database. openForm and save
 * are shared with UserListTest.
 */
package com.zallalio.apps.adithyaapp.user;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.horoscope.Menus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserFormTest {

	/**
	 * Shared with UserListTest, which needs the same form to save names and to open the list from
	 * its menu.
	 */
	public static UserForm openForm() {
		return Screens.click(Screens.home(), R.id.ibtn_horoscope, UserForm.class);
	}

	/**
	 * Sets only the name, then presses the left footer button. The date, time and place keep
	 * whatever the form already holds.
	 */
	public static void save(UserForm form, String name) {
		((EditText) form.findViewById(R.id.etxt_name)).setText(name);
		form.findViewById(R.id.btn_footer_left).performClick();
	}

	@Test
	public void formTakesTodayTheDefaultPlaceAndThePickedDateAndTimeIntoMenus() {
		UserForm form = openForm();
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. Nothing is zero-padded and a trailing space
		// ends the string, matching the button text.
		String today = c.get(Calendar.DATE) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
				+ c.get(Calendar.YEAR) + " ";
		assertEquals(today, Screens.text(form, R.id.btn_date));
		assertEquals("UDUPI,KAR,IND", Screens.text(form, R.id.btn_place));
		assertEquals("+ 5:30", Screens.text(form, R.id.txt_timezone));
		assertEquals("13\u00b0 20' N", Screens.text(form, R.id.txt_latitude));
		assertEquals("74\u00b0 45' E", Screens.text(form, R.id.txt_longitude));

		// The month passed as 5 shows as 5 in the button text below.
		Screens.pickDate(form, 1990, 5, 21);
		Screens.pickTime(form, 14, 5);
		assertEquals("21-5-1990 ", Screens.text(form, R.id.btn_date));
		assertEquals("02:05 PM", Screens.text(form, R.id.btn_time));

		((EditText) form.findViewById(R.id.etxt_name)).setText("Ravi");
		Menus menus = Screens.click(form, R.id.btn_footer_right, Menus.class);
		// Menus receives the form's values as a serialized User under the "USER" extra.
		User user = (User) menus.getIntent().getSerializableExtra("USER");
		assertEquals("Ravi", user.getName());
		assertEquals("21-5-1990 ", user.getDate());
		// The button shows 12-hour "02:05 PM", but the User keeps 24-hour "14:05". The zone shown
		// as "+ 5:30" arrives as 5.5 hours.
		assertEquals("14:05", user.getTime());
		assertEquals(5.5, user.getTimezone(), 1e-9);

		// The middle footer button resets the form, so the date goes back to today.
		form.findViewById(R.id.btn_footer_mid).performClick();
		assertEquals(today, Screens.text(form, R.id.btn_date));
	}

	@Test
	public void saveNeedsANameThenAddsUpdatesOrRefusesIt() {
		UserForm form = openForm();
		save(form, "");
		assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
		save(form, "Ravi");
		assertEquals("New Record Added", ShadowToast.getTextOfLatestToast());
		// A second save of "Ravi" from the same form reports an update instead of adding a row.
		save(form, "Ravi");
		assertEquals("Record Updated", ShadowToast.getTextOfLatestToast());
		save(form, "Asha");
		assertEquals("New Record Added", ShadowToast.getTextOfLatestToast());
		// Lowercase "ravi" is refused as taken, so the name check ignores case.
		save(form, "ravi");
		assertEquals("Name Already Exists", ShadowToast.getTextOfLatestToast());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READONLY);
		// Only Ravi and Asha are stored; the update and the two refused saves added no rows.
		assertEquals(2, DatabaseUtils.queryNumEntries(db, "UserTable"));
		db.close();
	}
}
