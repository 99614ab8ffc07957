/*
 * Checks that each Settings choice reaches the screens that use it: language, font size, default
 * place, sunrise limb, chart style, restoring the premium purchase, and the help page. choose()
 * sets one spinner on a freshly opened Settings screen, and shown() opens another screen to read
 * the choice back. This proves the value was stored and not just held by one screen. Most tests
 * then open a horoscope through menus(), or a prashna chart, and compare what is drawn.
 */
package com.zallalio.apps.adithyaapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import com.zallalio.apps.adithyaapp.Help;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.horoscope.Menus;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.kundli.NorthKundli;
import com.zallalio.apps.adithyaapp.kundli.RashiKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.SouthKundli;
import com.zallalio.apps.adithyaapp.modules.BasicDetails;
import com.zallalio.apps.adithyaapp.modules.GrahaSputha;
import com.zallalio.apps.adithyaapp.prashna.PrashnaRashiKundliActivity;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.utill.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

	/** Opens Settings from HomeScreen and chooses the value in the spinner. */
	static MySettings choose(HomeScreen home, int spinnerId, String value) {
		MySettings settings = Screens.click(home, R.id.iBtnSettings, MySettings.class);
		Spinner spinner = (Spinner) settings.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			// Items are matched with equals, so the text must be exact. After setSelection, idling
			// lets the selection handler store the choice before the screen is returned.
			if (spinner.getItemAtPosition(i).equals(value)) {
				spinner.setSelection(i);
				Screens.idle();
				return settings;
			}
		}
		// This is reached only when no item matched, so a renamed option fails here instead of the
		// old value staying selected.
		throw new AssertionError(value + " is not offered");
	}

	static Menus menus(HomeScreen home) {
		return Screens.horoscope(home, "Ravi", 1990, 5, 21, 14, 5, "UDUPI,KAR,IND");
	}

	static String shown(HomeScreen home, int spinnerId) {
		MySettings settings = Screens.click(home, R.id.iBtnSettings, MySettings.class);
		return ((Spinner) settings.findViewById(spinnerId)).getSelectedItem().toString();
	}

	@Test
	public void languageChangesMenuTextsAndLabels() {
		HomeScreen home = Screens.home();
		choose(home, R.id.spn_language, "Kannada");
		assertEquals("Kannada", shown(home, R.id.spn_language));
		Menus menus = menus(home);
		BasicDetails details = Screens.click(menus, R.id.menu_button1, BasicDetails.class);
		// Kannada also switches the typeface, read here from MyConfig.
		assertEquals("Brhjhk01", MyConfig.getTypefaceName());
		// MyData is built for the static getters that follow, so the expected menu and label texts
		// come from the same Kannada tables the screens used.
		new MyData(Language.KANNADA);
		assertEquals(MyData.getMenuItemArrayValue(0), Screens.text(menus, R.id.menu_button1));
		assertEquals(MyData.getBasicDetailArray()[0], Screens.text(details, R.id.txtlbl_name));

		choose(home, R.id.spn_language, "English");
		// Back in English, the first menu text is padded with one space on each side.
		assertEquals(" Basic Details ", Screens.text(menus(home), R.id.menu_button1));
	}

	@Test
	public void fontSizeIsReadBackAtTheNextStart() {
		HomeScreen home = Screens.home();
		choose(home, R.id.spn_font_size, "24");
		assertEquals(24, home.getSharedPreferences(MyConfig.PREFS_NAME, 0).getInt("defaultFontSize", 0));
		// The in-memory size is set to another value before HomeScreen is rebuilt, so 24 can only
		// come back from the saved preference.
		MyConfig.fontSize = 17;
		home = Robolectric.setupActivity(HomeScreen.class);
		assertEquals(24f, MyConfig.getFontSize(), 0f);
		assertEquals("24", shown(home, R.id.spn_font_size));
		BasicDetails details = Screens.click(menus(home), R.id.menu_button1, BasicDetails.class);
		assertEquals(24f, ((TextView) details.findViewById(R.id.txt_name)).getTextSize(), 0f);
	}

	@Test
	public void defaultPlaceIsUsedByTheFormAndPrashna() {
		HomeScreen home = Screens.home();
		choose(home, R.id.spn_place, "MANGALORE,KAR,IND");
		UserForm form = Screens.click(home, R.id.ibtn_horoscope, UserForm.class);
		assertEquals("MANGALORE,KAR,IND", Screens.text(form, R.id.btn_place));
		// 12° 52' comes from Mangalore's stored 12 + 52/60, which is also checked on the prashna
		// chart's user.
		assertEquals("12\u00b0 52' N", Screens.text(form, R.id.txt_latitude));
		PrashnaRashiKundliActivity prashna = Screens.click(home, R.id.ibtn_prashna,
				PrashnaRashiKundliActivity.class);
		Kundli kundli = (Kundli) prashna.getIntent().getSerializableExtra("KUNDLI");
		assertEquals(12 + 52 / 60.0, kundli.getUser().getLatitude(), 1e-9);
		// The prashna place text is padded, hence trim().
		assertEquals("MANGALORE,KAR,IND", Screens.text(prashna, R.id.txt_place).trim());
	}

	@Test
	public void upperLimbChangesSunriseAndSunset() {
		HomeScreen home = Screens.home();
		// The center-limb screen is opened first and kept, so its times can be compared with the
		// screens built after each change.
		BasicDetails center = Screens.click(menus(home), R.id.menu_button1, BasicDetails.class);
		choose(home, R.id.spn_sunrise, "Upper Limb");
		BasicDetails upper = Screens.click(menus(home), R.id.menu_button1, BasicDetails.class);
		assertNotEquals(Screens.text(center, R.id.txt_sunrise), Screens.text(upper, R.id.txt_sunrise));
		assertNotEquals(Screens.text(center, R.id.txt_sunset), Screens.text(upper, R.id.txt_sunset));
		choose(home, R.id.spn_sunrise, "Center Limb");
		BasicDetails back = Screens.click(menus(home), R.id.menu_button1, BasicDetails.class);
		assertEquals(Screens.text(center, R.id.txt_sunrise), Screens.text(back, R.id.txt_sunrise));
	}

	@Test
	public void chartStyleChoosesNorthOrSouthCharts() {
		HomeScreen home = Screens.home();
		choose(home, R.id.spn_kundli_type, "North India");
		// The style reaches both the horoscope rasi chart and the prashna chart.
		RashiKundliActivity rasi = Screens.click(menus(home), R.id.menu_button3, RashiKundliActivity.class);
		assertTrue(((LinearLayout) rasi.findViewById(R.id.lytBox)).getChildAt(0) instanceof NorthKundli);
		PrashnaRashiKundliActivity prashna = Screens.click(home, R.id.ibtn_prashna,
				PrashnaRashiKundliActivity.class);
		assertTrue(((LinearLayout) prashna.findViewById(R.id.lytBox)).getChildAt(0) instanceof NorthKundli);
		choose(home, R.id.spn_kundli_type, "South India");
		rasi = Screens.click(menus(home), R.id.menu_button3, RashiKundliActivity.class);
		assertTrue(((LinearLayout) rasi.findViewById(R.id.lytBox)).getChildAt(0) instanceof SouthKundli);
	}

	@Test
	public void restorePurchaseSetsPremiumOnlyWhenOwned() {
		HomeScreen home = Screens.home();
		MySettings settings = Screens.click(home, R.id.iBtnSettings, MySettings.class);
		settings.findViewById(R.id.btn_restore).performClick();
		assertEquals("No purchase found", ShadowToast.getTextOfLatestToast());
		assertFalse(MyConfig.isPremiumVersion(settings));
		// Without premium, the graha sputha button asks to buy instead of opening its screen.
		menus(home).findViewById(R.id.menu_button2).performClick();
		assertEquals("Do yo want to buy this product?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// setOwned is static, so the finally block resets it; otherwise a failing click would
		// leave every later test owning the product.
		IabHelper.setOwned(MyConfig.SKU_PREMIUM, true);
		try {
			settings.findViewById(R.id.btn_restore).performClick();
		} finally {
			IabHelper.setOwned(MyConfig.SKU_PREMIUM, false);
		}
		assertEquals("Purchase restored", ShadowToast.getTextOfLatestToast());
		assertTrue(MyConfig.isPremiumVersion(settings));
		// With premium restored, the same button opens GrahaSputha.
		Screens.click(menus(home), R.id.menu_button2, GrahaSputha.class);
	}

	@Test
	public void helpOpensFromSettingsWithItsPage() throws Exception {
		MySettings settings = Screens.click(Screens.home(), R.id.iBtnSettings, MySettings.class);
		Help help = Screens.click(settings, R.id.btn_help, Help.class);
		WebView page = (WebView) help.findViewById(R.id.web_help);
		assertEquals("file:///android_asset/HelpWeb.htm", shadowOf(page).getLastLoadedUrl());
		InputStream in = help.getAssets().open("HelpWeb.htm");
		// The \A delimiter makes Scanner return the whole stream as one token, so contains()
		// searches the full page.
		assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Horoscope"));
		in.close();
	}
}
