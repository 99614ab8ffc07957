/*
 * Helpers that let tests move through the app like a user. Each opened screen is built with
 * Robolectric from the intent its caller started, after checking the expected class, and click
 * then sends the calling screen through onPause and onResume. horoscope chains these: it fills the
 * birth form through the place list and the date and time pickers, then opens the horoscope menu.
 * assertOptionsMenu checks the shared options menu on any screen, text, cell and assertFilled read
 * what a screen shows, and idle runs posted work so that callbacks finish before the next step.
 */
package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.adithyaapp.horoscope.Menus;
import com.zallalio.apps.adithyaapp.place.ChoosePlace;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.UserForm;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** Moves through the app's screens the way a user does, for the tests. */
public final class Screens {
	/** The database path that the app opens, relative to the tests' working folder. */
	public static final String DB = "data/data/com.zallalio.apps.adithyaapp/databases/adithya.db";

	private Screens() {
	}

	/** Starts the app on a new database, as on its first start; background tasks run at once. */
	public static HomeScreen home() {
		// AsyncTasks run on the calling thread, so background work a screen starts is done by the
		// time setupActivity returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Deleting the file makes the app build the database again, so each test starts with only
		// the script's data.
		new File(DB).delete();
		return Robolectric.setupActivity(HomeScreen.class);
	}

	/**
	 * Clicks a view and opens the screen it started; the first screen then passes through
	 * onPause and onResume, as when the user comes back to it, which unlocks its buttons.
	 */
	public static <T extends Activity> T click(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		T opened = next(from, screen);
		// The pause and resume come after the new screen is opened, so its intent has already been
		// taken from the queue.
		back(from);
		return opened;
	}

	/** The screen passes through onPause and onResume, as when the user comes back to it. */
	public static void back(Activity screen) {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
	}

	/** Chooses an item of the screen's options menu and opens the screen it started. */
	public static <T extends Activity> T menu(Activity from, int itemId, Class<T> screen) {
		menu(from, itemId);
		return next(from, screen);
	}

	public static void menu(Activity from, int itemId) {
		// A fresh RoboMenu is filled each time, so the item exists when clickMenuItem sends it to
		// onOptionsItemSelected.
		from.onCreateOptionsMenu(new RoboMenu(from));
		shadowOf(from).clickMenuItem(itemId);
	}

	/**
	 * Opens the screen an intent names and checks its options menu: Home, Settings and About
	 * open their screens, and Up or Back close it.
	 */
	public static void assertOptionsMenu(Intent intent) {
		Activity screen = open(intent);
		menu(screen, R.id.action_home, HomeScreen.class);
		menu(screen, R.id.action_settings, MySettings.class);
		menu(screen, R.id.action_about, AboutUs.class);
		// Home, Settings and About only start other screens, so this screen must still be open
		// before Up is tried.
		assertFalse(screen.isFinishing());
		menu(screen, android.R.id.home);
		assertTrue(screen.isFinishing());
		// Up finished the first instance, so Back is tried on a new one built from the same
		// intent.
		screen = open(intent);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	/** Opens the screen that the given one started last, with its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// fetched only once. The class name is checked before the screen is built.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return screen.cast(open(intent));
	}

	/** Opens the screen an intent names. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent
					.getComponent().getClassName());
			// setup runs create, start and resume and makes the screen visible; the screen
			// receives the intent it was started with.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Answers the form's date picker (month 1 to 12). */
	public static void pickDate(UserForm form, int year, int month, int day) {
		form.findViewById(R.id.btn_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so May, given as 5, is set as 4.
		date.updateDate(year, month - 1, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button posts the result, and idle delivers it to the form before the next
		// step.
		idle();
	}

	/** Answers the form's time picker (hour 0 to 23). */
	public static void pickTime(UserForm form, int hour, int minute) {
		form.findViewById(R.id.btn_time).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Taps a city in Choose place, opened from the form's place button. */
	public static void pickPlace(UserForm form, String city) {
		ChoosePlace choose = click(form, R.id.btn_place, ChoosePlace.class);
		idle();
		((EditText) choose.findViewById(R.id.editText1)).setText("");
		ListView list = (ListView) choose.findViewById(R.id.thelist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are compared after trimming, exactly otherwise. The first match is clicked and
			// the method returns.
			if (list.getAdapter().getItem(i).toString().trim().equals(city)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError(city + " is not in the list");
	}

	/** Fills the birth details form from HomeScreen and opens the horoscope menu for them. */
	public static Menus horoscope(HomeScreen home, String name, int year, int month, int day,
			int hour, int minute, String city) {
		UserForm form = click(home, R.id.ibtn_horoscope, UserForm.class);
		((EditText) form.findViewById(R.id.etxt_name)).setText(name);
		// The form is filled in this order: name, place, date, time. The footer's right button
		// then opens Menus.
		pickPlace(form, city);
		pickDate(form, year, month, day);
		pickTime(form, hour, minute);
		return click(form, R.id.btn_footer_right, Menus.class);
	}

	/** The text a TextView (or Button) of the screen shows. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The text of the grid cell rowR_txtC of a table screen. */
	public static String cell(Activity screen, int row, int column) {
		// For row 2 and column 3, the id is looked up by the name "row2_txt3". Rows and columns
		// count from 1.
		return text(screen, screen.getResources().getIdentifier("row" + row + "_txt" + column,
				"id", screen.getPackageName()));
	}

	/** Asserts that every cell of the rows and columns shows a value. */
	public static void assertFilled(Activity screen, int rows, int columns) {
		for (int r = 1; r <= rows; r++) {
			for (int c = 1; c <= columns; c++) {
				// The assertion message names the empty cell, for example "row2_txt3".
				assertFalse("row" + r + "_txt" + c, cell(screen, r, c).trim().isEmpty());
			}
		}
	}

	/** The text a TextView inside a view (a list row) shows. */
	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Runs what is queued on the main thread. */
	public static void idle() {
		// Work posted to the main looper waits until this call runs it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
