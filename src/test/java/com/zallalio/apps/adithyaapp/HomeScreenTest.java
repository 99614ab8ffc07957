package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zallalio.apps.adithyaapp.prashna.PrashnaRashiKundliActivity;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.UserForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void startCreatesDatabaseAndEachButtonOpensItsScreen() {
		int[] buttons = { R.id.ibtn_horoscope, R.id.ibtn_prashna, R.id.iBtnSettings, R.id.ibtn_about };
		Class<?>[] screens = { UserForm.class, PrashnaRashiKundliActivity.class, MySettings.class,
				AboutUs.class };
		for (int i = 0; i < buttons.length; i++) {
			HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}

		assertTrue(new File(TestDb.PATH).exists());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(TestDb.PATH, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cur = db.rawQuery("Select tz_hour, tz_min from cities where city = ?",
				new String[] { "UDUPI,KAR,IND" });
		assertTrue(cur.moveToFirst());
		assertEquals("+5", cur.getString(0));
		cur.close();
		db.close();
	}
}
