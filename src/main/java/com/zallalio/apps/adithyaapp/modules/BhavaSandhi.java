/*
 * Shows a table of up to twelve numbered rows under three headings. onCreate loads the layout,
 * ensures MyConfig exists, builds the action bar, and runs init to choose typefaces and font
 * sizes. It then reads the "BhavaSandhiHeadings" string array and the "BhavaSandhiValues" string
 * list from the intent and calls fillDetails, which needs init's sizes and both extras. Headings
 * use the language typeface; row cells use the English typeface, and their two text columns are
 * rendered from HTML.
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
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup.LayoutParams;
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

public class BhavaSandhi extends SherlockActivity {

	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	private String[] bhavaSandhiHeadings;
	private ArrayList<String> bhavaSandhiValues;
	private Typeface typeface,engTypeface;
	private float headingFontSize,contentFontSize;
	
	/**
	 * Header cells for the three columns, so bhavaSandhiHeadings may hold at most three entries.
	 */
	int[] txtHeadingIds = {	R.id.row1_txt1,R.id.row1_txt2,R.id.row1_txt3};
	
	/**
	 * Twelve rows of three cells, 36 ids in all. Each value consumes one row, so at most twelve
	 * values fit before the index runs past the end.
	 */
	int[] txtContentIds ={
			R.id.row2_txt1,R.id.row2_txt2,R.id.row2_txt3,
			R.id.row3_txt1,R.id.row3_txt2,R.id.row3_txt3,
			R.id.row4_txt1,R.id.row4_txt2,R.id.row4_txt3,
			R.id.row5_txt1,R.id.row5_txt2,R.id.row5_txt3,
			R.id.row6_txt1,R.id.row6_txt2,R.id.row6_txt3,
			R.id.row7_txt1,R.id.row7_txt2,R.id.row7_txt3,
			R.id.row8_txt1,R.id.row8_txt2,R.id.row8_txt3,
			R.id.row9_txt1,R.id.row9_txt2,R.id.row9_txt3,
			R.id.row10_txt1,R.id.row10_txt2,R.id.row10_txt3,
			R.id.row11_txt1,R.id.row11_txt2,R.id.row11_txt3,
			R.id.row12_txt1,R.id.row12_txt2,R.id.row12_txt3,
			R.id.row13_txt1,R.id.row13_txt2,R.id.row13_txt3,
			};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}


	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
        // The title is menu entry 5 from MyData, drawn in the configured typeface.
        SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(5));
        s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		mInflater =LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Visible on API below 11, or on API 14 and later with a hardware menu key. Otherwise it
		// is hidden but keeps its space.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) || 
		    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && ViewConfiguration.get(this).hasPermanentMenuKey())) {
			btn.setVisibility(View.VISIBLE);
		} else{
			btn.setVisibility(View.INVISIBLE);
		}

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView,lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
	}
	
	/**
	 * Up finishes with the reverse slide. Other items open their screen with CLEAR_TOP and
	 * NEW_TASK and leave this one on the stack. Every id, handled or not, returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
	        case android.R.id.home:
	        	finish();
	        	overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	        	break;
	        case R.id.action_home:
	        	Intent i = new Intent(this, HomeScreen.class);
		    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	startActivity(i);
	        	break;
			case R.id.action_settings:
	        	Intent i_settings = new Intent(this, MySettings.class);
		    	i_settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	i_settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	startActivity(i_settings);
	        	break;
			case R.id.action_about:
				Intent i_about = new Intent(this, AboutUs.class);
		    	i_about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	i_about.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	startActivity(i_about);
				break;
			default:
				break;
        }
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bhava_sandhi);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		// Fills MyConfig's settings if absent, before the action bar and init read the typeface,
		// language and font size.
		if(!MyConfig.hasConfig()){
			new MyConfig(this);
		}
		initActionBar();
		init();
		// Each extra is read only if present. fillDetails iterates both fields, so both must be
		// supplied.
		if(getIntent().hasExtra("BhavaSandhiHeadings")){
			bhavaSandhiHeadings = getIntent().getStringArrayExtra("BhavaSandhiHeadings");
		}
		if(getIntent().hasExtra("BhavaSandhiValues")){
			bhavaSandhiValues = getIntent().getStringArrayListExtra("BhavaSandhiValues");
		}
		fillDetails();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	private void init(){
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		float temp_font = MyConfig.getFontSize();
		Language lang_type = MyConfig.getLangType();
		// With a base size of 14, headings get 16sp for English or Hindi, 19sp for Malayalam and
		// 18sp otherwise. Content cells stay at 14sp.
		if(lang_type == Language.ENGLISH || lang_type == Language.HINDI)
			headingFontSize = temp_font + 2;
		else if(lang_type == Language.MALAYALAM)
			headingFontSize = temp_font + 5;
		else
			headingFontSize = temp_font + 4;
		contentFontSize = temp_font;
	}

	/**
	 * Writes each heading into the matching header cell, then lays each value across one row of
	 * three cells. index walks txtContentIds three at a time.
	 */
	private void fillDetails() {
		TextView txt;
		for(int i=0;i<bhavaSandhiHeadings.length;i++){
			txt = (TextView)findViewById(txtHeadingIds[i]);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,headingFontSize);
			txt.setTypeface(typeface);
			txt.setText(bhavaSandhiHeadings[i]);
		}
		// rowValue numbers rows from 1, independent of index.
		int index = 0,rowValue = 1;
		for(String s : bhavaSandhiValues){
			// Each value must contain at least one '#'. For "x#y", the row gets x in its second
			// cell and y in its third. Any parts after the second are ignored, and a value without
			// '#' leaves bValue[1] out of range.
			String[] bValue = s.split("#");
			TextView txtView = (TextView)findViewById(txtContentIds[index]);
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentFontSize);
			txtView.setTypeface(engTypeface);
			// The post-increment shows the current number and then advances it, so the first row
			// reads "1" and the next "2".
			txtView.setText(rowValue+++"");
			index++;
			TextView txtView2 = (TextView)findViewById(txtContentIds[index]);
			txtView2.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentFontSize);
			txtView2.setTypeface(engTypeface);
			txtView2.setText(Html.fromHtml(bValue[0]));
			index++;
			TextView txtView3 = (TextView)findViewById(txtContentIds[index]);
			txtView3.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentFontSize);
			txtView3.setTypeface(engTypeface);
			txtView3.setText(Html.fromHtml(bValue[1]));
			index++;
		}
		
	}
}
