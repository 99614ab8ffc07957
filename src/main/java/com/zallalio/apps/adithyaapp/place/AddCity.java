/*
 * A form that saves a user-defined city into the cities table of the app's SQLite database. The
 * save button calls addCity, which needs all seven text fields to be non-empty. It rejects a name
 * already stored, found through checkCityNameExists. It then turns the degree and minute fields
 * into signed decimal degrees, using the flags set by the two radio handlers, signs the time-zone
 * hour and inserts the row. On success it shows a toast and clears the form for the next entry.
 */
package com.zallalio.apps.adithyaapp.place;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.util.Locale;

public class AddCity extends SherlockActivity {

	private EditText mEtxtCityName;
	private EditText mEtxtLat1, mEtxtLat2, mEtxtLong1, mEtxtLong2;
	private EditText mEtxtHour, mEtxtMinute;

	/**
	 * Until a radio handler changes them, addCity stores latitude and longitude as positive
	 * values.
	 */
	private boolean isNorthActive = true;
	private boolean isEastActive = true;

	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	int txtLabels[] = { R.id.txtlbl_city, R.id.txtlbl_lat, R.id.txtlbl_long,
			R.id.txtlbl_timezone };

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setTitle(" Add City ");

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Shown below API 11, or from API 14 only on devices with a permanent menu key; otherwise
		// invisible.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) // If Version
		// Is
		// Above
		// 10(Gingerbread)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& ViewConfiguration.get(this).hasPermanentMenuKey())
				btn.setVisibility(View.VISIBLE);
			else
				btn.setVisibility(View.INVISIBLE);
		} else
			btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});

		mActionBar.setCustomView(
				mCustomView,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
						-1, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in,
					R.anim.left_slide_out);
			break;
		case R.id.action_home:
			intent = new Intent(AddCity.this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_settings:
			intent = new Intent(AddCity.this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_about:
			intent = new Intent(AddCity.this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_add_city);
		overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);
		if (!MyConfig.hasConfig())
			new MyConfig(this);
		initActionBar();
		initUI();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in,
				R.anim.left_slide_out);

	}

	/**
	 * Only the two ids below change the flag, and any other view leaves it as it was. addCity
	 * reads it at save time, so the last click before saving decides the sign.
	 */
	public void onNSRadioButtonClicked(View view) {
		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.radio_north:
			isNorthActive = true;
			break;
		case R.id.radio_South:
			isNorthActive = false;
			break;
		}
	}

	public void onEWRadioButtonClicked(View view) {
		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.radio_east:
			isEastActive = true;
			break;
		case R.id.radio_west:
			isEastActive = false;
			break;
		}
	}

	private void initUI() {
		// init Views
		mEtxtCityName = (EditText) findViewById(R.id.etxt_city_name);
		mEtxtLat1 = (EditText) findViewById(R.id.etxt_lat1);
		mEtxtLat2 = (EditText) findViewById(R.id.etxt_lat2);
		mEtxtLong1 = (EditText) findViewById(R.id.etxt_long1);
		mEtxtLong2 = (EditText) findViewById(R.id.etxt_long2);
		mEtxtHour = (EditText) findViewById(R.id.etxt_hour);
		mEtxtMinute = (EditText) findViewById(R.id.etxt_minute);

		Button btnAdd = (Button) findViewById(R.id.btn_save);
		btnAdd.setVisibility(View.VISIBLE);
		btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyConfig.getFontSize() + 2);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A field holding only a point or a sign is not a number, so nothing is saved.
				try {
					// A NumberFormatException from the parse calls in addCity reaches this catch
					// only after the non-empty and duplicate checks have passed.
					addCity();
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							"Fill All The Details", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Focus returns to the name field so the next city can be typed straight away.
	 */
	private void clearAllFields() {
		mEtxtCityName.setText("");
		mEtxtLat1.setText("");
		mEtxtLat2.setText("");
		mEtxtLong1.setText("");
		mEtxtLong2.setText("");
		mEtxtHour.setText("");
		mEtxtMinute.setText("");
		mEtxtCityName.requestFocus();
	}

	@SuppressWarnings("deprecation")
	private void addCity() {

		boolean isSuccess = true;

		// Names are stored upper-cased in the default locale, and if upper-casing throws, the raw
		// text is kept. The duplicate check ignores case either way.
		String city = mEtxtCityName.getText().toString();
		try {
			city = city.toUpperCase(Locale.getDefault());
		} catch (Exception e) {
			city = mEtxtCityName.getText().toString();
		}
		String l1 = mEtxtLat1.getText().toString();
		String l2 = mEtxtLat2.getText().toString();
		String ln1 = mEtxtLong1.getText().toString();
		String ln2 = mEtxtLong2.getText().toString();

		String hour = mEtxtHour.getText().toString();
		String min = mEtxtMinute.getText().toString();

		// Only emptiness is tested here. A numeric field holding only spaces gets past this test
		// and then fails in parsing, while a name of spaces is accepted.
		if (city.length() > 0 && l1.length() > 0 && l2.length() > 0
				&& ln1.length() > 0 && ln2.length() > 0 && hour.length() > 0
				&& min.length() > 0) {

			// The duplicate check runs before any number is parsed, so a name already in use gets
			// its own toast even when other fields are invalid.
			boolean isDuplicate = checkCityNameExists(city);

			if (isDuplicate)
				Toast.makeText(getApplicationContext(),
						"Sorry! City Name Already Exists!", Toast.LENGTH_LONG)
						.show();
			else {
				// degrees plus minutes converted to decimal degrees
				double latitude = Double.parseDouble(l1) + Double.parseDouble(l2) / 60.0;
				// For example, 12 and 30 give 12.5, and with South chosen this becomes -12.5.
				// Longitude works the same way: 76 and 15 with West give -76.25.
				if (!isNorthActive)
					latitude = -latitude;

				double longitude = Double.parseDouble(ln1) + Double.parseDouble(ln2) / 60.0;
				if (!isEastActive)
					longitude = -longitude;

				// A sign typed in the hour field is kept, e.g. "+1" for a city west of Greenwich on
				// Central European Time. Otherwise the sign comes from the longitude: west longitude
				// with hour 5 stores "-5", while hour "0" stays "+0" in either hemisphere. Minutes
				// are stored without a sign. Both are read back as numbers, so they must parse.
				boolean isSigned = hour.startsWith("+") || hour.startsWith("-");
				// The zero test matches only the exact text "0", so "00" entered with a west
				// longitude becomes "-00".
				if (longitude < 0. && !hour.equalsIgnoreCase("0") && !isSigned)
					hour = "-" + hour;
				else if (!isSigned)
					hour = "+" + hour;
				// The results are thrown away; these calls only make bad hour or minute text throw
				// before the database is opened.
				Double.parseDouble(hour);
				Double.parseDouble(min);

				SQLiteDatabase mDb = null;
				try {
					mDb = SQLiteDatabase.openDatabase("data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
							SQLiteDatabase.NO_LOCALIZED_COLLATORS);

					// Latitude and longitude go in as doubles, while tz_hour and tz_min are stored
					// as the entered text, with the hour carrying its sign.
					ContentValues values = new ContentValues();
					values.put("city", city);
					values.put("latitude", latitude);
					values.put("longitude", longitude);
					values.put("tz_hour", hour);
					values.put("tz_min", min);

					// insert returns -1 when the row is not written.
					if (mDb.insert("cities", null, values) == -1)
						isSuccess = false;
				} catch (SQLiteException sqe) {
					// On SQLiteException or a failed insert no toast appears and the fields keep
					// their text, so the user can try again.
					isSuccess = false;
				}
				// Reached both after a written row and after a caught exception; mDb is still null
				// only when opening failed.
				if (mDb != null)
					mDb.close();

				if (isSuccess) {
					Toast.makeText(getApplicationContext(),
							"City \"" + city + "\" is added to list",
							Toast.LENGTH_SHORT).show();
					clearAllFields();
				}
			}
		} else
			Toast.makeText(getApplicationContext(),
					"Fill All The Details", Toast.LENGTH_LONG).show();
	}

	/**
	 * Reads every stored city name and compares each one with name, ignoring case, and stops at
	 * the first match. Any exception is printed and leaves the result false, so the insert goes
	 * ahead. That includes an empty table, where moveToFirst finds no row, and a database that
	 * failed to open.
	 */
	private boolean checkCityNameExists(String name) {
		boolean isExists = false;

		SQLiteDatabase mDb = null;
		Cursor cur = null;
		try {
			try {
				mDb = SQLiteDatabase.openDatabase("data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (SQLiteException sqe) {
			}
			cur = mDb.rawQuery("Select city from cities", null);
			cur.moveToFirst();
			do {
				String u_name = cur.getString(cur
						.getColumnIndex("city"));
				if (u_name.equalsIgnoreCase(name)) {
					isExists = true;
					break;
				}
			} while (cur.moveToNext());
		} catch (Exception e) {
			System.out.println(e);
		}

		// The cursor and the database are closed on every path, including after an exception.
		if (cur != null)
			cur.close();
		if (mDb != null)
			mDb.close();
		return isExists;
	}
}
