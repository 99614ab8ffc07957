/*
 * Shows up to seven name and value pairs passed in by the launching Intent, each in its own
 * TextView of the trisphutadi layout. onCreate sets the layout and makes sure MyConfig exists. It
 * then styles the action bar and works out font sizes in init. Next it reads the
 * "TrisphutadiHeadings" array and "TrisphutadiValues" list extras, and fillDetails writes them
 * out. The menu items and the back button leave this screen or jump to other screens with slide
 * animations.
 */
package com.zallalio.apps.adithyaapp.modules;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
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

public class Trisphutadi extends SherlockActivity {

	/**
	 * fillDetails walks this list and reads the names array at the same position, so the names
	 * array needs at least as many entries as this list has.
	 */
	private ArrayList<String> trisphutadiValues;
	private String[] trisphutadiNames;
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;

	private Typeface typeface;
	private Typeface engTypeface;
	private float nameFontSize, valueFontSize;
	/**
	 * Fourteen view ids in row order, name cell first and then value cell, so pair i uses ids 2i
	 * and 2i+1, which allows seven pairs at most.
	 */
	int txtContentIds[] = { R.id.row1_txt1, R.id.row1_txt2, R.id.row2_txt1,
			R.id.row2_txt2, R.id.row3_txt1, R.id.row3_txt2, R.id.row4_txt1,
			R.id.row4_txt2, R.id.row5_txt1, R.id.row5_txt2, R.id.row6_txt1,
			R.id.row6_txt2, R.id.row7_txt1, R.id.row7_txt2 };

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		// The title is entry 10 of MyData's menu item array, spanned over its whole length with
		// the typeface MyConfig names.
		SpannableString titleSpan = new SpannableString(
				MyData.getMenuItemArrayValue(10));

		titleSpan.setSpan(
				new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(titleSpan);

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Below API 11 the button is always shown. From API 14 it is shown only when the device
		// reports a permanent menu key. Otherwise it is INVISIBLE, which keeps its space in the
		// bar.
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

		// Height -1 is MATCH_PARENT, and the gravity puts the custom view at the right end of the
		// bar, centred vertically.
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
		// Up finishes with the leftward slide, and the other three start their screen with
		// CLEAR_TOP and NEW_TASK. Every path returns true, so an unknown id is also reported as
		// handled.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in,
					R.anim.left_slide_out);
			break;
		case R.id.action_home:
			intent = new Intent(Trisphutadi.this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_settings:
			intent = new Intent(Trisphutadi.this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_about:
			intent = new Intent(Trisphutadi.this, AboutUs.class);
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
		setContentView(R.layout.trisphutadi);
		overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);
		// Must run before initActionBar() and init(), since both read values from MyConfig.
		if (!MyConfig.hasConfig())
			new MyConfig(this);
		initActionBar();
		init();

		// Each extra is read only when present, but fillDetails runs afterwards in every case and
		// uses both.
		if (getIntent().hasExtra("TrisphutadiHeadings"))
			trisphutadiNames = getIntent().getStringArrayExtra(
					"TrisphutadiHeadings");
		if (getIntent().hasExtra("TrisphutadiValues"))
			trisphutadiValues = getIntent().getStringArrayListExtra(
					"TrisphutadiValues");

		fillDetails();
	}

	private void init() {
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		// With a base size of 14, names get 16 sp in English or Hindi, 18 sp in Malayalam and 17
		// sp otherwise, while values get 17 sp in every language.
		if (MyConfig.getLangType() == Language.ENGLISH
				|| MyConfig.getLangType() == Language.HINDI)
			nameFontSize = MyConfig.getFontSize() + 2;
		else if (MyConfig.getLangType() == Language.MALAYALAM)
			nameFontSize = MyConfig.getFontSize() + 4;
		else
			nameFontSize = MyConfig.getFontSize() + 3;
		valueFontSize = MyConfig.getFontSize() + 3;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in,
				R.anim.left_slide_out);

	}

	/**
	 * For i = 2 the name goes to row3_txt1 and the value to row3_txt2. Names use the language
	 * typeface and values the English one, and both strings are parsed as HTML.
	 */
	private void fillDetails() {
		int index = 0;
		for (int i = 0; i < trisphutadiValues.size(); i++) {
			TextView txtName = (TextView) findViewById(txtContentIds[index]);
			txtName.setText(Html.fromHtml(trisphutadiNames[i]));
			txtName.setTypeface(typeface);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameFontSize);

			index += 1;
			TextView txtValue = (TextView) findViewById(txtContentIds[index]);
			txtValue.setText(Html.fromHtml(trisphutadiValues.get(i)));
			txtValue.setTypeface(engTypeface);
			txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueFontSize);
			index += 1;
		}
	}

}
