/*
 * Checks the ad slot lyt_Ad on HomeScreen and UserForm. While the app is free, the slot holds one
 * visible AdView that is gone while the screen is paused and visible again after it resumes. Once
 * the premium upgrade is recorded, newly built screens leave the slot empty.
 */
package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.zallalio.apps.adithyaapp.user.UserForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	/** The banner must show, hide while the screen is paused and show again on resume. */
	static void assertBannerFollowsPauseAndResume(Activity screen) {
		LinearLayout slot = (LinearLayout) screen.findViewById(R.id.lyt_Ad);
		// The slot must have exactly one child, so a banner added a second time would fail here.
		assertEquals(1, slot.getChildCount());
		View banner = slot.getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(screen);
		// The banner must be GONE while paused; INVISIBLE would not pass.
		assertEquals(View.GONE, banner.getVisibility());
		instrumentation.callActivityOnResume(screen);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerShowsWhileFreeAndNotOncePremium() {
		HomeScreen home = Screens.home();
		assertBannerFollowsPauseAndResume(home);
		assertBannerFollowsPauseAndResume(Screens.click(home, R.id.ibtn_horoscope, UserForm.class));

		// The upgrade is recorded through HomeScreen's context, and a new HomeScreen is built so
		// its banner setup runs again with the app now premium.
		MyConfig.setPremiumVersion(home);
		home = Robolectric.setupActivity(HomeScreen.class);
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.lyt_Ad)).getChildCount());
		UserForm form = Screens.click(home, R.id.ibtn_horoscope, UserForm.class);
		assertEquals(0, ((LinearLayout) form.findViewById(R.id.lyt_Ad)).getChildCount());
	}
}
