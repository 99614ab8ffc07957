/*
 * Shows the navamsa chart of a Kundli passed in the launching intent, drawn in the style chosen by
 * the configured kundli type. onCreate makes sure MyConfig exists and builds the action bar with a
 * translated title and an optional overflow button. It then reads the KUNDLI extra and, when one
 * is present, takes the navamsa values and lagna value from it. showKundli then adds the matching
 * chart view to the layout. convert24to12 stands apart from this flow and turns a 24-hour time
 * string into 12-hour form.
 */
package com.zallalio.apps.adithyaapp.prashna;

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
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.kundli.NorthKundli;
import com.zallalio.apps.adithyaapp.kundli.SouthKundli;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PrashnaNavamshaKundliActivity extends SherlockActivity {

	private Kundli kundli;
	/**
	 * Chart values from the Kundli, handed as they are to the chart view. Set only when a Kundli
	 * is present.
	 */
	private HashMap<String, Integer> kundli_values;
	private String from_activity;
	private ActionBar mActionBar;
	/**
	 * Navamsa lagna value, used only by the north-style chart.
	 */
	private int lagnavalue ;	
	private Typeface typeface;
	private LayoutInflater mInflater;	
	private View mCustomView;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_prashna, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void initActionBar(){
		typeface = MyConfig.getTypeface();		
		
		mActionBar = getSupportActionBar();		
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(3));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout_prashna, null);

		// Shown on API 10 and below, hidden on 11 to 13, and from 14 on shown only with a hardware
		// menu key. Tapping it opens the options menu.
		Button btn = (Button)mCustomView.findViewById(R.id.button2);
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
		// Returns true for every id, so the event always counts as handled. Home finishes with the
		// leftward slide; the others start their screen with CLEAR_TOP and NEW_TASK.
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
		setContentView(R.layout.prashna_navamsha_kundli);
		// Always slides in from the right, since this screen reads no FROM extra.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		if (!MyConfig.hasConfig()) 
			new MyConfig(this);
		initActionBar();
		if(getIntent().hasExtra("KUNDLI"))
			kundli = (Kundli) getIntent().getSerializableExtra("KUNDLI");
		
		// Both values are read before showKundli because the chart views take them as constructor
		// arguments.
		if(kundli != null){		
			kundli_values = kundli.getNavamsaKundliValues();
			lagnavalue = kundli.getNavamsaLagnaValue();
			showKundli(MyConfig.getKundliType());
		}
	}

	/**
	 * The default back handling finishes the activity. The extra finish and the override set the
	 * leftward slide for the exit.
	 */
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	/**
	 * Type 0 adds a south-style chart, and type 1 a north-style chart that also takes the lagna
	 * value. Any other type leaves lytBox empty.
	 */
	private void showKundli(int kundli_type){		
		LinearLayout lytBox = null;
		switch (kundli_type) {
		case 0:
			lytBox = (LinearLayout) findViewById(R.id.lytBox);
			lytBox.addView(new SouthKundli(this,1,kundli_values));			
			break;
			
		case 1:
			lytBox = (LinearLayout) findViewById(R.id.lytBox);
			lytBox.addView(new NorthKundli(this,1,kundli_values,lagnavalue));	
			break;
		default:
			break;
		}		
	}
	
	/**
	 * Parses with "HH:mm" and reformats with "hh:mm a", so "14:05" becomes "02:05 PM" in an
	 * English locale. If parsing fails, the stack trace is printed and the empty string is
	 * returned.
	 */
	@SuppressLint("SimpleDateFormat")
	public String convert24to12(String time){
		String convertedTime = "";
		try {
			SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
			SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = parseFormat.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date != null) {
				convertedTime = displayFormat.format(date);
			}
			System.out.println("convertedTime : "+convertedTime);
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		
		return convertedTime;
	}
}
