/*
 * Runs the launcher screen. onCreate refreshes the static MyConfig, shows or hides a banner ad
 * depending on the stored purchase flag, loads the preferred font size into MyConfig.fontSize, and
 * sets up the database. It then wires four image buttons to other activities. A shared
 * isButtonLocked flag lets only the first tap start an activity, and onResume clears it. The
 * Prashna button computes a chart for the current moment at the default place, using that place's
 * time zone and coordinates from the cities table.
 */
package com.zallalio.apps.adithyaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.dbhelper.DataBaseHelper;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.prashna.PrashnaRashiKundliActivity;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.User;
import com.zallalio.apps.adithyaapp.user.UserForm;

import java.io.IOException;
import java.util.Calendar;

public class HomeScreen extends Activity {

	/**
	 * Created by setupDatabase and closed in onDestroy.
	 */
	private DataBaseHelper myDbHelper;
	private AdView adView;
	/**
	 * Set by the first tap on any of the four buttons and cleared in onResume. Further taps before
	 * the user comes back to this screen start nothing.
	 */
	private boolean isButtonLocked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lyt_home_screen);
		isButtonLocked = false;
		overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);

		// Always rebuilt here, whereas AboutUs and Help build it only when missing, so the static
		// context and display metrics refer to this activity.
		new MyConfig(this);

		initAd();
		AppRater.app_launched(this);
		SharedPreferences settings = getSharedPreferences(
				MyConfig.PREFS_NAME, 0);
		// Falls back to the density- and size-based value when no size is saved, then floors it at
		// 10: a stored 8 becomes 10, a stored 16 is kept.
		int default_fontSize = settings.getInt(
				"defaultFontSize", MyConfig.getDensityBasedFontSize());
		default_fontSize = (default_fontSize < 10) ? 10 : default_fontSize;
		MyConfig.fontSize = default_fontSize;
		// Catches Exception only. The Error raised by setupDatabase is not a subclass of
		// Exception, so it is not caught here.
		try {
			setupDatabase(); // 1st time intialize database
		} catch (Exception ex) {
		}
		// Button for Detailed Horoscope click
		ImageButton btnHoroscope = (ImageButton) findViewById(R.id.ibtn_horoscope);
		btnHoroscope.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isButtonLocked) {
					isButtonLocked = true;
					startActivity(new Intent(HomeScreen.this, UserForm.class));
				}
			}
		});

		// Button for Prashna Horoscope click
		ImageButton btnPrashna = (ImageButton) findViewById(R.id.ibtn_prashna);
		btnPrashna.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isButtonLocked) {
					isButtonLocked = true;
					// The chart is computed on the UI thread inside the click handler, then passed
					// as the KUNDLI extra together with the name of the chart to show.
					Kundli kundli = getCalculatedValues();
					Intent intent = new Intent(HomeScreen.this,
							PrashnaRashiKundliActivity.class); // Rasi
					intent.putExtra("KUNDLI", kundli);
					intent.putExtra("KUNDLI_NAME", "rasi");
					startActivity(intent);
				}
			}
		});

		// Button for Settings click
		ImageButton btnSetting = (ImageButton) findViewById(R.id.iBtnSettings);
		btnSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isButtonLocked) {
					isButtonLocked = true;
					startActivity(new Intent(HomeScreen.this, MySettings.class));
				}
			}
		});

		// Button for About click
		ImageButton btnAbout = (ImageButton) findViewById(R.id.ibtn_about);
		btnAbout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isButtonLocked) {
					isButtonLocked = true;
					Intent intent = new Intent(HomeScreen.this, AboutUs.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * The IOException declared by createDataBase is rethrown as an unchecked Error.
	 */
	private void setupDatabase() {
		myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
	}

	/**
	 * Builds a User for the current moment at the default place and a MyData for the current
	 * language, then has Kundli compute every value before returning it.
	 */
	private Kundli getCalculatedValues() {
		User user = createUser();
		MyData data = new MyData(MyConfig.getLangType());
		Kundli mKundli = new Kundli(user, data);
		mKundli.calculateAllValues();
		return mKundli;
	}

	private User createUser() {
		SharedPreferences settings = getSharedPreferences(
				MyConfig.PREFS_NAME, 0);
		// The saved place string is the exact key matched against the city column in the query
		// below.
		String default_place = settings.getString("defaultPlace",
				"UDUPI,KAR,IND");
		// These zero defaults stay if the lookup fails or finds no row, giving latitude 0,
		// longitude 0 and time zone 0.
		double timezone = 0, latitude = 0, longitude = 0;
		SQLiteDatabase mDb = null;
		Cursor cur = null;
		try {
			try {
				// Opened by path with NO_LOCALIZED_COLLATORS, so no localized collation is set up.
				mDb = SQLiteDatabase
						.openDatabase(
								"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db",
								null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (SQLiteException ex) {

			}
			cur = mDb.rawQuery("Select * from cities where city = ?",
					new String[] { default_place });
			// With no matching row the first read throws and the catch keeps the zero defaults. If
			// several rows share the city, the last row's values win.
			cur.moveToFirst();
			do {
				String tz_hr = cur.getString(cur.getColumnIndex("tz_hour"));
				String tz_min = cur.getString(cur.getColumnIndex("tz_min"));
				// Hours plus minutes as a fraction with the hour's sign, e.g. "5" and "30" give 5.5
				// and "-3" and "30" give -3.5.
				timezone = Double.parseDouble(tz_hr)
						+ Math.copySign(Double.parseDouble(tz_min) / 60, Double.parseDouble(tz_hr));
				latitude = cur.getDouble(cur.getColumnIndex("latitude"));
				longitude = cur.getDouble(cur.getColumnIndex("longitude"));

			} while (cur.moveToNext());
		} catch (Exception ex) {
			System.out.println(ex);
		}
		// Closed after the catch, so both are released whether or not the lookup succeeded.
		if (cur != null) {
			cur.close();
		}
		if (mDb != null) {
			mDb.close();
		}
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, hence month + 1 in the date string: month index 2 on day
		// 5 gives "5-3-" followed by the year and a trailing space.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		String date = day + "-" + (month + 1) + "-" + year + " ";
		// Only hours and minutes are zero-padded (9 and 5 give "09:05"); the date parts are not.
		String time = pad(hour) + ":" + pad(minute);
		User user = new User("0", "", date, time, default_place, timezone,
				latitude, longitude, false);
		return user;

	}

	/**
	 * Pads single digits only: 7 becomes "07", 10 stays "10".
	 */
	private static String pad(int c) {
		if (c >= 10) {
			return String.valueOf(c);
		} else {
			return "0" + String.valueOf(c);
		}
	}

	/** Initiate the Admob.Banner ad. */
	private void initAd() {
		if (!isPremiumVersion()) {
			showAd();
		} else {
			hideAd();
		}
	}

	/**
	 * Any stored value other than free, compared ignoring case, counts as premium. A missing key
	 * reads as free.
	 */
	private boolean isPremiumVersion() {
		SharedPreferences settings = getSharedPreferences(
				MyConfig.PREFS_NAME, 0);
		String inApp = settings.getString("inapp", "free");
		return (!(inApp.equalsIgnoreCase("free")));
	}

	/**
	 * Any exception while creating or loading the ad is ignored, so the screen still works without
	 * a banner.
	 */
	private void showAd() {
		try {
			// create the banner ad view with the AdMob unit id
			adView = new AdView(this, AdSize.BANNER,
					MyConfig.ADMOB_AD_UNIT_ID);

			LinearLayout layout = (LinearLayout) findViewById(R.id.lyt_Ad);
			// Clears any view already in the container, so a repeated call does not stack a second
			// banner.
			if (layout.getChildCount() > 0) {
				layout.removeAllViews();
			}
			layout.addView(adView); // add the ad to linear layout

			// load banner mode ad
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myDbHelper != null) {
			myDbHelper.close();
		}
		if (adView != null) {
			adView.destroy();
		}
	}

	/**
	 * Only destroys an existing ad. On the onCreate path adView has not been created yet, so
	 * nothing is ever shown.
	 */
	protected void hideAd() {
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			if (!isPremiumVersion()) {
				adView.setVisibility(View.VISIBLE);
			}
		}
		setEnableButtons();
	}

	/**
	 * Clears the tap lock so the next button press after returning from another screen is
	 * accepted.
	 */
	private void setEnableButtons() {
		isButtonLocked = false;
	}
}
