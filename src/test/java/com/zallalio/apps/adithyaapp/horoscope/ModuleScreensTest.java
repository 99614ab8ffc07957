/*
 * Drives every horoscope module screen end to end for one fixed birth at Sydney and checks the
 * figures each screen shows. Each test goes through module(), which opens the home screen, unlocks
 * premium, enters the birth and taps one menu button, so every screen is built by the path a user
 * takes. chart() adds the checks shared by the three chart screens. The expected texts match what
 * KundliTest reckons for the same birth from raw coordinates, so a change in the calculation shows
 * up in both files.
 */
package com.zallalio.apps.adithyaapp.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.kundli.BhavaKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.NavamshaKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.RashiKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.SouthKundli;
import com.zallalio.apps.adithyaapp.modules.Ashtakavarga;
import com.zallalio.apps.adithyaapp.modules.BasicDetails;
import com.zallalio.apps.adithyaapp.modules.BhavaSandhi;
import com.zallalio.apps.adithyaapp.modules.Bhukthi;
import com.zallalio.apps.adithyaapp.modules.DasaBhukti;
import com.zallalio.apps.adithyaapp.modules.Dhoomadi;
import com.zallalio.apps.adithyaapp.modules.GrahaSputha;
import com.zallalio.apps.adithyaapp.modules.Panchanga;
import com.zallalio.apps.adithyaapp.modules.Shadvarga;
import com.zallalio.apps.adithyaapp.modules.Trisphutadi;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.user.UserList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/** Each module, opened from the horoscope menu for a birth at Sydney on 21-5-1990 at 14:05. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

	/** Opens a module from the menu; premium is set by the test itself, past the gate. */
	static <T extends Activity> T module(int button, Class<T> screen) {
		HomeScreen home = Screens.home();
		// Premium must be set before the menu is reached. Without it a locked module answers the
		// tap with a purchase prompt instead of its screen, as MySettingsTest shows for the second
		// menu button.
		MyConfig.setPremiumVersion(home);
		Menus menus = Screens.horoscope(home, "Ravi", 1990, 5, 21, 14, 5, "SYDNEY,NSW,AUS");
		return Screens.click(menus, button, screen);
	}

	/**
	 * Shared check for the chart screens. The view in lytBox must be the south-style chart, which
	 * is the default style, and the house map is read back from the intent's KUNDLI extra. An
	 * extra that is not a HashMap fails here with a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	static HashMap<String, Integer> chart(Activity screen) {
		assertTrue(((LinearLayout) screen.findViewById(R.id.lytBox)).getChildAt(0) instanceof SouthKundli);
		return (HashMap<String, Integer>) screen.getIntent().getSerializableExtra("KUNDLI");
	}

	/**
	 * The latitude text is 33° 52' with the minus sign turned into S. The weekday carries two
	 * leading spaces, and the expected string must keep them.
	 */
	@Test
	public void basicDetails() {
		BasicDetails screen = module(R.id.menu_button1, BasicDetails.class);
		assertEquals("  Monday", Screens.text(screen, R.id.txt_week));
		assertEquals("33\u00b0 52' S", Screens.text(screen, R.id.txt_latitude));
		assertEquals("1859567", Screens.text(screen, R.id.txt_kalidina));
		assertEquals("6:48", Screens.text(screen, R.id.txt_sunrise));
		assertEquals("16:54", Screens.text(screen, R.id.txt_sunset));
		assertEquals("SunRise :", Screens.text(screen, R.id.txtlbl_sunrise));
	}

	@Test
	public void basicDetailsOfARecordWhoseDateDoesNotReadShowTheChartsDay() {
		HomeScreen home = Screens.home();
		// The row goes straight into UserTable before the form opens, so the list that
		// action_openrecord shows already holds it. Its date uses slashes, unlike the
		// dash-separated form the other tests pass, so the app cannot read it.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("insert into UserTable values (?, ?, ?, ?, ?, ?, ?)",
				new Object[] { "Ravi", "21/5/1990 ", "14:05", "UDUPI,KAR,IND", 13.33, 74.75, 5.5 });
		db.close();
		UserForm form = Screens.click(home, R.id.ibtn_horoscope, UserForm.class);
		UserList list = Screens.menu(form, R.id.action_openrecord, UserList.class);
		shadowOf((ListView) list.findViewById(R.id.thelist)).performItemClick(0);
		Menus menus = Screens.click(form, R.id.btn_footer_right, Menus.class);
		BasicDetails screen = Screens.click(menus, R.id.menu_button1, BasicDetails.class);
		// The chart is reckoned for today when the date can't be read, and so is the weekday.
		assertEquals("  " + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()),
				Screens.text(screen, R.id.txt_week));
		// The time is read on its own, so 14:05 still shows as 02:05 PM even though the day falls
		// back to today.
		assertEquals("02:05 PM", Screens.text(screen, R.id.txt_time));
	}

	/**
	 * Row 3's 01s 06° 08' 26" is 30 + 6 + 8/60 + 26/3600 = 36.141 degrees, which is the row 1
	 * value KundliTest expects. The row 9 check needs only the (R) marker, which KundliTest's
	 * longitude() strips before it parses.
	 */
	@Test
	public void grahaSputha() {
		GrahaSputha screen = module(R.id.menu_button2, GrahaSputha.class);
		Screens.assertFilled(screen, 12, 4);
		assertEquals("Ravi", Screens.text(screen, R.id.row3_txt1));
		assertEquals("01s 06\u00b0 08' 26\"", Screens.text(screen, R.id.row3_txt2));
		assertEquals("Krittika", Screens.text(screen, R.id.row3_txt3));
		assertEquals("3", Screens.text(screen, R.id.row3_txt4));
		assertTrue(Screens.text(screen, R.id.row9_txt2).endsWith("(R)"));
	}

	/**
	 * The house values equal the 30-degree sign index of the longitudes KundliTest expects for
	 * this birth. 157.835 / 30 floors to 5 for Lg, 36.148 / 30 floors to 1 for Rv, and 349.202 /
	 * 30 floors to 11 for Ch.
	 */
	@Test
	public void rasiChart() {
		RashiKundliActivity screen = module(R.id.menu_button3, RashiKundliActivity.class);
		assertEquals("Revathi", Screens.text(screen, R.id.txt_nakshthra));
		assertEquals("21-5-1990   02:05 PM", Screens.text(screen, R.id.txt_date));
		HashMap<String, Integer> houses = chart(screen);
		assertEquals(Integer.valueOf(5), houses.get("Lg"));
		assertEquals(Integer.valueOf(1), houses.get("Rv"));
		assertEquals(Integer.valueOf(11), houses.get("Ch"));
		assertEquals(Integer.valueOf(9), houses.get("Sn"));
	}

	/**
	 * The info table is hidden on the navamsha screen and shown on the bhava screen below, so
	 * these two tests fix which chart screens carry the birth details.
	 */
	@Test
	public void navamshaChart() {
		NavamshaKundliActivity screen = module(R.id.menu_button4, NavamshaKundliActivity.class);
		assertEquals(View.GONE, screen.findViewById(R.id.tb_kundli_info).getVisibility());
		HashMap<String, Integer> houses = chart(screen);
		assertEquals(Integer.valueOf(11), houses.get("Lg"));
		assertEquals(Integer.valueOf(10), houses.get("Rv"));
		assertEquals(Integer.valueOf(8), houses.get("Ch"));
	}

	@Test
	public void bhavaChart() {
		BhavaKundliActivity screen = module(R.id.menu_button5, BhavaKundliActivity.class);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tb_kundli_info).getVisibility());
		assertEquals("Ravi", Screens.text(screen, R.id.txt_name));
		HashMap<String, Integer> houses = chart(screen);
		// The map must hold exactly 11 keys; placing one more or one fewer body changes this
		// count.
		assertEquals(11, houses.size());
		assertEquals(Integer.valueOf(5), houses.get("Lg"));
	}

	@Test
	public void bhavaSandhi() {
		BhavaSandhi screen = module(R.id.menu_button6, BhavaSandhi.class);
		Screens.assertFilled(screen, 13, 3);
		// 05s 07° 50' 16" is 157.838 degrees, within 0.05 of the 157.835 that KundliTest expects
		// for its row 0.
		assertEquals("05s 07\u00b0 50' 16\"", Screens.text(screen, R.id.row2_txt2));
		assertEquals("12", Screens.text(screen, R.id.row13_txt1));
	}

	/**
	 * The balance follows from chandraValue 349.202. Revati starts at 26 × 13.333 = 346.667, so
	 * 2.535 degrees (0.190 of the nakshatra) have passed. That leaves 0.810 of Budh's 17 years, or
	 * 13.77 years: 13 years, 9.2 months, about 6 days.
	 */
	@Test
	public void panchanga() {
		Panchanga screen = module(R.id.menu_button7, Panchanga.class);
		Screens.assertFilled(screen, 7, 2);
		assertEquals("Dvadasi (Krishna Paksha)", Screens.text(screen, R.id.row1_txt2));
		assertEquals("Preethi", Screens.text(screen, R.id.row4_txt2));
		assertEquals("Koulava", Screens.text(screen, R.id.row5_txt2));
		assertEquals("Budh 13 years, 9 months, 6 days", Screens.text(screen, R.id.row7_txt2));
	}

	/**
	 * Each period's date is where that period ends. The first is the birth plus the 13 years 9
	 * months 6 days of Budh left, as Panchanga shows. Tapping the second period must open Bhukthi
	 * with its nine rows filled.
	 */
	@Test
	public void dasaBhuktiOpensTheBhukthisOfAPeriod() {
		DasaBhukti screen = module(R.id.menu_button8, DasaBhukti.class);
		ListView periods = (ListView) screen.findViewById(R.id.thelist);
		assertEquals(9, periods.getAdapter().getCount());
		View first = periods.getAdapter().getView(0, null, periods);
		assertEquals("Budh", Screens.text(first, R.id.label1));
		assertEquals("27-02-2004", Screens.text(first, R.id.label2));
		shadowOf(periods).performItemClick(1);
		Bhukthi bhukthi = Screens.next(screen, Bhukthi.class);
		Screens.assertFilled(bhukthi, 9, 2);
	}

	@Test
	public void shadvarga() {
		Shadvarga screen = module(R.id.menu_button9, Shadvarga.class);
		Screens.assertFilled(screen, 12, 7);
	}

	@Test
	public void ashtakavargaTotals() {
		Ashtakavarga screen = module(R.id.menu_button10, Ashtakavarga.class);
		Screens.assertFilled(screen, 13, 9);
		// Rows 2 to 13 and columns 2 to 9 are summed, and column c adds into totals[c - 1]. Column
		// 1 is never read, so totals[0] stays 0. The last total equals the sum of the seven before
		// it: 48 + 49 + 39 + 54 + 56 + 52 + 39 = 337.
		int[] totals = new int[9];
		for (int r = 2; r <= 13; r++) {
			for (int c = 2; c <= 9; c++) {
				totals[c - 1] += Integer.parseInt(Screens.cell(screen, r, c));
			}
		}
		// Each planet's bindus add up to a fixed count, and the sarva column to 337.
		assertEquals("[0, 48, 49, 39, 54, 56, 52, 39, 337]", Arrays.toString(totals));
	}

	@Test
	public void trisphutadi() {
		Trisphutadi screen = module(R.id.menu_button11, Trisphutadi.class);
		// Only the first row's value is fixed; the rest of the 7 by 2 grid just has to be filled.
		Screens.assertFilled(screen, 7, 2);
		assertEquals("10s 07\u00b0 58' 43\"", Screens.text(screen, R.id.row1_txt2));
	}

	@Test
	public void dhoomadi() {
		Dhoomadi screen = module(R.id.menu_button12, Dhoomadi.class);
		Screens.assertFilled(screen, 5, 2);
		// The fifth and last row is Upaketu.
		assertEquals("Upaketu", Screens.text(screen, R.id.row5_txt1));
	}
}
