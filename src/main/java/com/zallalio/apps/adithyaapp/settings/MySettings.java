/*
 * A settings screen of five spinners, each tied to one key in the MyConfig preferences.
 * setupChoice fills a spinner, selects the stored value and writes every new choice back at once,
 * so there is no save step. The city choices come from the cities table of the app database, and
 * the font sizes are the numbers 10 to 30. The action bar and options menu lead to Home and About,
 * Up and Back close the screen with a left slide, and two buttons restore a bought upgrade through
 * in-app billing or open Help.
 */
package com.zallalio.apps.adithyaapp.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.Help;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.MyTypefaceSpan;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.utill.IabHelper;
import com.zallalio.apps.adithyaapp.utill.IabResult;
import com.zallalio.apps.adithyaapp.utill.Inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen: shows and saves in "MyPrefsFile" the language, font size, default place,
 * sunrise system and chart style that the other screens read, restores a bought upgrade and
 * opens Help.
 */
public class MySettings extends SherlockActivity {

	private static final String[] LANGUAGES = { "English", "Kannada", "Hindi", "Malayalam" };
	private static final String[] SUNRISE_SYSTEMS = { "Center Limb", "Upper Limb" };
	private static final String[] KUNDLI_TYPES = { "South India", "North India" };
	private static final int MIN_FONT_SIZE = 10;
	private static final int MAX_FONT_SIZE = 30;

	private SharedPreferences settings;
	private ActionBar mActionBar;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Sets up the action bar: a title in the English typeface, Up enabled, and a right-aligned
	 * custom view whose button opens the options menu.
	 */
	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		SpannableString s = new SpannableString(" Settings ");
		// The span covers the whole title, spaces included, from 0 to its length.
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName(Language.ENGLISH)), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		View customView = LayoutInflater.from(this).inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) customView.findViewById(R.id.button2);
		// Shown only where the device has a hardware menu key, as on the other screens.
		btn.setVisibility(ViewConfiguration.get(this).hasPermanentMenuKey() ? View.VISIBLE
				: View.INVISIBLE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});
		mActionBar.setCustomView(customView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up closes the screen with a left slide, the reverse of the right slide played in
			// onCreate.
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		case R.id.action_home:
			intent = new Intent(this, HomeScreen.class);
			// CLEAR_TOP brings forward a HomeScreen already in the task and closes the activities
			// above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_about:
			intent = new Intent(this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}
		// Every item returns true, ids not listed above included, so no selection is passed on to
		// the superclass.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		// MyConfig must exist before initActionBar and setupChoice run, because they read its
		// typeface name and font size.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}
		setContentView(R.layout.lyt_settings);
		initActionBar();
		// settings must be assigned before the setupChoice calls below, which read and write
		// through it.
		settings = getSharedPreferences(MyConfig.PREFS_NAME, 0);

		setupChoice(R.id.spn_language, "defaultLanguage", toList(LANGUAGES), "English");
		List<String> sizes = new ArrayList<String>();
		// The sizes run from 10 to 30 inclusive, 21 entries, with "10" at index 0.
		for (int size = MIN_FONT_SIZE; size <= MAX_FONT_SIZE; size++) {
			sizes.add(String.valueOf(size));
		}
		setupChoice(R.id.spn_font_size, "defaultFontSize", sizes,
				String.valueOf((int) MyConfig.getFontSize()));
		// If the cities table cannot be read, getCities returns an empty list, and setupChoice
		// then offers only the stored or default place.
		setupChoice(R.id.spn_place, "defaultPlace", getCities(), "UDUPI,KAR,IND");
		setupChoice(R.id.spn_sunrise, "defaultSunriseSystem", toList(SUNRISE_SYSTEMS),
				"Center Limb");
		setupChoice(R.id.spn_kundli_type, "defaultKundliType", toList(KUNDLI_TYPES),
				"South India");

		findViewById(R.id.btn_restore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restorePurchase();
			}
		});
		findViewById(R.id.btn_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MySettings.this, Help.class));
			}
		});
	}

	private static List<String> toList(String[] values) {
		List<String> list = new ArrayList<String>();
		for (String value : values) {
			list.add(value);
		}
		return list;
	}

	/**
	 * Fills a spinner with the choices, shows the stored value (or the default) and saves each
	 * new choice under the key. The font size is stored as an int, since HomeScreen reads it with
	 * getInt.
	 */
	private void setupChoice(int spinnerId, final String key, final List<String> values,
			String defaultValue) {
		// The font size is read as an int and turned into text, so it can be matched like the
		// other choices.
		String current = "defaultFontSize".equals(key) ? String.valueOf(settings.getInt(key,
				Integer.parseInt(defaultValue))) : settings.getString(key, defaultValue);
		int selected = -1;
		// Matching ignores case, and the loop does not stop at a match, so among duplicates the
		// last one is selected.
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i).equalsIgnoreCase(current)) {
				selected = i;
			}
		}
		// A stored value missing from the list is inserted first and selected. For example, a
		// saved size of 35 shows as "35" at index 0, ahead of "10". The insert changes the same
		// list the adapter and the listener use, so positions still line up.
		if (selected < 0) {
			values.add(0, current);
			selected = 0;
		}
		Spinner spinner = (Spinner) findViewById(spinnerId);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(selected);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String value = values.get(position);
				SharedPreferences.Editor editor = settings.edit();
				if ("defaultFontSize".equals(key)) {
					// The parsed number is put into the static MyConfig.fontSize and also stored
					// as an int under the key.
					MyConfig.fontSize = Integer.parseInt(value);
					editor.putInt(key, MyConfig.fontSize);
				} else {
					editor.putString(key, value);
				}
				editor.commit();
				// The language tables are static, so they are reloaded for the new language.
				new MyData(MyConfig.getLangType());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Reads every city name, in ascending order, from the same database file DataBaseHelper
	 * creates. On any exception it prints the exception and returns whatever was read so far.
	 */
	private List<String> getCities() {
		List<String> cities = new ArrayList<String>();
		SQLiteDatabase mDb = null;
		Cursor cur = null;
		try {
			mDb = SQLiteDatabase.openDatabase(
					"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			cur = mDb.rawQuery("Select city from cities ORDER BY city ASC", null);
			while (cur.moveToNext()) {
				cities.add(cur.getString(0));
			}
		} catch (Exception ex) {
			System.out.println(ex);
		}
		if (cur != null)
			cur.close();
		if (mDb != null)
			mDb.close();
		return cities;
	}

	private void restorePurchase() {
		IabHelper helper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		helper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inv) {
				// Only a successful query whose inventory holds the premium SKU marks the app as
				// premium. A failed query and a missing purchase both show "No purchase found".
				if (result.isSuccess() && inv.hasPurchase(MyConfig.SKU_PREMIUM)) {
					MyConfig.setPremiumVersion(MySettings.this);
					Toast.makeText(MySettings.this, "Purchase restored", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(MySettings.this, "No purchase found", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Back closes the screen with the same left slide as Up.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
}
