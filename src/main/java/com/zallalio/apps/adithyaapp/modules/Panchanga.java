/*
 * Shows up to seven name and value rows. Names come from the "PanchangaHeadings" string-array
 * extra and values from the "PanchangaValues" string-list extra. onCreate sets the layout, ensures
 * MyConfig exists, builds the action bar, sets the typeface and sizes in init, and then
 * fillDetails writes each pair into two adjacent cells. fillDetails needs both extras and the
 * fields set by init.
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
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.util.ArrayList;

public class Panchanga extends SherlockActivity{

	
	/**
	 * nameFontSize depends on the language, while valueFontSize is always the base size plus 3.
	 */
	private float nameFontSize, valueFontSize;
	private Typeface typeface;
	
		
	private ArrayList<String> panchangaValues;
	/**
	 * Indexed in step with panchangaValues, so it needs at least as many entries as the value
	 * list.
	 */
	private String[] panchangaNames;
	
	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	
	
	/**
	 * Two cells per row for seven rows, which is 14 ids, read as name then value. More than seven
	 * values runs past the end of this array.
	 */
	int[] txtContentIds = { R.id.row1_txt1, R.id.row1_txt2, //row 1 values
							R.id.row2_txt1, R.id.row2_txt2,	//row 2 values
							R.id.row3_txt1, R.id.row3_txt2,	//row 3 values
							R.id.row4_txt1, R.id.row4_txt2, //row 4 values
							R.id.row5_txt1, R.id.row5_txt2, //row 5 values
							R.id.row6_txt1, R.id.row6_txt2,	//row 6 values
							R.id.row7_txt1, R.id.row7_txt2};
						
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void initActionBar(){
		
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		
		
		// The title is entry 6 of the menu-item array, spanned over its whole length with the
		// configured typeface.
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(6));
        s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		mActionBar.setTitle(s);
		
		mInflater = LayoutInflater.from(this);		
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button)mCustomView.findViewById(R.id.button2);
		
		// Hidden above GINGERBREAD_MR1 when the level is below ICE_CREAM_SANDWICH or there is no
		// permanent menu key; visible otherwise. A tap opens the options menu.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ||  !ViewConfiguration.get(this).hasPermanentMenuKey())){
			btn.setVisibility(View.INVISIBLE);
		}else{
			btn.setVisibility(View.VISIBLE);
		}
		btn.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				openOptionsMenu();
			}
		});
		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 
    			LayoutParams.MATCH_PARENT, Gravity.RIGHT|Gravity.CENTER);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	finish();
	        	overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);	        	
	            break;	            
	        case R.id.action_home:
	            Intent gotoHome = new Intent(this, HomeScreen.class);
	            gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            gotoHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(gotoHome);
	            break;
	        case R.id.action_settings:
	            Intent gotoSettings = new Intent(this, MySettings.class);            
	            gotoSettings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            gotoSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(gotoSettings);
	            break;
	        case R.id.action_about:
	            Intent gotoAbout = new Intent(this, AboutUs.class);            
	            gotoAbout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            gotoAbout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(gotoAbout);
	            break;
	        default:
	            break;
	    }	    
	    return true;
	}	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panchanga);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        
        // initActionBar and init both read from MyConfig, so it is created first if absent.
        if(!MyConfig.hasConfig()){
        	new MyConfig(this);
        }
        
        initActionBar();
        
        init();
      
        
        // If either extra is absent, its field stays null and fillDetails cannot fill the rows.
        if(getIntent().hasExtra("PanchangaHeadings")){
        	panchangaNames = getIntent().getStringArrayExtra("PanchangaHeadings");
        }
        
        if(getIntent().hasExtra("PanchangaValues")){
        	panchangaValues = getIntent().getStringArrayListExtra("PanchangaValues");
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
		
		// Name sizes are base+2 for English or Hindi, base+4 for Malayalam and base+3 for any
		// other language. For example, base 14 in Malayalam gives names 18 and values 17.
		if(MyConfig.getLangType() == Language.ENGLISH || MyConfig.getLangType() == Language.HINDI){
			nameFontSize = MyConfig.getFontSize() + 2;			
		}else if(MyConfig.getLangType() == Language.MALAYALAM){
			nameFontSize = MyConfig.getFontSize() + 4;
		}else{
			nameFontSize = MyConfig.getFontSize() + 3;
		}
		
		valueFontSize = MyConfig.getFontSize() + 3;
		
	}
	
	private void fillDetails(){
		
		int i = 0, j = 0;
		
		// The loop runs once per value, and j advances twice per pass, so value i fills cells 2i
		// and 2i+1. For example, i=2 gives j=4 and 5, which are row3_txt1 for the name and
		// row3_txt2 for the value.
		for(i=0; i< panchangaValues.size(); i++){
			TextView txtName = (TextView)findViewById(txtContentIds[j]);
			txtName.setText(panchangaNames[i]);
			txtName.setTypeface(typeface);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameFontSize);
			j++;
			
			TextView txtValue = (TextView)findViewById(txtContentIds[j]);
			// Values are set as plain text, with the same typeface as the names but their own
			// size.
			txtValue.setText(panchangaValues.get(i));
			txtValue.setTypeface(typeface);
			txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueFontSize);
			j++;
		}		
	}
	
}
