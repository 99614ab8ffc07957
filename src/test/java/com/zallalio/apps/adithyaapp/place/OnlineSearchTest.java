/*
 * Runs the online place search end to end. HostGeocoder answers the name lookup and a local
 * TimeZoneServer answers the zone request; the server's address is written into the app's
 * preferences before each test. The first test follows a found place into the form and then into a
 * saved record. The second takes three failure routes: unknown name, no network and a stopped
 * service. It checks that none of them closes the screen or changes the form.
 */
package com.zallalio.apps.adithyaapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;
import com.zallalio.apps.adithyaapp.user.UserForm;
import com.zallalio.apps.adithyaapp.user.UserFormTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import timezone.TimeZoneServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class OnlineSearchTest {

	private TimeZoneServer server;
	private UserForm form;

	@Before
	public void startService() throws Exception {
		// PLACES is static, so it is cleared first; otherwise places added by earlier tests would
		// still match.
		HostGeocoder.PLACES.clear();
		HostGeocoder.PLACES.add(lima());
		server = new TimeZoneServer();
		form = UserFormTest.openForm();
		// commit() writes synchronously, so the URL is stored before any search reads it.
		form.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
				.putString("timeZoneUrl", server.getUrl()).commit();
	}

	@After
	public void stopService() {
		server.stop();
	}


	static Address lima() {
		Address lima = new Address(Locale.ENGLISH);
		lima.setLocality("Lima");
		lima.setCountryName("Peru");
		lima.setLatitude(-12.0464);
		lima.setLongitude(-77.0428);
		return lima;
	}

	/** Types a place, presses the keyboard's search key and answers Yes to "Online Search!". */
	static void search(ChoosePlace choose, String place) {
		EditText field = (EditText) choose.findViewById(R.id.editText1);
		field.setText(place);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// This takes the latest dialog, which must be the confirmation the search key just opened.
		// Idling then runs the posted work and its results.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
	}

	@Test
	public void aFoundPlaceComesIntoTheFormWithTheServiceZoneAndIsSaved() {
		ChoosePlace choose = ChoosePlaceTest.openChoosePlace(form);
		// From here every AsyncTask runs on a fresh thread that is joined at once. The work
		// happens off the main looper, which askedOnMainThread checks, yet it is done before
		// search() returns.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread worker = new Thread(task);
			worker.start();
			try {
				worker.join();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		search(choose, "lima");
		assertFalse(HostGeocoder.askedOnMainThread);
		assertTrue(choose.isFinishing());
		assertEquals("Lima,Peru", Screens.text(form, R.id.btn_place));
		assertEquals("-5:0", Screens.text(form, R.id.txt_timezone));
		// -12.0464 gives 0.0464 × 60 = 2.78 minutes and -77.0428 gives 2.57, and both show as 2,
		// so minutes are truncated. The minus signs become S and W, and the zone minute shows
		// unpadded as 0.
		assertEquals("12\u00b0 2' S", Screens.text(form, R.id.txt_latitude));
		assertEquals("77\u00b0 2' W", Screens.text(form, R.id.txt_longitude));

		UserFormTest.save(form, "Asha");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Screens.DB, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cur = db.rawQuery("Select Place, Latitude, TimeZoneValue from UserTable where Name = ?",
				new String[] { "Asha" });
		assertTrue(cur.moveToFirst());
		assertEquals("Lima,Peru", cur.getString(0));
		// The record keeps the full -12.0464 rather than the displayed whole minutes, and stores
		// the service's zone as -5.0.
		assertEquals(-12.0464, cur.getDouble(1), 1e-9);
		assertEquals(-5.0, cur.getDouble(2), 1e-9);
		cur.close();
		db.close();
	}

	@Test
	public void unknownPlaceNoNetworkOrAServiceErrorKeepTheScreenOpen() {
		ChoosePlace choose = ChoosePlaceTest.openChoosePlace(form);
		// Atlantis is not in PLACES, so the geocoder answers with an empty list.
		search(choose, "Atlantis");
		assertEquals("Place Not Found", ShadowToast.getTextOfLatestToast());

		ConnectivityManager connectivity = (ConnectivityManager) choose
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// The previous network is kept and put back, so the last search fails only at the stopped
		// service.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		search(choose, "Lima");
		assertEquals("Check your network conectivity", ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(network);

		server.stop();
		search(choose, "Lima");
		assertEquals("Error occured ", ShadowToast.getTextOfLatestToast());
		assertFalse(choose.isFinishing());
		// The form still shows the default place.
		assertEquals("UDUPI,KAR,IND", Screens.text(form, R.id.btn_place));
	}
}
