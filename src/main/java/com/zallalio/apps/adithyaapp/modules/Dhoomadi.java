/*
 * Shows up to five rows of names and values passed in the intent, the names as a string array and
 * the values as a list, with both rendered as HTML. onCreate sets up the action bar, titled with
 * menu label 11. It then works out typefaces and sizes in init, reads the two extras, and calls
 * fillDetails, which writes pair i into the i-th row's two TextViews. The options menu and custom
 * button lead to the home, settings and about screens, or back.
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

public class Dhoomadi extends SherlockActivity {

	private Typeface typeface, engTypeface;

	private float nameFontsize, valueFontsize;

	/**
	 * Headings from the DhoomadiHeadings extra, indexed in step with dhoomaadiValues.
	 */
	private String[] dhoomaadiNames;

	private ArrayList<String> dhoomaadiValues;

	/**
	 * Ten ids, two per row for five rows; pair i uses index 2i for the heading and 2i+1 for the
	 * value.
	 */
	int txtContentIds[] = { R.id.row1_txt1, R.id.row1_txt2, R.id.row2_txt1,
			R.id.row2_txt2, R.id.row3_txt1, R.id.row3_txt2, R.id.row4_txt1,
			R.id.row4_txt2, R.id.row5_txt1, R.id.row5_txt2 };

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

		// The title is the shared menu label at index 11, with the app typeface spanned over it.
		SpannableString s = new SpannableString(
				MyData.getMenuItemArrayValue(11));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// The menu button is visible on API 10 and lower, hidden on 11 to 13, and from 14 on
		// visible only when the device has a permanent menu key.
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
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home, settings and about open with CLEAR_TOP and NEW_TASK, so an existing instance comes
		// forward with the screens above it closed; up closes this screen with the left-slide
		// animation.
		switch (item.getItemId()) {
		case R.id.action_home: {
			Intent intent = new Intent(Dhoomadi.this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case R.id.action_settings: {
			Intent intent = new Intent(Dhoomadi.this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;

		case R.id.action_about: {
			Intent intent = new Intent(Dhoomadi.this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dhoomaadi);

		// Right-slide entry; leaving by up or back plays left slide.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		// MyConfig must exist before initActionBar and init read the typeface name, language and
		// font size.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}
		initActionBar();

		init();

		// fillDetails needs both extras: it loops over the values and reads the heading at the
		// same index.
		if (getIntent().hasExtra("DhoomadiHeadings"))
			dhoomaadiNames = getIntent().getStringArrayExtra("DhoomadiHeadings");

		if (getIntent().hasExtra("DhoomadiValues"))
			dhoomaadiValues = getIntent().getStringArrayListExtra(
					"DhoomadiValues");

		fillDetails();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	private void init() {

		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);


		// English and Hindi headings get 4 over the base size, other languages get 5, and values
		// always get 5. A base of 12 gives 16 or 17 for headings and 17 for values.
		if(MyConfig.getLangType() == Language.ENGLISH || MyConfig.getLangType() == Language.HINDI) {
			nameFontsize = MyConfig.getFontSize()+4f;
		}
		else{
			nameFontsize = MyConfig.getFontSize()+5f;
		}
		valueFontsize = MyConfig.getFontSize()+5f;
	}

	private void fillDetails() {

		TextView txtName, txtValue;

		int index = 0;
		// The loop runs on the values' count, so the headings array needs at least as many
		// entries, and at most five pairs fit the ten ids. For example, i = 1 fills row2_txt1 and
		// row2_txt2.
		for (int i = 0; i < dhoomaadiValues.size(); i++) {

			txtName = (TextView) findViewById(txtContentIds[index]);
			// Html.fromHtml turns markup in the heading into styled text, so tags in the data
			// render instead of showing literally.
			txtName.setText(Html.fromHtml(dhoomaadiNames[i]));
			txtName.setTypeface(typeface);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameFontsize);
			index++;

			txtValue = (TextView) findViewById(txtContentIds[index]);
			// Values always use the English typeface, whatever the configured language.
			txtValue.setTypeface(engTypeface);
			txtValue.setText(Html.fromHtml(dhoomaadiValues.get(i)));
			txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueFontsize);
			index++;

		}
	}
}
