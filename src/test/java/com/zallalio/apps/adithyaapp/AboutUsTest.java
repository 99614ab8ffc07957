/*
 * Checks About from two sides. Opened from HomeScreen, it must load a page containing the version
 * line, and both Up and Back must finish it. Then every screen with the shared options menu (birth
 * form, record list, place chooser, add city, horoscope menu and settings) must open AboutUs from
 * its About item. Each screen is reached the way a user reaches it, through Screens.click and
 * Screens.menu, which also assert which class was started.
 */
package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zallalio.apps.adithyaapp.horoscope.Menus;
import com.zallalio.apps.adithyaapp.place.AddCity;
import com.zallalio.apps.adithyaapp.place.ChoosePlace;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.user.UserList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	@Test
	public void aboutShowsTheVersionAndOpensFromEveryScreenMenu() {
		HomeScreen home = Screens.home();
		AboutUs about = Screens.click(home, R.id.ibtn_about, AboutUs.class);
		WebView page = (WebView) about.findViewById(R.id.web_help);
		// The loaded page must contain this exact paragraph, spacing included.
		assertTrue(shadowOf(page).getLastLoadData().data.contains("<p align=\"justify\">  Version :1.0</p>"));
		Screens.menu(about, android.R.id.home);
		assertTrue(about.isFinishing());
		// Up finished the first instance, so About is opened again to try Back.
		about = Screens.click(home, R.id.ibtn_about, AboutUs.class);
		about.onBackPressed();
		assertTrue(about.isFinishing());

		UserForm form = Screens.click(home, R.id.ibtn_horoscope, UserForm.class);
		ChoosePlace choose = Screens.click(form, R.id.btn_place, ChoosePlace.class);
		UserList list = Screens.menu(form, R.id.action_openrecord, UserList.class);
		AddCity add = Screens.menu(choose, R.id.action_addcity, AddCity.class);
		Menus menus = Screens.click(form, R.id.btn_footer_right, Menus.class);
		MySettings settings = Screens.click(home, R.id.iBtnSettings, MySettings.class);
		for (Activity screen : new Activity[] { form, list, choose, add, menus, settings }) {
			Screens.menu(screen, R.id.action_about, AboutUs.class);
		}
	}
}
