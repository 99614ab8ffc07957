/*
 * Drives AppRater through real HomeScreen launches, each of which counts one launch, and checks
 * the prompt's timing and each of its buttons. With the first launch set four days back, launches
 * one to six show nothing and the seventh shows "Rate Adithya". Later restarts the count, so the
 * next seventh launch asks again. Rate opens the store page and ends the prompts, and after a
 * reset "No, thanks" ends them too.
 */
package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	private HomeScreen home;

	/** Launches HomeScreen and returns the rating prompt it showed, or null. */
	private AlertDialog launch() {
		// The dialog record is cleared first, so a dialog left over from an earlier launch is not
		// taken as this launch's prompt.
		ShadowAlertDialog.reset();
		home = Robolectric.setupActivity(HomeScreen.class);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		if (prompt != null) {
			assertEquals("Rate Adithya", shadowOf(prompt).getTitle());
		}
		return prompt;
	}

	/** Launches the given number of times without a prompt. */
	private void launchQuietly(int times) {
		for (int i = 0; i < times; i++) {
			assertNull(launch());
		}
	}

	/** The counting starts anew, its first launch four days ago. */
	private void firstLaunchFourDaysAgo() {
		// clear() also drops "dontshowagain" and the launch count, so each round starts from zero.
		home.getSharedPreferences("apprater", 0).edit().clear()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L)
				.commit();
	}

	private static void answer(AlertDialog prompt, int button) {
		prompt.getButton(button).performClick();
		Screens.idle();
	}

	@Test
	public void asksAtTheSeventhLaunchAfterThreeDaysThenLaterRateOrNoThanks() {
		home = Screens.home();
		firstLaunchFourDaysAgo();
		launchQuietly(6);
		answer(launch(), DialogInterface.BUTTON_NEUTRAL);
		launchQuietly(6);
		answer(launch(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.zallalio.apps.adithyaapp",
				shadowOf(home).getNextStartedActivity().getDataString());
		// After Rate, eight more launches must stay quiet even though the count keeps rising.
		launchQuietly(8);

		firstLaunchFourDaysAgo();
		launchQuietly(6);
		answer(launch(), DialogInterface.BUTTON_NEGATIVE);
		launchQuietly(8);
	}
}
