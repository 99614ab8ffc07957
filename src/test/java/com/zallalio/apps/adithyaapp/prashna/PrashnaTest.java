/*
 * Checks the prashna screens, which chart the present moment at the default place. It covers the
 * rasi chart opened from home, its labels in another language, and the chain from rasi to graha
 * sputha to navamsha driven by the action-bar button. Expected values are read from the clock and
 * from the Kundli the screen carries in its KUNDLI extra, because the chart changes with the time
 * the test runs.
 */
package com.zallalio.apps.adithyaapp.prashna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.kundli.SouthKundli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PrashnaTest {

	static PrashnaRashiKundliActivity rasi() {
		return Screens.click(Screens.home(), R.id.ibtn_prashna, PrashnaRashiKundliActivity.class);
	}

	/** Taps the screen's action-bar button and opens the next screen. */
	static <T extends Activity> T next(SherlockActivity from, Class<T> screen) {
		from.getSupportActionBar().getCustomView().findViewById(R.id.button1).performClick();
		// Screens.next picks up the screen the tap just started, so the tap must come first.
		return Screens.next(from, screen);
	}

	static boolean drawsSouthChart(Activity screen) {
		return ((LinearLayout) screen.findViewById(R.id.lytBox)).getChildAt(0) instanceof SouthKundli;
	}

	@Test
	public void rasiChartOfThisMomentAtTheDefaultPlace() throws Exception {
		PrashnaRashiKundliActivity screen = rasi();
		Calendar now = Calendar.getInstance();
		// The date is built unpadded as day-month-year with a trailing space, the same form
		// KundliTest passes to User.
		assertEquals(now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
				+ now.get(Calendar.YEAR) + " ", Screens.text(screen, R.id.txt_date));
		assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now.getTime()),
				Screens.text(screen, R.id.txt_week));
		assertEquals("UDUPI,KAR,IND", Screens.text(screen, R.id.txt_place));
		// Here the extra holds the whole Kundli, so the nakshatra is checked against the chart's
		// own chandraValue rather than a fixed name.
		Kundli kundli = (Kundli) screen.getIntent().getSerializableExtra("KUNDLI");
		// 13° 20' and zone 5.5 belong to the default place, UDUPI,KAR,IND.
		assertEquals(13 + 20 / 60.0, kundli.getUser().getLatitude(), 1e-9);
		assertEquals(5.5, kundli.getUser().getTimezone(), 1e-9);
		assertEquals(kundli.getNakshatra(kundli.chandraValue), Screens.text(screen, R.id.txt_nakshthra));
		assertTrue(drawsSouthChart(screen));
		Screens.assertOptionsMenu(screen.getIntent());
	}

	@Test
	public void malayalamLabelsReadDateTimePlaceAndNakshatra() {
		HomeScreen home = Screens.home();
		// The language is written before the prashna screen opens, so the screen builds its labels
		// in Malayalam. new MyData then switches the static getters, so the expected texts come
		// from the same tables.
		home.getSharedPreferences(MyConfig.PREFS_NAME, 0).edit().putString("defaultLanguage", "Malayalam").commit();
		PrashnaRashiKundliActivity screen = Screens.click(home, R.id.ibtn_prashna, PrashnaRashiKundliActivity.class);
		new MyData(Language.MALAYALAM);
		String[] basic = MyData.getBasicDetailArray();
		assertEquals(basic[1], Screens.text(screen, R.id.txtlbl_date));
		assertEquals(basic[2], Screens.text(screen, R.id.txtlbl_time));
		assertEquals(basic[3], Screens.text(screen, R.id.txtlbl_place));
		assertEquals(MyData.getKundliLabel(2), Screens.text(screen, R.id.txtlbl_nakshthra));
	}

	@Test
	public void grahaSputhaFromTheRasiChart() throws Exception {
		PrashnaGrahaSputha screen = next(rasi(), PrashnaGrahaSputha.class);
		assertEquals("Ravi", Screens.text(screen, R.id.row3_txt1));
		Screens.assertFilled(screen, 12, 4);
		Screens.assertOptionsMenu(screen.getIntent());
	}

	@Test
	public void navamshaFromTheGrahaSputha() throws Exception {
		// Each next() starts from the screen the previous call returned.
		PrashnaNavamshaKundliActivity screen = next(next(rasi(), PrashnaGrahaSputha.class),
				PrashnaNavamshaKundliActivity.class);
		assertTrue(drawsSouthChart(screen));
		Screens.assertOptionsMenu(screen.getIntent());
	}
}
