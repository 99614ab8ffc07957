/*
 * Shows a table of planet values taken from a Kundli passed in the launching intent. onCreate
 * makes sure MyConfig exists, then initActionBar loads the typefaces and builds the bar with its
 * title and two buttons. init sets the font sizes and fills the heading row. onCreate then reads
 * the FROM and KUNDLI extras, and fillDetails writes each '#'-separated cell into the content
 * TextViews in order. The typefaces and sizes stored in fields by initActionBar and init must be
 * set before fillDetails runs, because it only reads them.
 */
package com.zallalio.apps.adithyaapp.prashna;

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
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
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
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.util.ArrayList;

public class PrashnaGrahaSputha extends SherlockActivity {

	private Kundli kundli;
	private Typeface typeface,engTypeface;
	private LayoutInflater mInflater;	
	private ActionBar mActionBar;
	private View mCustomView;
	/**
	 * Sizes in sp, set by init from the configured base size and language. headingFontSize is
	 * always the base plus 4, while the two content sizes depend on the language.
	 */
	private float headingFontSize,fontSize,engFontSize;
	/**
	 * Defaults to "rashi" when the intent has no FROM extra. Only "navamsha" changes the entry
	 * animation in onCreate.
	 */
	private String from_activity="rashi";
	/**
	 * Ids of the four heading cells, filled in order from the heading array in init.
	 */
	int[] txtHeadingIds = {R.id.row1_txt1,R.id.row1_txt2,R.id.row1_txt3,R.id.row1_txt4};
	/**
	 * Ids of the 44 content cells, four for each of rows 2 to 12, consumed in order by
	 * fillDetails. The index runs on across values, so with four cells per value, cell k of value
	 * r lands at position 4*r+k.
	 */
	int[] txtContentIds = {R.id.row2_txt1,R.id.row2_txt2,R.id.row2_txt3,R.id.row2_txt4,
			R.id.row3_txt1,R.id.row3_txt2,R.id.row3_txt3,R.id.row3_txt4,
			R.id.row4_txt1,R.id.row4_txt2,R.id.row4_txt3,R.id.row4_txt4,
			R.id.row5_txt1,R.id.row5_txt2,R.id.row5_txt3,R.id.row5_txt4,
			R.id.row6_txt1,R.id.row6_txt2,R.id.row6_txt3,R.id.row6_txt4,
			R.id.row7_txt1,R.id.row7_txt2,R.id.row7_txt3,R.id.row7_txt4,
			R.id.row8_txt1,R.id.row8_txt2,R.id.row8_txt3,R.id.row8_txt4,
			R.id.row9_txt1,R.id.row9_txt2,R.id.row9_txt3,R.id.row9_txt4,
			R.id.row10_txt1,R.id.row10_txt2,R.id.row10_txt3,R.id.row10_txt4,
			R.id.row11_txt1,R.id.row11_txt2,R.id.row11_txt3,R.id.row11_txt4,
			R.id.row12_txt1,R.id.row12_txt2,R.id.row12_txt3,R.id.row12_txt4};
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_prashna, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Loads both typefaces first, since init and fillDetails read these fields. It then sets a
	 * title drawn in the configured typeface and mounts the custom view, holding its two buttons,
	 * at the right of the bar.
	 */
	private void initActionBar(){
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);			
		
		mActionBar = getSupportActionBar();		
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		String typefaceName = MyConfig.getTypefaceName();    	  
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(1));
		s.setSpan(new MyTypefaceSpan(this, typefaceName), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		
		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout_prashna, null);
		
		Button btn1 = (Button)mCustomView.findViewById(R.id.button1);
		btn1.setTypeface(typeface);
		btn1.setText(" " + MyData.getMenuItemArrayValue(3) + " ");
		btn1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				// Ignores taps while no Kundli has been read from the intent. Otherwise it passes
				// the Kundli on, with FROM set to "planetinfo".
				if(kundli != null){
					Intent in = new Intent(PrashnaGrahaSputha.this,PrashnaNavamshaKundliActivity.class);				
					in.putExtra("KUNDLI", kundli);
					in.putExtra("FROM","planetinfo");
					startActivity(in);
				}
			}
		});

		Button btn = (Button)mCustomView.findViewById(R.id.button2);
		// The overflow button shows on API 10 and below and stays hidden on 11 to 13. From 14 on
		// it shows only when the device has a hardware menu key.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1){			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				if(ViewConfiguration.get(this).hasPermanentMenuKey())
					btn.setVisibility(View.VISIBLE);
				else
					btn.setVisibility(View.GONE);
			}
			else{
				btn.setVisibility(View.GONE);
			}
		}else{
			btn.setVisibility(View.VISIBLE);
		}		
		
		btn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {				
				openOptionsMenu();
			}
		});		
		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView,lp);
		mActionBar.setDisplayShowCustomEnabled(true);		
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every id, including unlisted ones, so the event is always reported as
		// handled. Home finishes with the leftward slide; the other three start their screen with
		// CLEAR_TOP and NEW_TASK.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			break;			
		case R.id.action_home:	
			Intent in = new Intent(this,HomeScreen.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
			break;
		case R.id.action_settings:
			in = new Intent(this,MySettings.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
			break;
		case R.id.action_about:
			in = new Intent(this,AboutUs.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
			break;
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.grahasputha);	        
		// MyConfig must exist before initActionBar and init, which read typefaces, language and
		// font size from it.
		if (!MyConfig.hasConfig()) 
			new MyConfig(this);
		
		initActionBar();
		init();
		
		if(getIntent().hasExtra("FROM")){
			from_activity = getIntent().getStringExtra("FROM");
		}
		
		// The comparison ignores case, so "Navamsha" also picks the left slide. Any other value,
		// including the default, uses the right slide.
		if(from_activity.equalsIgnoreCase("navamsha"))
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
		else
			overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		
		if(getIntent().hasExtra("KUNDLI")){
			kundli = (Kundli) getIntent().getSerializableExtra("KUNDLI");
		}
		
		initActionBar();		
		init();
		
		// Without a KUNDLI extra, only the headings are shown.
		if(kundli!=null){
			fillDetails(kundli);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	private void init(){			
		// Example with a base size of 14: English gives 14 and 14, Hindi 13 and 15, and any other
		// language 16 and 16, with headings at 18.
		if(MyConfig.getLangType() == Language.ENGLISH){
			fontSize = MyConfig.getFontSize();
			engFontSize = MyConfig.getFontSize();
		}
		else if(MyConfig.getLangType() == Language.HINDI){
			fontSize = MyConfig.getFontSize() - 1;
			engFontSize = MyConfig.getFontSize() + 1;
		}
		else{
			fontSize = MyConfig.getFontSize() + 2;
			engFontSize = MyConfig.getFontSize() + 2;
		}
		headingFontSize = MyConfig.getFontSize() + 4;
		
		MyData data = new MyData(MyConfig.getLangType());
		// Needs at least four headings, one for each id in txtHeadingIds.
		String[] headings = data.getGrahaSputhaHeadingArray();		
		
		int i=0;
		for (int textview_id : txtHeadingIds){
			TextView txt = (TextView)findViewById(textview_id);
			txt.setTypeface(typeface);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingFontSize);
			txt.setText(headings[i++]);			
		}
	}
	
	/**
	 * Cells are written in the order the values arrive, so the total number of cells across all
	 * values must not exceed the 44 content ids.
	 */
	private void fillDetails(Kundli kundli){
		ArrayList<String> grahaSputhaValues = kundli.getGrahaSputhaValues();
		
		// Each value holds one table row with its cells separated by '#'
		int index =0;
		for (String s : grahaSputhaValues) {
			String[] arr_row = s.split("#");
			for (String rowValue : arr_row) {
				TextView txtView = (TextView) findViewById(txtContentIds[index]);
				// A cell may carry HTML markup, which Html.fromHtml turns into styled text.
				txtView.setText(Html.fromHtml(rowValue));
				// Even indices use the language typeface and odd ones the English typeface. With
				// four cells per row, columns 1 and 3 get typeface and fontSize, while columns 2
				// and 4 get engTypeface and engFontSize. For example, "a#b#c#d" puts a at index 0
				// and c at index 2.
				if (index%2 == 0) {
					txtView.setTypeface(typeface);
					txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				}else {
					txtView.setTypeface(engTypeface);
					txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, engFontSize);
				}
				index++;
			}
		}
	}
}
