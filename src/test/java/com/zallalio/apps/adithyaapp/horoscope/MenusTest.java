/*
 * Checks the twelve module buttons of the horoscope menu. While unpaid, buttons 1, 3, 4 and 7 open
 * their modules and the other eight ask to buy instead of opening anything. Accepting the offer
 * fails because billing is unavailable in the test, and the app stays free. Started without a
 * record, Menus shows a toast and its buttons open nothing. Once premium, every module opens, and
 * each module's options menu, Up and Back are checked with Screens.assertOptionsMenu.
 */
package com.zallalio.apps.adithyaapp.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.kundli.NavamshaKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.RashiKundliActivity;
import com.zallalio.apps.adithyaapp.modules.BasicDetails;
import com.zallalio.apps.adithyaapp.modules.Panchanga;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Index i holds button i + 1, so BUTTONS[0] is menu_button1.
	 */
	static final int[] BUTTONS = { R.id.menu_button1, R.id.menu_button2, R.id.menu_button3,
			R.id.menu_button4, R.id.menu_button5, R.id.menu_button6, R.id.menu_button7,
			R.id.menu_button8, R.id.menu_button9, R.id.menu_button10, R.id.menu_button11,
			R.id.menu_button12 };

	@Test
	public void freeModulesOpenAndTheOthersAskToBuyWhileUnpaid() {
		Menus menus = Screens.horoscope(Screens.home(), "Ravi", 1990, 5, 21, 14, 5, "SYDNEY,NSW,AUS");
		Screens.click(menus, R.id.menu_button1, BasicDetails.class);
		Screens.click(menus, R.id.menu_button3, RashiKundliActivity.class);
		Screens.click(menus, R.id.menu_button4, NavamshaKundliActivity.class);
		Screens.click(menus, R.id.menu_button7, Panchanga.class);
		// These indexes are buttons 2, 5, 6, 8, 9, 10, 11 and 12, the ones not opened above.
		for (int i : new int[] { 1, 4, 5, 7, 8, 9, 10, 11 }) {
			menus.findViewById(BUTTONS[i]).performClick();
			AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog text must match the app's message exactly.
			assertEquals("Do yo want to buy this product?", shadowOf(buy).getMessage());
			assertNull(shadowOf(menus).getNextStartedActivity());
			// Negative closes the offer; idle lets the dismissal run before isShowing is read.
			buy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Screens.idle();
			assertFalse(buy.isShowing());
		}

		menus.findViewById(R.id.menu_button2).performClick();
		// Button 2 is offered again and this time accepted. The billing attempt fails and is
		// logged under Menus.TAG.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(ShadowLog.getLogsForTag(Menus.TAG).toString().contains("Billing unavailable"));
		assertFalse(MyConfig.isPremiumVersion(menus));
		// Even after the failed purchase, button 2 must still start nothing.
		menus.findViewById(R.id.menu_button2).performClick();
		assertNull(shadowOf(menus).getNextStartedActivity());
	}

	@Test
	public void withoutARecordTheModulesOpenNothing() {
		Menus menus = Robolectric.setupActivity(Menus.class);
		// The trailing space is part of the toast text.
		assertEquals("Record Not Available ", ShadowToast.getTextOfLatestToast());
		menus.findViewById(R.id.menu_button1).performClick();
		assertNull(shadowOf(menus).getNextStartedActivity());
	}

	@Test
	public void everyModuleMenuOpensHomeSettingsAboutAndUpOrBackReturn() throws Exception {
		HomeScreen home = Screens.home();
		MyConfig.setPremiumVersion(home);
		Menus menus = Screens.horoscope(home, "Ravi", 1990, 5, 21, 14, 5, "SYDNEY,NSW,AUS");
		for (int id : BUTTONS) {
			menus.findViewById(id).performClick();
			// For each button, the started intent is kept, and Menus goes through pause and resume
			// as after returning to it. The module is then rebuilt from that intent for the menu
			// checks.
			Intent module = shadowOf(menus).getNextStartedActivity();
			Screens.back(menus);
			Screens.assertOptionsMenu(module);
		}
	}
}
