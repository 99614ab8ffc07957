/*
 * Shows up to nine bhukthi rows for one dasa, each a name and a value, taken from the launching
 * intent as "name#value" strings. onCreate reads the extras, builds the action bar title from the
 * name, works out typefaces and text sizes in init, and then fillDetails writes each pair into two
 * fixed TextViews of the layout. The action bar carries a custom button that opens the options
 * menu. That menu leads to the home, settings and about screens, or back to the previous screen.
 */
package com.zallalio.apps.adithyaapp.modules;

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

import java.util.ArrayList;

public class Bhukthi extends SherlockActivity {
	/**
	 * Sizes in sp, computed in init from the configured base size; names and values are sized
	 * separately.
	 */
	private float nameFontSize, valueFontSize;
	/**
	 * Names use the configured language's typeface; values always use the English one.
	 */
	private Typeface typeface, engTypeface;
	private ArrayList<String> bhukthi_values;
	/**
	 * Shown before the title in the action bar; stays empty when the intent has no BHUKTHI_NAME
	 * extra.
	 */
	private String bhukthi_name = "";


	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);

	}

	private void initActionBar() {
		mActionBar = getSupportActionBar();

		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);

		// The title is the name, a space, then the shared menu label at index 7; the span applies
		// the app typeface over the whole string.
		SpannableString s = new SpannableString(
				bhukthi_name +" "+MyData.getMenuItemArrayValue(7));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Decides whether the custom menu button shows: on API 10 and lower it is visible, on 11
		// to 13 it is hidden, and from 14 on it is visible only when the device reports a
		// permanent hardware menu key.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				btn.setVisibility(View.INVISIBLE);
			else {
				if (ViewConfiguration.get(this).hasPermanentMenuKey())
					btn.setVisibility(View.VISIBLE);
				else
					btn.setVisibility(View.INVISIBLE);
			}
		} else
			btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openOptionsMenu();
			}
		});
		// The custom view sits at the right edge, centred vertically and filling the bar height.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every path returns true, including unmatched ids, so no selection falls through to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.action_home: {
			Intent intent = new Intent(Bhukthi.this, HomeScreen.class);
			// With CLEAR_TOP, an existing HomeScreen in the task is brought forward and the
			// activities above it are closed, instead of a new copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case R.id.action_settings: {
			Intent intent = new Intent(Bhukthi.this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;

		case R.id.action_about: {
			Intent intent = new Intent(Bhukthi.this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case android.R.id.home:
			// The up arrow closes the screen and plays the same left-slide exit as the back key.
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		}
		return true;
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_bhukti);
		// Right-slide entry animation; both ways of leaving use left slide.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		// MyConfig must exist before initActionBar and init read typeface, language and font
		// settings from it.
		if (!MyConfig.hasConfig()) {

			new MyConfig(this);
		}

		if (getIntent().hasExtra("BHUKTHI_VALUES"))
			bhukthi_values = getIntent().getStringArrayListExtra("BHUKTHI_VALUES");

		if (getIntent().hasExtra("BHUKTHI_NAME")){

			bhukthi_name = getIntent().getStringExtra("BHUKTHI_NAME");
			// Keeps only the text before the first '#', so "A#B" becomes "A". The length check
			// matters because a string made only of '#' splits into an empty array, and then the
			// raw string is kept.
			String[] temp = bhukthi_name.split("#");
			if(temp.length>0)
				bhukthi_name = temp[0] ;
		}

		initActionBar();

		init();

		fillDetails(bhukthi_values);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Overrides the transition so that leaving plays the left-slide animation.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	private void init() {

		// Kannada and Malayalam names get 6 over the base size, other languages get 4, and values
		// always get 5. With a base of 14, names are 20 or 18 and values 19.
		if(MyConfig.getLangType() == Language.KANNADA || MyConfig.getLangType() == Language.MALAYALAM) {
			nameFontSize = MyConfig.getFontSize()+6f;
		}
		else{
			nameFontSize = MyConfig.getFontSize()+4f;
		}
		valueFontSize = MyConfig.getFontSize()+5f;

		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);

	}

	/**
	 * Eighteen ids in row order, two per row. Entry i fills index 2i (name) and 2i+1 (value), so
	 * the third entry goes to row3_txt1 and row3_txt2, and at most nine entries fit.
	 */
	int txtContentIds[] = { R.id.row1_txt1,R.id.row1_txt2,R.id.row2_txt1,R.id.row2_txt2,R.id.row3_txt1,R.id.row3_txt2, R.id.row4_txt1,R.id.row4_txt2, R.id.row5_txt1,R.id.row5_txt2, R.id.row6_txt1,R.id.row6_txt2,R.id.row7_txt1,R.id.row7_txt2,R.id.row8_txt1,R.id.row8_txt2,R.id.row9_txt1,R.id.row9_txt2};

	private void fillDetails(ArrayList<String> bhukthi_values) {

		int index = 0;
		TextView txtName;
		TextView txtValue ;
		// Each entry needs text after a '#', because values[1] is read. setTextSize without a unit
		// takes sp.
		for (String s : bhukthi_values) {

			String[] values = s.split("#");
			txtName = (TextView) findViewById(txtContentIds[index]);
			txtName.setText(values[0]);
			txtName.setTypeface(typeface);
			txtName.setTextSize(nameFontSize);

			index++;

			txtValue = (TextView) findViewById(txtContentIds[index]);
			txtValue.setTypeface(engTypeface);
			txtValue.setText(values[1]);
			txtValue.setTextSize(valueFontSize);
			index++;

		}
	}
}
