/*
 * Checks the Choose place screen: filtering the city list as text is typed, handing a picked city
 * back to the form, and adding eight cities only on the first open. openChoosePlace() and type()
 * are the shared steps that AddCityTest and OnlineSearchTest also use to reach and search this
 * screen.
 */
package com.zallalio.apps.adithyaapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;

import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.user.UserFormTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlaceTest {

	/** Opens Choose place from the form, letting its first-run task finish. */
	static ChoosePlace openChoosePlace(UserForm form) {
		ChoosePlace choose = Screens.click(form, R.id.btn_place, ChoosePlace.class);
		// The screen starts a task on its first open. Idling lets that task finish, so the list
		// and the database are complete before the test goes on.
		Screens.idle();
		return choose;
	}

	/** Types into the search field and waits for the list's filter. */
	static ListView type(ChoosePlace choose, String text) throws InterruptedException {
		((EditText) choose.findViewById(R.id.editText1)).setText(text);
		ListView list = (ListView) choose.findViewById(R.id.thelist);
		// The filter does not finish within setText, so this polls up to 200 × 10 ms = 2 s until
		// the list holds one item or none, idling each time so results get posted. If more than
		// one city still matches, it returns the wider list after the full wait.
		for (int i = 0; i < 200 && list.getAdapter().getCount() > 1; i++) {
			Thread.sleep(10);
			Screens.idle();
		}
		return list;
	}

	@Test
	public void typingFiltersTheCitiesAndTappingOneFillsTheForm() throws Exception {
		UserForm form = UserFormTest.openForm();
		ChoosePlace choose = openChoosePlace(form);
		ListView list = type(choose, "mang");
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		// Tapping a city finishes the screen and fills the place, zone and both coordinates on the
		// form.
		assertTrue(choose.isFinishing());
		assertEquals("MANGALORE,KAR,IND", Screens.text(form, R.id.btn_place));
		assertEquals("+ 5:30", Screens.text(form, R.id.txt_timezone));
		assertEquals("12\u00b0 52' N", Screens.text(form, R.id.txt_latitude));
		assertEquals("74\u00b0 53' E", Screens.text(form, R.id.txt_longitude));
	}

	@Test
	public void firstOpenAddsTheEightCitiesOnce() {
		UserForm form = UserFormTest.openForm();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READONLY);
		long before = DatabaseUtils.queryNumEntries(db, "cities");
		// The first open sets UpdateDb. The second open must not add the cities again, so the
		// count rises by 8, not 16.
		openChoosePlace(form);
		assertTrue(form.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getBoolean("UpdateDb", false));
		openChoosePlace(form);
		assertEquals(before + 8, DatabaseUtils.queryNumEntries(db, "cities"));
		Cursor cur = db.rawQuery("Select * from cities where city = ?", new String[] { "PUNE,MAHARASHTRA,IND" });
		assertTrue(cur.moveToFirst());
		assertEquals(18 + 31 / 60.0, cur.getDouble(cur.getColumnIndex("latitude")), 1e-9);
		assertEquals(73 + 51 / 60.0, cur.getDouble(cur.getColumnIndex("longitude")), 1e-9);
		assertEquals("+5", cur.getString(cur.getColumnIndex("tz_hour")));
		assertEquals("30", cur.getString(cur.getColumnIndex("tz_min")));
		cur.close();
		db.close();
	}
}
