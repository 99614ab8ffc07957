/*
 * Exercises the Add city screen reached from Choose place. It checks what the screen stores in the
 * cities table for each hemisphere choice, which entries it refuses, and how a stored zone later
 * reads on the form. fill() writes the seven fields in a fixed order and stored() reads the saved
 * row back, so a test can check both the toast and the database. Names are stored upper-cased, and
 * stored() looks them up by that upper-cased form.
 */
package com.zallalio.apps.adithyaapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.widget.EditText;

import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.user.UserFormTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCityTest {

	static AddCity openAddCity(UserForm form) {
		ChoosePlace choose = ChoosePlaceTest.openChoosePlace(form);
		return Screens.menu(choose, R.id.action_addcity, AddCity.class);
	}

	/**
	 * values must give all seven fields in the order of ids: name, latitude degrees and minutes,
	 * longitude degrees and minutes, zone hour and zone minute. Fewer values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static void fill(AddCity add, String... values) {
		int[] ids = { R.id.etxt_city_name, R.id.etxt_lat1, R.id.etxt_lat2, R.id.etxt_long1,
				R.id.etxt_long2, R.id.etxt_hour, R.id.etxt_minute };
		for (int i = 0; i < ids.length; i++) {
			((EditText) add.findViewById(ids[i])).setText(values[i]);
		}
	}

	/**
	 * Latitude and longitude come back as doubles and the zone parts as their stored strings, so a
	 * sign such as +10 is compared as text. The assert fails when no row has the name.
	 */
	static String[] stored(String city) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cur = db.rawQuery("Select latitude, longitude, tz_hour, tz_min from cities where city = ?",
				new String[] { city });
		assertTrue(cur.moveToFirst());
		String[] row = { String.valueOf(cur.getDouble(0)), String.valueOf(cur.getDouble(1)), cur.getString(2), cur.getString(3) };
		cur.close();
		db.close();
		return row;
	}

	@Test
	public void savedCityAppearsInChoosePlace() throws Exception {
		UserForm form = UserFormTest.openForm();
		AddCity add = openAddCity(form);
		// With South chosen, 42° 53' is stored as -(42 + 53/60), and the hour 10 is stored with an
		// explicit plus sign.
		fill(add, "hobart,tas,aus", "42", "53", "147", "19", "10", "0");
		add.findViewById(R.id.radio_South).performClick();
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("City \"HOBART,TAS,AUS\" is added to list", ShadowToast.getTextOfLatestToast());
		String[] row = stored("HOBART,TAS,AUS");
		assertEquals(-(42 + 53 / 60.0), Double.parseDouble(row[0]), 1e-9);
		assertEquals(147 + 19 / 60.0, Double.parseDouble(row[1]), 1e-9);
		assertEquals("+10", row[2]);

		ChoosePlace choose = ChoosePlaceTest.openChoosePlace(form);
		// The new city shows up in the filtered list with the list's two-space prefix.
		assertEquals("  HOBART,TAS,AUS", ChoosePlaceTest.type(choose, "hob").getAdapter().getItem(0));
	}

	/**
	 * The first save leaves the zone minute empty and is refused. West then makes the longitude
	 * and the hour negative.
	 */
	@Test
	public void westMakesLongitudeAndNonZeroHourNegativeAndGapsOrDuplicatesAreRefused() {
		AddCity add = openAddCity(UserFormTest.openForm());
		fill(add, "Lima,LIM,PER", "12", "3", "77", "2", "5", "");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("Fill All The Details", ShadowToast.getTextOfLatestToast());

		add.findViewById(R.id.radio_west).performClick();
		fill(add, "Lima,LIM,PER", "12", "3", "77", "2", "5", "0");
		add.findViewById(R.id.btn_save).performClick();
		String[] lima = stored("LIMA,LIM,PER");
		assertEquals(12 + 3 / 60.0, Double.parseDouble(lima[0]), 1e-9);
		assertEquals(-(77 + 2 / 60.0), Double.parseDouble(lima[1]), 1e-9);
		assertEquals("-5", lima[2]);

		// West is still chosen, yet an hour of 0 is stored as +0 rather than negated.
		fill(add, "Accra,GA,GHA", "5", "33", "0", "12", "0", "0");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("+0", stored("ACCRA,GA,GHA")[2]);

		// The lower-case name is still caught as a duplicate of the stored UDUPI,KAR,IND.
		fill(add, "udupi,kar,ind", "13", "20", "74", "45", "5", "30");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("Sorry! City Name Already Exists!", ShadowToast.getTextOfLatestToast());

		// A lone dot in a number field counts as missing.
		fill(add, "Quito,P,ECU", ".", "13", "78", "31", "5", "0");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("Fill All The Details", ShadowToast.getTextOfLatestToast());
		// A lone minus as the hour leaves the screen open with the name still as typed.
		fill(add, "Quito,P,ECU", "0", "13", "78", "31", "-", "0");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("Quito,P,ECU", ((EditText) add.findViewById(R.id.etxt_city_name)).getText().toString());
	}

	@Test
	public void aSignTypedInTheZoneHourIsKeptAndAWesternHalfHourZoneReadsWhole() {
		UserForm form = UserFormTest.openForm();
		AddCity add = openAddCity(form);
		EditText hour = (EditText) add.findViewById(R.id.etxt_hour);
		assertTrue((hour.getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0);
		add.findViewById(R.id.radio_west).performClick();
		// The hour field accepts a sign. A typed +1 is kept even with west chosen, so only an
		// unsigned hour is negated.
		fill(add, "Madrid,MD,ESP", "40", "25", "3", "42", "+1", "0");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals("+1", stored("MADRID,MD,ESP")[2]);

		fill(add, "St Johns,NL,CAN", "47", "34", "52", "43", "3", "30");
		add.findViewById(R.id.btn_save).performClick();
		// West at 3 hours 30 minutes reads -3:30 on the form, so the sign applies to the whole
		// zone and not just the hour.
		Screens.pickPlace(form, "ST JOHNS,NL,CAN");
		assertEquals("-3:30", Screens.text(form, R.id.txt_timezone));
	}
}
