/*
 * Shows a chart object's ashtakavarga table: one heading row of nine cells and twelve content rows
 * of nine numbers, all TextViews defined in the layout. onCreate sets the layout and a custom
 * action bar, then reads the chart from the "KUNDLI" intent extra. It loads font settings in init
 * and only then fills the table, since fillDetails needs both the inflated views and the font
 * sizes. Menu items open other screens, while up and back close this one with a left-slide
 * animation.
 */
package com.zallalio.apps.adithyaapp.modules;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.MyTypefaceSpan;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.settings.MySettings;

public class Ashtakavarga extends SherlockActivity {

	private Typeface typeface;
	/**
	 * Heading cells in on-screen order. fillDetails gives the i-th one headings[i], so the heading
	 * array needs at least nine entries.
	 */
	int[] txtHeadingIds = { R.id.row1_txt1, R.id.row1_txt2, R.id.row1_txt3,
			R.id.row1_txt4, R.id.row1_txt5, R.id.row1_txt6, R.id.row1_txt7,
			R.id.row1_txt8, R.id.row1_txt9 };

	/**
	 * Content cells for rows 2 to 13, listed row by row, 108 in all. fillDetails consumes them in
	 * exactly this order as it flattens the value matrix.
	 */
	int[] txtContentIds = { R.id.row2_txt1, R.id.row2_txt2, R.id.row2_txt3,
			R.id.row2_txt4, R.id.row2_txt5,
			R.id.row2_txt6, R.id.row2_txt7, R.id.row2_txt8, R.id.row2_txt9,

			R.id.row3_txt1, R.id.row3_txt2, R.id.row3_txt3, R.id.row3_txt4,
			R.id.row3_txt5, R.id.row3_txt6, R.id.row3_txt7, R.id.row3_txt8,
			R.id.row3_txt9, R.id.row4_txt1, R.id.row4_txt2,
			R.id.row4_txt3, R.id.row4_txt4, R.id.row4_txt5, R.id.row4_txt6,
			R.id.row4_txt7, R.id.row4_txt8, R.id.row4_txt9, R.id.row5_txt1,
			R.id.row5_txt2, R.id.row5_txt3, R.id.row5_txt4, R.id.row5_txt5,
			R.id.row5_txt6, R.id.row5_txt7, R.id.row5_txt8, R.id.row5_txt9,

			R.id.row6_txt1, R.id.row6_txt2, R.id.row6_txt3, R.id.row6_txt4,
			R.id.row6_txt5, R.id.row6_txt6, R.id.row6_txt7, R.id.row6_txt8,
			R.id.row6_txt9, R.id.row7_txt1, R.id.row7_txt2, R.id.row7_txt3,
			R.id.row7_txt4, R.id.row7_txt5, R.id.row7_txt6, R.id.row7_txt7,
			R.id.row7_txt8, R.id.row7_txt9, R.id.row8_txt1, R.id.row8_txt2,
			R.id.row8_txt3, R.id.row8_txt4, R.id.row8_txt5, R.id.row8_txt6,
			R.id.row8_txt7, R.id.row8_txt8, R.id.row8_txt9,

			R.id.row9_txt1, R.id.row9_txt2, R.id.row9_txt3, R.id.row9_txt4,
			R.id.row9_txt5, R.id.row9_txt6, R.id.row9_txt7, R.id.row9_txt8,
			R.id.row9_txt9, R.id.row10_txt1, R.id.row10_txt2,
			R.id.row10_txt3, R.id.row10_txt4, R.id.row10_txt5,
			R.id.row10_txt6, R.id.row10_txt7, R.id.row10_txt8,
			R.id.row10_txt9, R.id.row11_txt1, R.id.row11_txt2,
			R.id.row11_txt3, R.id.row11_txt4, R.id.row11_txt5,
			R.id.row11_txt6, R.id.row11_txt7, R.id.row11_txt8,
			R.id.row11_txt9,

			R.id.row12_txt1, R.id.row12_txt2, R.id.row12_txt3, R.id.row12_txt4,
			R.id.row12_txt5, R.id.row12_txt6, R.id.row12_txt7, R.id.row12_txt8,
			R.id.row12_txt9, R.id.row13_txt1, R.id.row13_txt2,
			R.id.row13_txt3, R.id.row13_txt4, R.id.row13_txt5,
			R.id.row13_txt6, R.id.row13_txt7, R.id.row13_txt8,
			R.id.row13_txt9 };

	private float headingFontSize;
	private float contentFontSize;

	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The menu_other resource supplies the home, settings and about items handled in
		// onOptionsItemSelected.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.menu_other, menu);

		return super.onCreateOptionsMenu(menu);

	}

	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		// The title is entry 9 of the menu labels, wrapped in a span so its whole length renders
		// in the configured typeface.
		SpannableString s = new SpannableString(
				MyData.getMenuItemArrayValue(9));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// The menu button is hidden on API 11 to 13 and on API 14+ devices without a permanent
		// menu key. It is shown on API 10 and below, or on API 14+ devices that have the key, and
		// tapping it opens the options menu.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration
						.get(this).hasPermanentMenuKey())) {
			btn.setVisibility(View.INVISIBLE);
		} else {
			btn.setVisibility(View.VISIBLE);
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});
		// Places the custom view at the right of the bar, vertically centred and as tall as the
		// bar.
		com.actionbarsherlock.app.ActionBar.LayoutParams lp = new com.actionbarsherlock.app.ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);

		mActionBar.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.bar_navigation));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Home, settings and about start their screens with CLEAR_TOP and NEW_TASK, which removes
		// any activities above an existing instance of that screen. Up finishes this one. Every
		// item, unknown ones included, is reported as handled by returning true.
		switch (item.getItemId()) {
		case R.id.action_home:
			intent = new Intent(this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		case R.id.action_settings:
			intent = new Intent(this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		case R.id.action_about:
			intent = new Intent(this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The right-slide on entry pairs with the left-slide used when leaving through back or up.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		if (!MyConfig.hasConfig())
			new MyConfig(this);
		// The layout must be set before initActionBar and fillDetails, which look views up by id.
		setContentView(R.layout.ashtakavarga);
		initActionBar();

		Kundli k = null;
		// Without this extra the table keeps the text defined in the layout.
		if (getIntent().hasExtra("KUNDLI")) {
			k = (Kundli) getIntent().getSerializableExtra("KUNDLI");
		}
		
		init();
		if (k != null)
			fillDetails(k);

	}

	private void init() {
		typeface = MyConfig.getTypeface();
		// Headings are 3 sp larger than the configured size; for example, 14 gives 17 sp headings
		// and 14 sp values.
		headingFontSize = MyConfig.getFontSize() + 3;
		contentFontSize = MyConfig.getFontSize();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// overridePendingTransition takes effect only right after finish(), so the exit animation
		// is set here.
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	private void fillDetails(Kundli kundli) {
		int i = 0;
		int[][] ashtakavargaValues = kundli.getAshtakaVargaValues();
		String[] headings = kundli.getAshtakaVargaHeadingArray();
		TextView txt;
		for (int textview_id : txtHeadingIds) {
			txt = (TextView) findViewById(textview_id);
			txt.setTypeface(typeface);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingFontSize);
			txt.setText(headings[i]);
			i++;
		}

		int j = 0;
		TextView txtView;
		// Values are laid out row by row onto consecutive content cells, so a 12x9 matrix fills
		// all 108 exactly, each shown as a decimal string. More than 108 values run past the id
		// list, while fewer leave the remaining cells as they are in the layout.
		for (int[] values : ashtakavargaValues) {
			for (int value : values) {
				txtView = (TextView) findViewById(txtContentIds[j]);
				txtView.setText(value + "");
				txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentFontSize);
				j++;
			}
		}
	}

}
