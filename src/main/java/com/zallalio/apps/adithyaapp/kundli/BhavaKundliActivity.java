/*
 * Shows a birth chart screen. It builds a custom action bar, reads the person's details and the
 * chart values from the launching Intent, fills the header labels, and draws a south or north
 * style chart into a container. onCreate fixes the order: config setup, action bar, reading the
 * extras, initUI, then showKundli. The chart map, its name and the lagna value are kept in fields
 * between reading the extras and drawing. The birth time is shown in 12-hour form through
 * convert24to12.
 */
package com.zallalio.apps.adithyaapp.kundli;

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
import android.widget.TableLayout;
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
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BhavaKundliActivity extends SherlockActivity 
{
	/**
	 * mInflater and mCustomView are filled in initActionBar and are not read anywhere else in this
	 * class.
	 */
	private LayoutInflater mInflater;
	private ActionBar mActionBar;
	private View mCustomView;

	private Typeface typeface,engTypeface;
	private int fontSize;

	private String kundli_name;
	/**
	 * Passed only to NorthKundli; stays 0 when the Intent carries no LAGNA_VALUE extra.
	 */
	private int lagnavalue;
	/**
	 * Comes from the KUNDLI extra and is handed unchanged to whichever chart view showKundli
	 * builds; the cast from the Serializable extra is unchecked.
	 */
	private HashMap<String, Integer> kundli_values;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items from menu_other are handled in onOptionsItemSelected, and the custom button opens
		// the same menu.
		getSupportMenuInflater().inflate(R.menu.menu_other,menu);
		return super.onCreateOptionsMenu(menu);
	}	

	@SuppressWarnings("deprecation")
	private void initActionBar() {
		mActionBar = getSupportActionBar();

		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);

		// The title is entry 4 of the menu item array, spanned over its full length with the
		// configured typeface. MyConfig must be set up before this point, which onCreate does.
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(4));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		mActionBar.setTitle(s);

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

		Button btn = (Button) mCustomView.findViewById(R.id.button2);

		// The menu button is hidden on API 12–13 and on API 14+ devices without a permanent menu
		// key. It is shown on API 10 and below, or where a hardware key exists; for example, an
		// API 16 device whose hasPermanentMenuKey() is true shows it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration.get(this).hasPermanentMenuKey()))
		{
			btn.setVisibility(View.INVISIBLE); 	// No Hardware Menu Key
		} else 	{
			btn.setVisibility(View.VISIBLE); // Has Hardware Menu Key
		}
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openOptionsMenu();

			}
		});

		// Pinned right and centred vertically, sized to its content while filling the bar's
		// height.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);


		// Set the background for the ActionBar.
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch, and any unmatched item id, falls through to return true, so the event is
		// always reported as consumed.
		switch (item.getItemId()) {
		// Up finishes this screen with the reverse of the slide that onCreate plays.
		case android.R.id.home: {
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		}
		case R.id.action_home: {
			// Home, settings and about all launch with CLEAR_TOP and NEW_TASK, so if the target is
			// already in the task, the activities above it are cleared.
			Intent intent1 = new Intent(this, HomeScreen.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent1);
			break;
		}
		case R.id.action_settings: {
			Intent intent2 = new Intent(this, MySettings.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
			break;
		}
		case R.id.action_about: {
			Intent intent3 = new Intent(this, AboutUs.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent3);
			break;
		}
		}
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_kundli);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		// Runs before initActionBar and initUI because both read typefaces and names from
		// MyConfig.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}
		initActionBar();

		// Each extra is read only if present. A missing KUNDLI_NAME leaves kundli_name null, but
		// showKundli calls a method on it, so the caller has to supply it.
		if (getIntent().hasExtra("KUNDLI_NAME")){kundli_name = getIntent().getStringExtra("KUNDLI_NAME");}
		if (getIntent().hasExtra("LAGNA_VALUE")) {lagnavalue = getIntent().getIntExtra("LAGNA_VALUE", 0);}
		if (getIntent().hasExtra("KUNDLI")) {kundli_values = (HashMap<String, Integer>) getIntent().getSerializableExtra("KUNDLI");}

		// User extras that are missing stay null and are written into the header as they are.
		String user_name = null,user_dob = null,user_time = null,user_nak = null;
		if (getIntent().hasExtra("USER_NAME")){user_name = getIntent().getStringExtra("USER_NAME");}
		if (getIntent().hasExtra("USER_DOB")){user_dob = getIntent().getStringExtra("USER_DOB");}
		if (getIntent().hasExtra("USER_TIME")){user_time = getIntent().getStringExtra("USER_TIME");}
		if (getIntent().hasExtra("USER_NAK")){user_nak = getIntent().getStringExtra("USER_NAK");}

		initUI(user_name,user_dob,user_time,user_nak);
		// Must come after the extras are read, since it uses kundli_name, kundli_values and
		// lagnavalue.
		showKundli(MyConfig.getKundliType());
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the left slide is applied, matching the up button.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	/**
	 * The order matters: the i-th id gets MyData.getKundliLabel(i), so the name, date and
	 * nakshthra labels take label indexes 0, 1 and 2.
	 */
	int[] labels = {R.id.txtlbl_name,R.id.txtlbl_date,R.id.txtlbl_nakshthra};
	private void initUI(String user_name, String user_dob, String user_time, String user_nak) {
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		// Set Font Size.
		fontSize = (int) getResources().getDimension(R.dimen.kundli_layout_text_size);

		int index = 0;
		for (int txtview:labels){
			TextView txt = (TextView) findViewById(txtview);
			txt.setTypeface(typeface);
			txt.setText(MyData.getKundliLabel(index));index++;
		}

		TextView mTxtName = (TextView) findViewById(R.id.txt_name);
		mTxtName.setText(user_name);
		// Name and date use the English typeface; the labels and nakshthra use the configured
		// language typeface.
		mTxtName.setTypeface(engTypeface);

		TextView mTxtDateTime = (TextView) findViewById(R.id.txt_date);
		// The DOB text, two spaces, then the 12-hour time, so a USER_TIME of 14:30 appears as
		// 02:30 PM after the date.
		mTxtDateTime.setText(user_dob +"  "+ convert24to12(user_time));
		mTxtDateTime.setTypeface(engTypeface);

		TextView mTxtNak = (TextView) findViewById(R.id.txt_nakshthra);
		mTxtNak.setTypeface(typeface);
		mTxtNak.setText(user_nak);


	}
	private void showKundli(int kundli_type) {
		TableLayout tblyt = (TableLayout) findViewById(R.id.tb_kundli_info);
		// The info table is hidden for a chart named navamsha in any letter case and shown for
		// every other name.
		if (kundli_name.equalsIgnoreCase("navamsha")) {	tblyt.setVisibility(View.GONE);}else{tblyt.setVisibility(View.VISIBLE);}

		// Only types 0 and 1 add a chart; any other value leaves lytBox empty. Each call adds a
		// new child view.
		switch (kundli_type) {
		case 0://South Kundli
			LinearLayout lytBox = (LinearLayout) findViewById(R.id.lytBox);
			SouthKundli sKundli = new SouthKundli(this, 1, kundli_values);
			lytBox.addView(sKundli);
			break;
		case 1://North Kundli
			LinearLayout lytBox_N = (LinearLayout) findViewById(R.id.lytBox);
			// Unlike the south chart, the north chart also receives lagnavalue.
			NorthKundli nKundli = new NorthKundli(this, 1, kundli_values, lagnavalue);
			lytBox_N.addView(nKundli);
			break;
		}

	}
	@SuppressLint("SimpleDateFormat")
	public String convert24to12(String time){
		String convertedTime = "";
		try{
			SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
			SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");

			Date date = null;
			try {
				date = parseFormat.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();}
			// Unparseable input leaves the result empty
			if (date != null) {
				convertedTime = displayFormat.format(date);
			}
			System.out.println("convertedTime : " + convertedTime);
			return convertedTime;
		}catch (android.net.ParseException e){
			e.printStackTrace();
		}
		return convertedTime;
	}
}
