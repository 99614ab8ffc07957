/*
 * Checks the Kundli calculations directly, with no screen involved. It covers full charts for two
 * births at the same local clock time, and the pure helpers for nakshatra, sign-degree text and
 * dasa balance. Each test first sets up MyConfig and the English MyData that Kundli is given. The
 * helper tests pass a null user because those methods work only from the degrees passed in.
 */
package com.zallalio.apps.adithyaapp.kundli;

import static org.junit.Assert.assertEquals;

import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class KundliTest {

	private MyData data;

	@Before
	public void englishDefaults() {
		new MyConfig(RuntimeEnvironment.getApplication());
		data = new MyData(Language.ENGLISH);
	}

	/**
	 * calculateAllValues must run before any value is read. The date keeps its trailing space, the
	 * same form the screens show.
	 */
	private Kundli kundli(String date, String time, double zone, double latitude, double longitude) {
		Kundli kundli = new Kundli(new User("0", "Ravi", date, time, "", zone, latitude, longitude,
				false), data);
		kundli.calculateAllValues();
		return kundli;
	}

	/** Sidereal longitude of a Graha sputha row, e.g. "Ravi#01<sup>..</sup> 06° 08' 26"#..". */
	private static double longitude(Kundli kundli, int row) {
		// split("#")[1] takes the degree field. Tags, the sign letter s and the (R) marker become
		// spaces, then the degree and minute signs do too, which leaves four numbers. For 01s 06°
		// 08' 26" the result is 1 × 30 + 6 + 8/60 + 26/3600 = 36.1406.
		String[] dms = kundli.getGrahaSputhaValues().get(row).split("#")[1]
				.replaceAll("<[^>]*>|s|\\(R\\)", " ").replaceAll("[^0-9 ]", " ").trim().split(" +");
		return Integer.parseInt(dms[0]) * 30 + Integer.parseInt(dms[1])
				+ Integer.parseInt(dms[2]) / 60.0 + Integer.parseInt(dms[3]) / 3600.0;
	}

	/**
	 * Reference values worked out apart from the app, with Meeus' low-precision Sun and Moon, the
	 * GMST ascendant formula and a Lahiri ayanamsa of 23.716 degrees for May 1990.
	 */
	@Test
	public void knownBirthsMatchAnIndependentReckoning() {
		// The zone is +10, the south latitude is negative and the east longitude of 151° 13' is
		// positive.
		Kundli sydney = kundli("21-5-1990 ", "14:05", 10, -(33 + 52 / 60.0), 151 + 13 / 60.0);
		// 157.835 and 36.148 lie within 0.05 of 157.838 and 36.141, the texts the Bhava sandhi and
		// Graha sputha screens show for the same birth.
		assertEquals(157.835, longitude(sydney, 0), 0.05);
		assertEquals(36.148, longitude(sydney, 1), 0.05);
		assertEquals(349.202, sydney.chandraValue, 0.05);

		// The same local time at zone -5 is 15 hours later in universal time. Over that gap
		// chandraValue moves 358.410 - 349.202 = 9.2 degrees and row 1 moves 0.6 degrees.
		Kundli newYork = kundli("21-5-1990 ", "14:05", -5, 40 + 43 / 60.0, -74.0);
		assertEquals(157.402, longitude(newYork, 0), 0.05);
		assertEquals(36.749, longitude(newYork, 1), 0.05);
		assertEquals(358.410, newYork.chandraValue, 0.05);
		assertEquals("Revathi", newYork.getNakshatra(newYork.chandraValue));
	}

	@Test
	public void nakshatraAndRasiChangeAtTheirBoundaries() {
		Kundli kundli = new Kundli(null, data);
		// Each nakshatra spans 360 / 27 = 13.333 degrees, so 13.33 is still the first one and
		// 13.34 is the second.
		assertEquals("Ashwini", kundli.getNakshatra(0));
		assertEquals("Ashwini", kundli.getNakshatra(13.33));
		assertEquals("Bharani", kundli.getNakshatra(13.34));
		assertEquals("Revathi", kundli.getNakshatra(359.99));
		// RDMS truncates rather than rounds. 29.99999 degrees is 59.96 seconds past 29° 59' and
		// shows 59, and 359.99999 stays in sign 11 instead of wrapping to 12.
		assertEquals("00<sup><small>s</small> </sup> 29\u00b0 59' 59\"", kundli.RDMS(29.99999));
		assertEquals("01<sup><small>s</small> </sup> 00\u00b0 00' 00\"", kundli.RDMS(30));
		assertEquals("11<sup><small>s</small> </sup> 29\u00b0 59' 59\"", kundli.RDMS(359.99999));
	}

	@Test
	public void dasaBalanceFollowsTheMoonThroughItsNakshatra() {
		Kundli kundli = new Kundli(null, data);
		// Half-way through Ashwini: half of Ketu's seven years are left.
		assertEquals("Ketu 3 years, 6 months, 0 days", kundli.ShistaDasa(6.66665));
		// At the start of Bharani all twenty years of Sukra are left.
		assertEquals("Sukr 20 years, 0 months, 0 days", kundli.ShistaDasa(13.3333));
		// 2 degrees 20 minutes into Revati (0.175 of it): 0.825 of Budha's seventeen years.
		assertEquals("Budh 14 years, 0 months, 9 days", kundli.ShistaDasa(349));

		Kundli sydney = kundli("21-5-1990 ", "14:05", 10, -(33 + 52 / 60.0), 151 + 13 / 60.0);
		// Each entry is a period name and the date that period ends. Ketu's date is exactly 7
		// years after Budh's. Sani's, the ninth, is 103 years after Budh's, which is the 120-year
		// cycle less Budh's 17.
		ArrayList<String> periods = sydney.get9DasaBhuktiValues();
		assertEquals(9, periods.size());
		assertEquals("Budh#27-02-2004", periods.get(0));
		assertEquals("Ketu#27-02-2011", periods.get(1));
		assertEquals("Sani#27-02-2107", periods.get(8));
	}
}
