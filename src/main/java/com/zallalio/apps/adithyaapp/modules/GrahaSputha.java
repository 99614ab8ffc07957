/*
 * Shows a table built from data passed in by the launching intent. The table has four heading
 * cells, taken from a language-specific array, and up to 44 content cells, filled from the
 * "GrahaSputhaValues" string-list extra. onCreate sets the layout and makes sure MyConfig exists.
 * Then init reads the typefaces and font sizes and writes the headings, initActionBar builds the
 * title and the overflow button, and fillDetails splits each list entry on "#" into consecutive
 * cells. init must run before fillDetails because fillDetails uses the typeface and size fields
 * that init sets. Both need setContentView done first, since they look up views by id.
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

public class GrahaSputha extends SherlockActivity{
	
	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	
	/**
	 * Size for cells drawn in the current language's typeface; set by init from the base size
	 * according to the language.
	 */
	private float fontSize;
	private Typeface typeface;
	
	private float headingFontSize;
	
	/**
	 * Size for cells drawn in the English typeface; it can differ from fontSize when the language
	 * is Hindi.
	 */
	private float engFontSize;	
	private Typeface engTypeface;

	
	private ArrayList<String> grahaSputhaValues;
	
	/**
	 * The row 1 heading cells, filled in order from the heading array, so that array needs at
	 * least four entries.
	 */
	int[] txtHeadingIds = {R.id.row1_txt1, R.id.row1_txt2, R.id.row1_txt3, R.id.row1_txt4};	
	
	/**
	 * Four cells per row for rows 2 to 12, which is 44 ids in row-major order. fillDetails walks
	 * this array with one running index across all list entries, so more than 44 pieces in total
	 * throws ArrayIndexOutOfBoundsException.
	 */
	int[] txtContentIds = {R.id.row2_txt1, R.id.row2_txt2, R.id.row2_txt3, R.id.row2_txt4, //row 2 values
					       R.id.row3_txt1, R.id.row3_txt2, R.id.row3_txt3, R.id.row3_txt4, //row 3 values
					       R.id.row4_txt1, R.id.row4_txt2, R.id.row4_txt3, R.id.row4_txt4, //row 4 values
					       R.id.row5_txt1, R.id.row5_txt2, R.id.row5_txt3, R.id.row5_txt4, //row 5 values
					       R.id.row6_txt1, R.id.row6_txt2, R.id.row6_txt3, R.id.row6_txt4, //row 6 values
					       R.id.row7_txt1, R.id.row7_txt2, R.id.row7_txt3, R.id.row7_txt4, //row 7 values
					       R.id.row8_txt1, R.id.row8_txt2, R.id.row8_txt3, R.id.row8_txt4, //row 8 values
					       R.id.row9_txt1, R.id.row9_txt2, R.id.row9_txt3, R.id.row9_txt4, //row 9 values
					       R.id.row10_txt1, R.id.row10_txt2, R.id.row10_txt3, R.id.row10_txt4, //row 10 values
					       R.id.row11_txt1, R.id.row11_txt2, R.id.row11_txt3, R.id.row11_txt4, //row 11 values
					       R.id.row12_txt1, R.id.row12_txt2, R.id.row12_txt3, R.id.row12_txt4};
	
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu){		
		// menu_other supplies the home, settings and about items that onOptionsItemSelected
		// handles.
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void initActionBar(){
		
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		
		
		// The title is entry 1 of the menu-item array, with a MyTypefaceSpan over its full length
		// so it draws in the configured typeface.
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(1));
        s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		mActionBar.setTitle(s);
		
		mInflater = LayoutInflater.from(this);		
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button)mCustomView.findViewById(R.id.button2);
		
		// Hides the button on API levels above GINGERBREAD_MR1 when the level is below
		// ICE_CREAM_SANDWICH or the device has no permanent menu key. It stays visible on
		// GINGERBREAD_MR1 and below, and on ICE_CREAM_SANDWICH or later when a hardware menu key
		// exists.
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
		
		// The custom view takes its content's width, fills the bar's height, and sits at the right
		// edge, centred.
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
        setContentView(R.layout.grahasputha);
        // The right-slide pair on entry is mirrored by the left-slide pair used when leaving.
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        
        // init and initActionBar read the language, typefaces and sizes from MyConfig, so it must
        // exist before they run.
        if(!MyConfig.hasConfig()){
        	new MyConfig(this);
        }
        
        init();
        
        initActionBar();
      
        
        // Without this extra, grahaSputhaValues stays null and fillDetails has no list to iterate.
        if(getIntent().hasExtra("GrahaSputhaValues")){
        	grahaSputhaValues = getIntent().getStringArrayListExtra("GrahaSputhaValues");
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
		
		// Sizes come from the base size. English keeps both at the base. Hindi uses base-1 for
		// language cells and base+1 for English cells. Any other language uses base+2 for both.
		// For example, base 14 in Hindi gives 13 and 15.
		if(MyConfig.getLangType() == Language.ENGLISH){
			fontSize = MyConfig.getFontSize();
			engFontSize = MyConfig.getFontSize();
		}else if(MyConfig.getLangType() == Language.HINDI){
			fontSize = MyConfig.getFontSize() - 1;
			engFontSize = MyConfig.getFontSize() + 1;
		}else{
			fontSize = MyConfig.getFontSize() + 2;
			engFontSize = MyConfig.getFontSize() + 2;
		}
		
		// Headings are 4 sp above the base whatever the language.
		headingFontSize = MyConfig.getFontSize() + 4;
		
		
		int i = 0;
		MyData data = new MyData(MyConfig.getLangType());
		String[] headings = data.getGrahaSputhaHeadingArray();
		// The index i pairs each heading id with the heading-array entry at the same position.
		for(int tmp : txtHeadingIds){
			TextView txt = (TextView)findViewById(tmp);
			txt.setTypeface(typeface);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingFontSize);
			txt.setText(headings[i]);
			i++;
		}
		
		
		
	}
	
	private void fillDetails(){
		
		int i = 0;		
		String tmps[];
		
		// Pieces go to consecutive cells, and i never resets between entries, so each entry must
		// split into exactly four pieces to keep rows aligned. String.split drops trailing empty
		// pieces, so "a#b##" gives only two cells and shifts every later cell.
		for(String planetInfo : grahaSputhaValues){
			tmps = planetInfo.split("#");
			for(String tmp : tmps){				
				TextView txt = (TextView)findViewById(txtContentIds[i]);
				
				// Each piece is parsed as HTML, so markup in a value renders as styled text.
				txt.setText(Html.fromHtml(tmp));
			      
				// Even positions (columns 1 and 3 while rows stay aligned) get the language
				// typeface and fontSize. Odd positions (columns 2 and 4) get the English typeface
				// and engFontSize. For example, the second entry fills i=4 to 7, and i=4 is even,
				// so row3_txt1 uses the language style.
				if(i%2 == 0){
					txt.setTypeface(typeface);
					txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				}else{
					txt.setTypeface(engTypeface);
					txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, engFontSize);
				}
				
				i++;
			}
		}		
	}
}
