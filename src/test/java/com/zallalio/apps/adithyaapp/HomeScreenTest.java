/*
 * Starts HomeScreen on a fresh database four times and checks that each of its four buttons opens
 * its screen. It then checks that starting the app built the database with the script's cities.
 */
package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zallalio.apps.adithyaapp.prashna.PrashnaRashiKundliActivity;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.UserForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void startCreatesDatabaseAndEachButtonOpensItsScreen() {
		Screens.click(Screens.home(), R.id.ibtn_horoscope, UserForm.class);
		Screens.click(Screens.home(), R.id.ibtn_prashna, PrashnaRashiKundliActivity.class);
		Screens.click(Screens.home(), R.id.iBtnSettings, MySettings.class);
		Screens.click(Screens.home(), R.id.ibtn_about, AboutUs.class);

		assertTrue(new File(Screens.DB).exists());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cur = db.rawQuery("Select tz_hour, tz_min from cities where city = ?",
				new String[] { "UDUPI,KAR,IND" });
		assertTrue(cur.moveToFirst());
		// The "+" shows that tz_hour comes back as text; a value stored as an integer would read
		// as "5".
		assertEquals("+5", cur.getString(0));
		cur.close();
		db.close();
	}
}
