/*
 * Plain unit tests of how User formats its time zone, latitude and longitude as text.
 */
package com.zallalio.apps.adithyaapp.user;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserTest {

	@Test
	public void negativeZoneAndCoordinatesShowTheirSignOrDirection() {
		// -3.5 hours gives "-3:30". -33.75 is 33 degrees 45 minutes with S. -0.5 is 0 degrees 30
		// minutes with W.
		User sydney = new User("0", "", "1-1-2000 ", "12:00", "SYDNEY", -3.5, -33.75, -0.5, false);
		assertEquals("-3:30", sydney.getFormatedTimezone().toString());
		assertEquals("33\u00b0 45' S", sydney.getFormatedLatitude().toString());
		assertEquals("0\u00b0 30' W", sydney.getFormatedLongitude().toString());
		User london = new User("0", "", "1-1-2000 ", "12:00", "LONDON", 0, 51.5, 0, false);
		// Zero gives "0:0", with no sign or padding, and a zero longitude counts as E.
		assertEquals("0:0", london.getFormatedTimezone().toString());
		assertEquals("0\u00b0 0' E", london.getFormatedLongitude().toString());
	}

	@Test
	public void minutesAreCutFromTheExactFraction() {
		// 0.35 of a degree is 21 minutes. 74.99999 leaves 59.9994 minutes, which is cut to 59
		// rather than rounded up to 75 degrees 0 minutes.
		User user = new User("0", "", "1-1-2000 ", "12:00", "", 1, 20.35, 74.99999, false);
		assertEquals("20\u00b0 21' N", user.getFormatedLatitude().toString());
		assertEquals("74\u00b0 59' E", user.getFormatedLongitude().toString());
	}
}
