package com.zallalio.apps.adithyaapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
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
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new File(DB).delete();
		return Robolectric.setupActivity(HomeScreen.class);
	}

	/** Clicks a view and opens the screen it started. */
	public static <T extends Activity> T click(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		return next(from, screen);
	}

	/** Chooses an item of the screen's options menu and opens the screen it started. */
	public static <T extends Activity> T menu(Activity from, int itemId, Class<T> screen) {
		menu(from, itemId);
		return next(from, screen);
	}

	public static void menu(Activity from, int itemId) {
		from.onCreateOptionsMenu(new RoboMenu(from));
		shadowOf(from).clickMenuItem(itemId);
	}

	/** Opens the screen that the given one started last, with its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The text a TextView (or Button) of the screen shows. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Runs what is queued on the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
