/*
 * Shows a saved prashna chart on a rashi chart screen. onCreate reads the "FROM" and serialized
 * "KUNDLI" extras, picks an entry animation and makes sure MyConfig exists. It then builds the
 * action bar and, when a Kundli arrived, fills the detail labels and adds a South or North chart
 * view to lytBox, chosen by MyConfig.getKundliType(). The action bar's custom view has two
 * buttons: one passes the same Kundli on to PrashnaGrahaSputha, and the other opens the options
 * menu, whose items go back, home, to settings or to about. initUI and showKundli read the kundli,
 * kundli_values and lagnavalue fields, which onCreate sets just before calling them.
 */
package com.zallalio.apps.adithyaapp.prashna;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.MyTypefaceSpan;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.kundli.NorthKundli;
import com.zallalio.apps.adithyaapp.kundli.SouthKundli;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class PrashnaRashiKundliActivity extends SherlockActivity {

	private Kundli kundli;
	private HashMap<String, Integer> kundli_values;
	private int lagnavalue;
	private Typeface typeface, engTypeface;

	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	
	/**
	 * Default origin when the intent carries no "FROM" extra; any value other than "PlanetInfo"
	 * gives the right-slide entry in onCreate.
	 */
	private String from_activity = "prashna";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_prashna_rashi, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void initActionBar() {
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		// Actionbar init
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		SpannableString s = new SpannableString(
				MyData.getMenuItemArrayValue(2));
		s.setSpan(
				new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);

		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.custom_action_layout_prashna,
				null);

		Button btn1 = (Button) mCustomView.findViewById(R.id.button1);
		btn1.setTypeface(typeface);
		btn1.setText(" " + MyData.getMenuItemArrayValue(1) + " ");
		btn1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				
				// kundli stays null when the launching intent had no "KUNDLI" extra, and then this
				// tap does nothing.
				if(kundli != null){
					Intent intent = new Intent(PrashnaRashiKundliActivity.this, PrashnaGrahaSputha.class);
					intent.putExtra("KUNDLI", kundli);
					// "Rashi" tells the next screen which chart screen launched it.
					intent.putExtra("FROM", "Rashi");
					startActivity(intent);
				}
			}
		});
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// The menu button is hidden on API 11 to 13 and on API 14+ devices without a permanent
		// menu key. It stays visible on API 10 and below, and on API 14+ devices that have a
		// permanent menu key.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration.get(this)
						.hasPermanentMenuKey())) {
			btn.setVisibility(View.GONE);
		} else {
			btn.setVisibility(View.VISIBLE);
		}
		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// call menu
				openOptionsMenu();
			}
		});
		// The custom view keeps its own width, fills the bar's height and sits at the right,
		// vertically centred.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT
						| Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			// Up navigation uses the same left-slide exit as onBackPressed.
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		case R.id.action_home:
			Intent intent = new Intent(this, HomeScreen.class);
			// CLEAR_TOP removes any activities above an existing instance of the target, so the
			// target is not stacked again on top of this screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_settings:
			Intent intentSettings = new Intent(this, MySettings.class);
			intentSettings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentSettings);
			break;
		case R.id.action_about:
			Intent intentAbout = new Intent(this, AboutUs.class);
			intentAbout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentAbout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentAbout);
			break;
		default:
			break;
		}
		// Returns true for every id, including unmatched ones, so this activity always consumes
		// the selection.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prashna_rashi_kundli);
		
		if (getIntent().hasExtra("FROM")) {
			from_activity = getIntent().getStringExtra("FROM");
		}
		
		// The comparison ignores case, so both "PlanetInfo" and "planetinfo" trigger the
		// left-slide entry.
		if(from_activity.equalsIgnoreCase("PlanetInfo")){
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
		}else{
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}

		// MyConfig has to exist before initActionBar and initUI read typefaces and the typeface
		// name from it.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}

		initActionBar();

		if (getIntent().hasExtra("KUNDLI")) {
			kundli = (Kundli) getIntent().getSerializableExtra("KUNDLI");
		}
		// Without a Kundli, only the action bar is set up; the labels and chart area stay
		// unfilled.
		if (kundli != null) {
			kundli_values = kundli.getRasiKundliValues();
			lagnavalue = kundli.getLagnaValue();
			initUI();
			showKundli(MyConfig.getKundliType());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// super.onBackPressed() already finishes the activity; the override adds the left-slide
		// exit animation.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);	}

	/**
	 * The order sets the index passed to MyData.getPrashnaKundliLabel: 0 date, 1 time, 2 place, 3
	 * nakshatra.
	 */
	int[] labels = { R.id.txtlbl_date, R.id.txtlbl_time, R.id.txtlbl_place,
			R.id.txtlbl_nakshthra };

	/**
	 * The date, time and place values use the English typeface, while the labels, weekday and
	 * nakshatra use the configured typeface.
	 */
	private void initUI() {
		int index = 0;
		for (int txtview : labels) {
			TextView txt = (TextView) findViewById(txtview);
			txt.setTypeface(typeface);
			txt.setText(MyData.getPrashnaKundliLabel(index));
			index++;
		}

		TextView mTxtdate = (TextView) findViewById(R.id.txt_date);
		mTxtdate.setTypeface(engTypeface);
		mTxtdate.setText(kundli.getUser().getDate());

		TextView mTxtTime = (TextView) findViewById(R.id.txt_time);
		mTxtTime.setTypeface(engTypeface);
		mTxtTime.setText(convert24to12(kundli.getUser().getTime()));

		TextView mTxtWeekDay = (TextView) findViewById(R.id.txt_week);
		mTxtWeekDay.setTypeface(typeface);
		mTxtWeekDay.setText(getWeekDay(kundli));

		TextView mTxtPlace = (TextView) findViewById(R.id.txt_place);
		mTxtPlace.setTypeface(engTypeface);
		mTxtPlace.setText(kundli.getUser().getPlace());

		TextView mTxtNak = (TextView) findViewById(R.id.txt_nakshthra);
		mTxtNak.setTypeface(typeface);
		// The nakshatra shown is the one for the chart's chandraValue.
		mTxtNak.setText(kundli.getNakshatra(kundli.chandraValue));
	}

	private String getWeekDay(Kundli kundli) {

		int dayOfTheWeek = 0;

		try {

			// The stored date is read as day-month-year with dashes, so the weekday depends on
			// that field keeping this pattern.
			SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date date = null;
			try {
				String in_date = kundli.getUser().getDate();
				date = inputFormat.parse(in_date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			dayOfTheWeek = cal.get(Calendar.DAY_OF_WEEK);

		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}

		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a
		// 0-based vara index: Sunday maps to 0 and Saturday to 6.
		return MyData.getVaraArray(dayOfTheWeek - 1);
	}

	private void showKundli(int kundli_type) {
		// Type 0 adds a South chart and type 1 a North chart, which also needs the lagna value.
		// Any other value adds no chart.
		switch (kundli_type) {
		case 0:
			LinearLayout lytBox = (LinearLayout) findViewById(R.id.lytBox);
			lytBox.addView(new SouthKundli(PrashnaRashiKundliActivity.this, 1,
					kundli_values));
			break;
		case 1:
			lytBox = (LinearLayout) findViewById(R.id.lytBox);
			lytBox.addView(new NorthKundli(PrashnaRashiKundliActivity.this, 1,
					kundli_values,lagnavalue));
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public String convert24to12(String time) {

		String convertedTime = "";
		try {

			// Converts a 24-hour "HH:mm" string to 12-hour text with a marker. For example,
			// "14:05" is parsed and formatted as "02:05 PM", with the marker text taken from the
			// default locale.
			SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
			SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = parseFormat.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			convertedTime = displayFormat.format(date);
			System.out.println("convertedTime : " + convertedTime);
		}

		catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return convertedTime;
	}

}
