/*
 * Runs the screen where a person's name, birth date, birth time and birth place are entered, saved
 * in the app's SQLite database or passed on to the horoscope menus. The selected place is looked
 * up in the cities table to get the timezone, latitude and longitude, and all form values are
 * gathered into one User held in mCurrentUser. Date and time pickers, the place chooser and the
 * saved-user list each update the buttons or that User through callbacks, and fillUserForm
 * rebuilds it. The content view must be set before initActionBar and initUI run, because both look
 * up views in it.
 */
package com.zallalio.apps.adithyaapp.user;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.MyTypefaceSpan;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.horoscope.Menus;
import com.zallalio.apps.adithyaapp.place.ChoosePlace;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that also serves as the click listener for the picker buttons and the three footer
 * buttons, choosing the action in onClick by view id.
 */
public class UserForm extends SherlockActivity implements View.OnClickListener {

	/**
	 * Passed to saveUserInfo, where it chooses between an update matched on name and a full
	 * insert, and which success toast is shown.
	 */
	private static final int UPDATE_USER = 0;
	private static final int INSERT_USER = 1;
	/**
	 * Stays null until initUI calls fillUserForm, so setCurrentDateTimeOnView and the picker
	 * listeners check for null before writing to it.
	 */
	private User mCurrentUser = null;

	private EditText mEtxtName;
	private Button mBtnDate;
	private Button mBtnTime;
	private Button mBtnPlace;
	private TextView mTxtTimeZone;
	private TextView mTxtLatitude;
	private TextView mTxtLongitude;
	private LayoutInflater mInflater;
	private View mCustomView;
	private ActionBar mActionBar;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fills the options menu from menu_userform; onOptionsItemSelected handles its item ids.
		getSupportMenuInflater().inflate(R.menu.menu_userform, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Sets a custom-font title and a custom view holding a menu button, then sizes the footer to
	 * the action bar's height; it reads lyt_footer, so it only works after setContentView.
	 */
	private void initActionBar() {

		// Action Bar Settings Begins
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		SpannableString s = new SpannableString(" Enter Details ");
		s.setSpan(new MyTypefaceSpan(this, MyConfig
				.getTypefaceName(Language.ENGLISH)), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Update the action bar title with the TypefaceSpan instance
		mActionBar.setTitle(s);

		// Inflate a custom action bar view holding the menu button
		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Hidden on API 11 to 13 and on API 14 or later when the device has no hardware menu key;
		// shown on API 10 or lower and on devices with a hardware menu key.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration
						.get(UserForm.this).hasPermanentMenuKey())) {
			btn.setVisibility(View.INVISIBLE); // Hide menu button
		} else {
			btn.setVisibility(View.VISIBLE); // Show menu button
		}
		// Lets this custom button open the same options menu a hardware menu key would.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
				public void onClick(View arg0) {
					openOptionsMenu();
				}
			});

			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
							ActionBar.LayoutParams.WRAP_CONTENT,
							ActionBar.LayoutParams.MATCH_PARENT,
							Gravity.CENTER_VERTICAL + Gravity.RIGHT);

			mActionBar.setCustomView(mCustomView, lp);// Set your ActionBar View

			mActionBar.setDisplayShowCustomEnabled(true);
		
		//Setting the action bar background image
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
		
		//Setting same height for action bar and footer bar
		TypedValue tv = new TypedValue();
		// Kept as 40 pixels only when the theme does not resolve actionBarSize; otherwise it
		// becomes that attribute's size in pixels for this display.
		int actionBarHeightPx = 40;
	    if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
	
	    {
	        actionBarHeightPx = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
	    } 
	    int i = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, actionBarHeightPx, getResources().getDisplayMetrics());
		LinearLayout ll = (LinearLayout) findViewById(R.id.lyt_footer);
		// Gives the footer the action bar's pixel height so the two bars match.
		ll.getLayoutParams().height = actionBarHeightPx;
		ll.requestLayout();
		ll.invalidate();
		
	}

	/**
	 * Home and up end this screen with a slide-back animation; the other items open their own
	 * screens.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// get item ID
		int id = item.getItemId();
		switch (id) {
		// app icon in action bar clicked; go back
		case android.R.id.home:
			finish(); // current Activity will end and the previous activity
						// Will resume
			overridePendingTransition(R.anim.left_slide_in,
					R.anim.left_slide_out);
			break;
		case R.id.action_home:
			// CLEAR_TOP brings back an existing HomeScreen and closes activities above it instead
			// of stacking a second copy.
			Intent home_intent = new Intent(this, HomeScreen.class);
			home_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home_intent);
			break;
		case R.id.action_settings:
			Intent settings_intent = new Intent(this, MySettings.class);
			settings_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			settings_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(settings_intent);
			break;
		case R.id.action_about:
			Intent about_intent = new Intent(this, AboutUs.class);
			about_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			about_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
			startActivity(about_intent);
			break;
		case R.id.action_openrecord:
			// Opens the saved-user list; a user picked there comes back through the observer set
			// in addListners.
			Intent open_intent = new Intent(this, UserList.class);
			startActivity(open_intent);
			break;
		}
		// Returns true for every item, including ids not listed, so the menu never passes a
		// selection on.
		return true;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		// MyConfig must exist before initActionBar asks it for a typeface name.
		if (!MyConfig.hasConfig())
			new MyConfig(this);// this ensures that myconfig class is always
								// initialized when activity is created
		setContentView(R.layout.lyt_userform);
		initActionBar();
		// initUI runs after initActionBar; both need views from lyt_userform.
		initUI();
	}

	@Override
	public void onBackPressed() {
		// super already finishes the activity; the explicit finish is followed by the slide-back
		// animation, as on the up button.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

	}

	/**
	 * Order matters: the date and time buttons are set to the current moment first, so that
	 * fillUserForm, called while mCurrentUser is still null, builds the first User from those
	 * button texts and the default place.
	 */
	private void initUI() {
		mEtxtName = (EditText) findViewById(R.id.etxt_name);
		mBtnDate = (Button) findViewById(R.id.btn_date);
		mBtnTime = (Button) findViewById(R.id.btn_time);
		mBtnPlace = (Button) findViewById(R.id.btn_place);
		mTxtTimeZone = (TextView) findViewById(R.id.txt_timezone);
		mTxtLatitude = (TextView) findViewById(R.id.txt_latitude);
		mTxtLongitude = (TextView) findViewById(R.id.txt_longitude);

		// get the current date
		setCurrentDateTimeOnView();
		// Registers every listener and the callbacks from UserList and ChoosePlace.
		addListners();
		fillUserForm(mCurrentUser);
		showAd();
	}

	private void addListners() {

		// Hides the keyboard when Done is pressed in the name field.
		mEtxtName.setOnEditorActionListener(new DoneOnEditorActionListener());

		final Button btnSave = (Button) findViewById(R.id.btn_footer_mid);
		btnSave.setOnClickListener(this);

		final Button btnOpenRecord = (Button) findViewById(R.id.btn_footer_right);
		btnOpenRecord.setOnClickListener(this);

		Button btnFooterLeft = (Button) findViewById(R.id.btn_footer_left);
		btnFooterLeft.setOnClickListener(this);

		mBtnDate.setOnClickListener(this);
		mBtnTime.setOnClickListener(this);
		mBtnPlace.setOnClickListener(this);

		// Static hooks on UserList and ChoosePlace; the callbacks run on this instance and write
		// its fields.
		UserList.setUserSelectionChangedObserver(new UserList.UserSelectionObserver() {

			@Override
			public void onUserSelectionChanged(User user) {
				// A user picked from the list replaces the whole form, including name, date, time
				// and place.
				fillUserForm(user);
			}
		});

		ChoosePlace.setPlaceChangedObserver(new ChoosePlace.PlaceChangedObserver() {

			@Override
			public void onPlaceChanged(String placeName) {
				mBtnPlace.setText(placeName);
				mCurrentUser.setPlace(placeName);
				// Passing null makes fillUserForm read the place from the button just set, look it
				// up in cities and build a new User, so the setPlace call above is replaced by
				// that rebuild.
				fillUserForm(null);
			}
		});

		ChoosePlace.setNewPlaceObserver(new ChoosePlace.NewPlaceObserver() {

			@Override
			public void onNewPlace(String city_details, double lat, double lng,
					double tz) {
				// A newly added place brings its own coordinates and timezone, so no database
				// lookup is done; the time is stored in 24-hour form, as in every User this class
				// builds.
				mCurrentUser = new User("0", mEtxtName.getText()
						.toString(), mBtnDate.getText().toString(),
						convert12to24(mBtnTime.getText().toString()),
						city_details, tz, lat, lng, false);
				fillUserForm(mCurrentUser);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_date:
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.btn_time:
			showDialog(TIME_DIALOG_ID);
			break;
		case R.id.btn_place:
			Intent intent = new Intent(this, ChoosePlace.class);
			startActivity(intent);
			break;
		case R.id.btn_footer_left:
			// Every apostrophe becomes a backtick before the name is checked or written.
			String name = mEtxtName.getText().toString().replaceAll("'", "`");
			if (name.length() > 0) {
				// Update only when the typed name matches the current user's name, ignoring case,
				// and already exists; a different name that exists is refused, and a new name is
				// inserted.
				if (mCurrentUser.getName().equalsIgnoreCase(name)
						&& checkUserNameExists(name)) {
					saveUserInfo(name, UPDATE_USER);
				} else if (checkUserNameExists(name)) {
					Toast.makeText(getBaseContext(), "Name Already Exists",
							Toast.LENGTH_SHORT).show();
				} else {
					saveUserInfo(name, INSERT_USER);
				}
			} else {
				Toast.makeText(getBaseContext(), "Enter Name",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_footer_mid:
			// Resets the date and time buttons and the current User to now.
			setCurrentDateTimeOnView();
			break;
		case R.id.btn_footer_right:
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard before moving on.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			String uname = mEtxtName.getText().toString().replaceAll("'", "`");
			mCurrentUser.setName(uname);
			Intent i = new Intent(this, Menus.class);
			// The User travels to Menus as the "USER" extra, with the typed name copied into it
			// first.
			i.putExtra("USER", mCurrentUser);
			startActivity(i);
			break;
		}
	}

	/**
	 * With null, builds a new User from the button texts plus the place's timezone and coordinates
	 * read from the database; with a User, takes it as it is. In both cases the widgets are then
	 * refreshed from the result.
	 */
	private void fillUserForm(User user) {

		if (user == null) {
			String default_place = null;

			// An empty place button means first use: the stored defaultPlace setting is used, or
			// the given literal if that setting is missing.
			if (mBtnPlace.getText().toString().length() <= 0) {
				SharedPreferences settings = getSharedPreferences(
						MyConfig.PREFS_NAME, 0);
				default_place = settings.getString("defaultPlace",
						"UDUPI,KAR,IND");
			} else {
				default_place = mBtnPlace.getText().toString();
			}

			SQLiteDatabase mDb = null;
			Cursor cur = null;
			double timezone = 0, latitude = 0, longitude = 0;

			try {

				try {
					mDb = SQLiteDatabase.openDatabase(
							"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db",
							null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				} catch (SQLiteException e) {
				}

				// LIKE without wildcards matches the place text in full, ignoring ASCII case; if
				// several rows match, the loop keeps the last one.
				cur = mDb.rawQuery("Select * from cities where city like ?",
						new String[] { default_place });
				// With no matching city, reading the empty cursor throws; the catch below prints
				// it and the User gets 0 for timezone, latitude and longitude.
				cur.moveToFirst();
				do {
					String tz_hr = cur.getString(cur
							.getColumnIndex("tz_hour"));
					String tz_min = cur.getString(cur
							.getColumnIndex("tz_min"));
					// Converting minutes in to Decimal, with the hour's sign: "-3" and "30" give -3.5
					timezone = Double.parseDouble(tz_hr)
							+ Math.copySign(Double.parseDouble(tz_min) / 60, Double.parseDouble(tz_hr));
					latitude = cur.getDouble(cur
							.getColumnIndex("latitude"));
					longitude = cur.getDouble(cur
							.getColumnIndex("longitude"));
				} while (cur.moveToNext());

			} catch (Exception e) {
				// Any failure here is printed and does not stop the form from being rebuilt.
				System.out.println(e);
			}
			if (cur != null)
				cur.close();
			if (mDb != null)
				mDb.close();

			// Name, date and time come from the widgets; the time is turned into 24-hour text
			// before it is stored.
			mCurrentUser = new User("0", mEtxtName.getText()
					.toString(), mBtnDate.getText().toString(),
					convert12to24(mBtnTime.getText().toString()),
					default_place, timezone, latitude, longitude, false);

			refreshUI(mCurrentUser);

		} else {
			mCurrentUser = user;
			refreshUI(mCurrentUser);
		}

	}

	/**
	 * Stored times are 24-hour text, so the time button shows them converted to 12-hour form.
	 */
	private void refreshUI(User user) {
		mEtxtName.setText(user.getName());
		mBtnDate.setText(user.getDate());
		mBtnTime.setText(convert24to12(user.getTime()));
		mBtnPlace.setText(user.getPlace());
		mTxtTimeZone.setText(user.getFormatedTimezone());
		mTxtLatitude.setText(user.getFormatedLatitude());
		mTxtLongitude.setText(user.getFormatedLongitude());
	}

	/**
	 * Writes mCurrentUser to UserTable under the given name, inserting all columns or updating the
	 * row whose name matches, ignoring case.
	 */
	private void saveUserInfo(String name, int updateType) {

		mCurrentUser.setName(name);
		SQLiteDatabase mDb = null;
		boolean isSuccss = true;
		try {
			mDb = SQLiteDatabase.openDatabase(
					"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			ContentValues values = new ContentValues();
			if (updateType == INSERT_USER) {
				values.put("Name", mCurrentUser.getName());
				values.put("Date", mCurrentUser.getDate());
				values.put("Time", mCurrentUser.getTime());
				values.put("Place", mCurrentUser.getPlace());
				values.put("Latitude", mCurrentUser.getLatitude());
				values.put("Longitude", mCurrentUser.getLongitude());
				values.put("TimeZoneValue",
						mCurrentUser.getTimezone());
				mDb.insert("UserTable", null, values);
			} else {
				// Name is not written on update because it is the key the row is matched on,
				// ignoring case as the existence check does.
				values.put("Date", mCurrentUser.getDate());
				values.put("Time", mCurrentUser.getTime());
				values.put("Place", mCurrentUser.getPlace());
				values.put("Latitude", mCurrentUser.getLatitude());
				values.put("Longitude", mCurrentUser.getLongitude());
				values.put("TimeZoneValue",
						mCurrentUser.getTimezone());
				mDb.update("UserTable", values, "Name=? COLLATE NOCASE", new String[] { name });
			}

		} catch (SQLiteException e) {
			// Only an SQLiteException clears the flag, which suppresses the success toast.
			isSuccss = false;
		} finally {
			if (mDb != null)
				mDb.close();
		}

		if (isSuccss) {
			if (updateType == UPDATE_USER)
				showToast("Record Updated");
			else
				showToast("New Record Added");
		}
	}

	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Scans every stored name and compares each, ignoring case; an empty table makes the first
	 * read throw, which is caught, so the result stays false.
	 */
	private boolean checkUserNameExists(String name) {
		boolean isExists = false;
		SQLiteDatabase mDb = null;
		Cursor cur = null;
		try {

			try {
				mDb = SQLiteDatabase.openDatabase(
						"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (SQLiteException e) {
			}

			cur = mDb.rawQuery("Select Name from UserTable", null);
			cur.moveToFirst();
			do {
				String u_name = cur.getString(cur
						.getColumnIndex("Name"));
				if (u_name.equalsIgnoreCase(name)) {
					isExists = true;
					break;
				}

			} while (cur.moveToNext());

		} catch (Exception e) {
			System.out.println(e);
		}
		if (cur != null)
			cur.close();
		if (mDb != null)
			mDb.close();

		return isExists;
	}

	/**
	 * Picker state shared by the dialogs, their listeners and setCurrentDateTimeOnView; month is
	 * zero-based as Calendar gives it.
	 */
	private int day;
	private int month;
	private int year;
	private int hour;
	private int minute;

	/**
	 * Request ids for showDialog, matched in onCreateDialog and onPrepareDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	static final int TIME_DIALOG_ID = 888;

	/**
	 * Runs before each showing of a dialog, because onCreateDialog runs only once per id; it moves
	 * the picker to whatever the button now shows.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		SimpleDateFormat parseFormat, inputFormat;
		Date date;
		Calendar cal;
		String in_date;
		switch (id) {
		case DATE_DIALOG_ID:
			// parse the date on the button and display it in dialog
			try {

				inputFormat = new SimpleDateFormat("dd-MM-yyyy");
				date = null;
				try {
					// Text such as "5-3-2024 " parses as 5 March 2024; the trailing space is
					// ignored because parsing stops after the pattern.
					in_date = mBtnDate.getText().toString();
					date = inputFormat.parse(in_date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				cal = Calendar.getInstance();
				cal.setTime(date);
				year = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH);
				day = cal.get(Calendar.DATE);

				((DatePickerDialog) dialog).updateDate(year, month, day);
			} catch (android.net.ParseException e) {
				e.printStackTrace();
				Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DATE);

				((DatePickerDialog) dialog).updateDate(year, month, day);
			}
			break;
		case TIME_DIALOG_ID:
			// parse the time on the button and display it in dialog
			try {
				// Text such as "05:30 PM" parses to HOUR_OF_DAY 17 and MINUTE 30.
				parseFormat = new SimpleDateFormat("hh:mm a");
				date = null;
				try {
					date = parseFormat.parse(mBtnTime.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				cal = Calendar.getInstance();
				cal.setTime(date);
				hour = cal.get(Calendar.HOUR_OF_DAY);
				minute = cal.get(Calendar.MINUTE);

				((TimePickerDialog) dialog).updateTime(hour, minute);
			} catch (android.net.ParseException e) {
				e.printStackTrace();
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
				((TimePickerDialog) dialog).updateTime(hour, minute);
			}
			break;

		default:
			break;
		}

	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case DATE_DIALOG_ID:

			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		case TIME_DIALOG_ID:
			return new TimePickerDialog(this, timePickerListener, hour, minute,
					false);
		}
		return null;

	}

	/**
	 * Copies the picked date into the fields, the button and the current User; month arrives
	 * zero-based, so picking 5 March 2024 gives month 2 and the text "5-3-2024 ".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			mBtnDate.setText(new StringBuilder().append(day).append("-")
					.append(month + 1).append("-").append(year).append(" "));

			if (mCurrentUser != null) {
				mCurrentUser.setDate(day + "-" + (month + 1) + "-" + year + " ");
			}
		}

	};

	/**
	 * Picking 17:05 stores "17:05" in the User and shows "05:05 PM" on the button, with the AM/PM
	 * marker in the default locale.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			hour = selectedHour;
			minute = selectedMinute;

			mBtnTime.setText(convert24to12(pad(hour) + ":" + pad(minute)));

			if (mCurrentUser != null) {
				mCurrentUser.setTime(pad(hour) + ":" + pad(minute));
			}
		}
	};

	/**
	 * Also called from the middle footer button, and updates the current User once it exists.
	 */
	public void setCurrentDateTimeOnView() {
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DATE);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		// set current date and time on the buttons
		mBtnDate.setText(new StringBuilder().append(day).append("-")
				.append(month + 1).append("-").append(year).append(" "));

		mBtnTime.setText(convert24to12(pad(hour) + ":" + pad(minute)));

		if (mCurrentUser != null) {
			mCurrentUser.setDate(day + "-" + (month + 1) + "-" + year + " ");
			mCurrentUser.setTime(pad(hour) + ":" + pad(minute));

		}
	}

	/**
	 * Turns 24-hour text into 12-hour text, for example "17:05" into "05:05 PM"; input that does
	 * not parse gives an empty string.
	 */
	@SuppressLint("SimpleDateFormat")
	public String convert24to12(String time) {
		String convertedTime = "";
		try {
			final SimpleDateFormat displayFormat = new SimpleDateFormat(
					"hh:mm a");
			final SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = parseFormat.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Unparseable input leaves the result empty
			if (date != null) {
				convertedTime = displayFormat.format(date);
			}
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return convertedTime;
	}

	@SuppressLint("SimpleDateFormat")
	public String convert12to24(String time) {
		String convertedTime = "";
		try {
			final SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
			final SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
			Date date = null;
			try {
				date = parseFormat.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			convertedTime = displayFormat.format(date);
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return convertedTime;
	}

	// this method gives the number a zero in Time Values
	private static String pad(int c) {
		// 7 gives "07" and 12 stays "12".
		return (c >= 10) ? String.valueOf(c) : "0" + String.valueOf(c);

	}

	/**
	 * Returns true only for the Done action, after hiding the keyboard; for any other action it
	 * returns false so the default handling still runs.
	 */
	class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				handled = true;
			}
			return handled;
		}
	}

	int[] txtLabels = { R.id.txtlbl_name, R.id.txtlbl_date, R.id.txtlbl_time,
			R.id.txtlbl_place, R.id.txtlbl_timezone, R.id.txtlbl_latitude,
			R.id.txtlbl_longitude, R.id.txt_timezone, R.id.txt_latitude,
			R.id.txt_longitude };

	// AdMob Settings
	private boolean isPremiumVersion() {
		// Any value other than "free", ignoring case, counts as premium; a missing value means
		// "free".
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		String inApp = settings.getString("inapp", "free");
		if (inApp.equalsIgnoreCase("free"))
			return false;
		else
			return true;
	}

	private AdView adView;

	/**
	 * Only for non-premium users: replaces anything already in lyt_Ad with a new banner and loads
	 * it; any exception leaves no ad and is ignored.
	 */
	private void showAd() {
		if (!isPremiumVersion()) {
			try {
				adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
				LinearLayout layout = (LinearLayout) findViewById(R.id.lyt_Ad);
				if (layout.getChildCount() > 0)
					layout.removeAllViews();
				layout.addView(adView);
				AdRequest request = new AdRequest();
				adView.loadAd(request);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the banner when the activity is destroyed.
		if (adView != null)
			adView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the banner while paused; onResume shows it again only if the user is still not
		// premium.
		if (adView != null)
			adView.setVisibility(View.GONE);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null && !isPremiumVersion())
			adView.setVisibility(View.VISIBLE);
	}
}
