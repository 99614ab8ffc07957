/*
 * Shows a seven-column table with one heading row from the "ShadvargaHeadings" string-array extra.
 * Below it are up to eleven value rows from the "ShadvargaValues" string-list extra, each entry
 * split on "#" into consecutive cells. onCreate sets the layout, ensures MyConfig exists, builds
 * the action bar, sets one typeface and two sizes in init, and then fillDetails writes the
 * headings and values. Every cell shares the same typeface, and only the size separates headings
 * from values. fillDetails needs both extras and the fields init sets, so it runs last.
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
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.util.ArrayList;

public class Shadvarga extends SherlockActivity{

	
	/**
	 * Headings use the base size plus 3, and value cells use the base size unchanged.
	 */
	private float headingFontSize, contentFontSize;
	private Typeface typeface;
		
	
	/**
	 * Set only from the intent. It needs at least seven entries, one for each heading id.
	 */
	String shadvargaHeadings[];
	/**
	 * Each entry is one row of "#"-separated pieces.
	 */
	ArrayList<String> shadvargaValues;
	
	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	
	/**
	 * The seven heading cells of row 1, filled in order.
	 */
	int[] txtHeadingIds = { R.id.row1_txt1, R.id.row1_txt2, //row 1 headings
							R.id.row1_txt3, R.id.row1_txt4,							
							R.id.row1_txt5, R.id.row1_txt6,
							R.id.row1_txt7 };
	
	/**
	 * Seven cells per row for rows 2 to 12, which is 77 ids in row-major order. fillDetails fills
	 * them with one running index, so more than 77 pieces in total overflows this array.
	 */
	int[] txtContentIds = { R.id.row2_txt1, R.id.row2_txt2, //row 2 values
							R.id.row2_txt3, R.id.row2_txt4,
							R.id.row2_txt5, R.id.row2_txt6,
							R.id.row2_txt7,
							
							R.id.row3_txt1, R.id.row3_txt2, //row 3 values
							R.id.row3_txt3, R.id.row3_txt4,							
							R.id.row3_txt5, R.id.row3_txt6,
							R.id.row3_txt7,
							
							R.id.row4_txt1, R.id.row4_txt2, //row 4 values
							R.id.row4_txt3, R.id.row4_txt4,
							R.id.row4_txt5, R.id.row4_txt6,
							R.id.row4_txt7,
							
							R.id.row5_txt1, R.id.row5_txt2, //row 5 values
							R.id.row5_txt3, R.id.row5_txt4,
							R.id.row5_txt5, R.id.row5_txt6,
							R.id.row5_txt7,		
							
							R.id.row6_txt1, R.id.row6_txt2, //row 6 values
							R.id.row6_txt3, R.id.row6_txt4,
							R.id.row6_txt5, R.id.row6_txt6,
							R.id.row6_txt7,
							
							R.id.row7_txt1, R.id.row7_txt2, //row 7 values
							R.id.row7_txt3, R.id.row7_txt4,
							R.id.row7_txt5, R.id.row7_txt6,
							R.id.row7_txt7,			
							
							R.id.row8_txt1, R.id.row8_txt2, //row 8 values
							R.id.row8_txt3, R.id.row8_txt4,
							R.id.row8_txt5, R.id.row8_txt6,
							R.id.row8_txt7,									
							
							R.id.row9_txt1, R.id.row9_txt2, //row 9 values
							R.id.row9_txt3, R.id.row9_txt4,
							R.id.row9_txt5, R.id.row9_txt6,
							R.id.row9_txt7,										
							
							R.id.row10_txt1, R.id.row10_txt2,	//row 10 values
							R.id.row10_txt3, R.id.row10_txt4,
							R.id.row10_txt5, R.id.row10_txt6,
							R.id.row10_txt7,										
										
							R.id.row11_txt1, R.id.row11_txt2, //row 11 values
							R.id.row11_txt3, R.id.row11_txt4,
							R.id.row11_txt5, R.id.row11_txt6,
							R.id.row11_txt7,								
						
							R.id.row12_txt1, R.id.row12_txt2,	//row 12 values
							R.id.row12_txt3, R.id.row12_txt4,
							R.id.row12_txt5, R.id.row12_txt6,
							R.id.row12_txt7 };
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void initActionBar(){
		
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);		
		
		// The title is entry 8 of the menu-item array, drawn in the configured typeface across its
		// full length.
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(8));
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
        setContentView(R.layout.shadvarga);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        
        // initActionBar and init read the typeface and sizes from MyConfig, so it must exist
        // before them.
        if(!MyConfig.hasConfig()){
        	new MyConfig(this);
        }
        
        initActionBar();
        
        init();
      
        
        // A missing extra leaves its field null, and fillDetails then has nothing to read.
        if(getIntent().hasExtra("ShadvargaHeadings")){
        	shadvargaHeadings = getIntent().getStringArrayExtra("ShadvargaHeadings");
        }
        
        if(getIntent().hasExtra("ShadvargaValues")){
        	shadvargaValues = getIntent().getStringArrayListExtra("ShadvargaValues");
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
	
		// For example, base 14 gives headings 17 and values 14.
		headingFontSize = MyConfig.getFontSize() + 3;		
		contentFontSize = MyConfig.getFontSize();		
		
	}
	
	private void fillDetails(){
		
		int i = 0, j = 0;
		// Heading i goes to txtHeadingIds[i], so a heading array shorter than seven throws
		// ArrayIndexOutOfBoundsException.
		for(int tmp : txtHeadingIds){
			TextView txt = (TextView)findViewById(tmp);
			txt.setText(shadvargaHeadings[i]);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingFontSize);
			txt.setTypeface(typeface);
			i++;
		}
		
		String tmps[];
		
		// j runs across all entries without resetting. Entry k should split into exactly seven
		// pieces so that its first piece lands at j=7k, for example k=1 gives j=7, which is
		// row3_txt1. An entry with fewer pieces, including when split drops trailing empty
		// strings, shifts every later cell left.
		for(String planetInfo : shadvargaValues){
			tmps = planetInfo.split("#");
			for(String tmp : tmps){				
				TextView txt = (TextView)findViewById(txtContentIds[j]);
				
				// Pieces are set as plain strings, so any markup appears as literal text.
				txt.setText(tmp);			      
				
				txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentFontSize);
				txt.setTypeface(typeface);
				
				j++;
			}
		}		
		
	}
	
}
