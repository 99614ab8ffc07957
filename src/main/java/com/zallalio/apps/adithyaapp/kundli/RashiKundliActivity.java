/*
 * Shows one chart. onCreate reads the name, birth details, lagna number and planet map from the
 * launching Intent and fills the header views. It then adds a south- or north-style chart view to
 * R.id.lytBox according to MyConfig.getKundliType(). An ActionBarSherlock action bar carries the
 * localized title, a button that opens the options menu, and items leading home, to settings or to
 * the about screen. Entering and leaving use opposite slide animations.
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

public class RashiKundliActivity extends SherlockActivity {

	private Typeface typeface;
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	private Typeface engTypeface;
	private String kundli_name;
	/**
	 * Zero unless LAGNA_VALUE is supplied; NorthKundli adds one before use.
	 */
	private int lagnavalue;
	/**
	 * Planet-name-to-number map from the KUNDLI extra; null when that extra is absent.
	 */
	private HashMap<String, Integer> kundli_values;
	private int fontSize = 0;
	
	/**
	 * Header label views, filled in this order with MyData.getKundliLabel(0), (1) and (2).
	 */
	int[] labels = {R.id.txtlbl_name,R.id.txtlbl_date,R.id.txtlbl_nakshthra};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void initActionBar(){
		
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		
		// The title is MyData's menu item 2, with the app typeface spanned over its full length.
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(2));
		s.setSpan(new MyTypefaceSpan(this,MyConfig.getTypefaceName()), 0, s.length(),
	    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
				
		mInflater = LayoutInflater.from(this);
        
        // Inflated without a parent; the action bar sizes it with the params set below, aligned
        // right and centred vertically.
        mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button)mCustomView.findViewById(R.id.button2);	
		
		// Show the menu button only on old devices or where a menu key exists
    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && ViewConfiguration.get(this).hasPermanentMenuKey())){
    		btn.setVisibility(View.VISIBLE);
    	
        }else{   
        	
    		btn.setVisibility(View.INVISIBLE);        	
        }
    	
		btn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});
		
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);	
		
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, known or not, returns true, so the event counts as handled.
		switch (item.getItemId()) {

		case android.R.id.home:

			// Up closes this screen with the reverse of the entry slide.
			finish();
			overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);

			break;

		case R.id.action_home:
			// CLEAR_TOP brings an existing HomeScreen forward and finishes the activities above it
			// in its task.
			Intent intent = new Intent(this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_settings:
			Intent intent1 = new Intent(this, MySettings.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent1);
			break;
		case R.id.action_about:
			Intent intent2 = new Intent(this, AboutUs.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI and showKundli look up views. The config must be
		// loaded before initActionBar reads the typeface and the menu text.
		setContentView(R.layout.lyt_kundli);
		
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		
		// Load the config if it isn't loaded yet
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}
		
		initActionBar();
		
		if (getIntent().hasExtra("KUNDLI_NAME")) {
			kundli_name = getIntent().getStringExtra("KUNDLI_NAME");
		}
		
		if (getIntent().hasExtra("LAGNA_VALUE")) {
			lagnavalue = getIntent().getIntExtra("LAGNA_VALUE", 0);
		}
		
		if (getIntent().hasExtra("KUNDLI")) {
			kundli_values = (HashMap<String, Integer>)getIntent().getSerializableExtra("KUNDLI");
		}
		
		// Details whose extras are missing stay null.
		String user_name = null, user_dob = null, user_time = null, user_nak = null;
		
		if (getIntent().hasExtra("USER_NAME")) {
			user_name = getIntent().getStringExtra("USER_NAME");
		}
		
		if (getIntent().hasExtra("USER_DOB")) {
			 user_dob = getIntent().getStringExtra("USER_DOB");
		}
		
		if (getIntent().hasExtra("USER_TIME")) {
			 user_time = getIntent().getStringExtra("USER_TIME");
		}
		
		if (getIntent().hasExtra("USER_NAK")) {
			 user_nak = getIntent().getStringExtra("USER_NAK");
		}
		
		initUI(user_name, user_dob, user_time, user_nak);
		
		// Chart type comes from the saved settings; types other than 0 and 1 add no chart.
		showKundli(MyConfig.getKundliType());
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Runs after finishing so the exit slides the opposite way to the entry.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	private void initUI(String user_name, String user_dob, String user_time, String user_nak){
		
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		
		int index = 0;
		
		fontSize =  (int) this.getResources().getDimension(R.dimen.kundli_layout_text_size);
		
		for (int txtview : labels) {
			
			TextView txt = (TextView)findViewById(txtview);
			txt.setTypeface(typeface);
			
			txt.setText(MyData.getKundliLabel(index));
			index++;
		}

		TextView mTxtName = (TextView) findViewById(R.id.txt_name);
		mTxtName.setText(user_name);
		mTxtName.setTypeface(engTypeface);
		
		TextView mTxtDateTime = (TextView) findViewById(R.id.txt_date);
		// Date and 12-hour time share one line, separated by two spaces.
		mTxtDateTime.setText(user_dob+"  "+convert24to12(user_time));
		mTxtDateTime.setTypeface(engTypeface);
		
		TextView mTxtNak = (TextView) findViewById(R.id.txt_nakshthra);
		mTxtNak.setTypeface(typeface);
		mTxtNak.setText(user_nak);
	}
	
	private void showKundli(int kundli_type) {

		TableLayout layout = (TableLayout) findViewById(R.id.tb_kundli_info);

		switch (kundli_type) {

		case 0:

			// South style kundli
			LinearLayout lytBox = (LinearLayout) findViewById(R.id.lytBox);
			// Type 0 builds SouthKundli, which is given no lagna value.
			lytBox.addView(new SouthKundli(this, 1, kundli_values));

			lytBox.post(new Runnable() {				
				@Override
				public void run() {
				}
			});
			
			break;

		case 1:

			// North style kundli
			LinearLayout lytBox1 = (LinearLayout) findViewById(R.id.lytBox);
			// Type 1 passes the lagna number so the north chart can rotate its house numbers.
			lytBox1.addView(new NorthKundli(this,1,kundli_values,lagnavalue));
			break;
		}
	}
	
	
/**
 * Convert 24 Hours to 12 Hours
 * @param time
 * @return
 */
@SuppressLint("SimpleDateFormat")
public String convert24to12(String time) {
	// Parses time as 24-hour HH:mm and reformats it as hh:mm with the default locale's AM/PM
	// marker, e.g. "14:05" gives "02:05 PM" in English. A string that fails to parse yields the
	// empty result.
	String convertedTime = "";
	try {
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			date = dateFormat2.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date != null) {
			convertedTime = dateFormat.format(date);
			System.out.println("convertedTime : " + convertedTime);
		}
	} catch (android.net.ParseException e) {
		e.printStackTrace();
	}
	return convertedTime;

}

}
