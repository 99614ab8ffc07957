/*
 * Shows a horoscope's basic details screen. onCreate loads the layout and makes sure MyConfig
 * exists, then builds the action bar. initUI then looks up and styles every label and value view,
 * and only after that does fillDetails copy fields from the Kundli passed as the "KUNDLI"
 * serializable extra. That order matters because fillDetails writes into the TextView fields that
 * initUI assigns. Labels use the configured language typeface, while values use the English
 * typeface. The stored dd-MM-yyyy date is turned into a weekday name, and the HH:mm time is shown
 * in 12-hour form.
 */
package com.zallalio.apps.adithyaapp.modules;

import android.annotation.SuppressLint;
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
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BasicDetails extends SherlockActivity {

	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	private Typeface typeface,engTypeface;
	private float modifiedFontSize,normalFontSize;
	private TextView mTxtName,mTxtDate,mTxtTime,mTxtPlace,mTxtWeek,mTxtLatitude,mTxtLongitude,mTxtKalidina,mTxtSunrise,mTxtSunset,mTxtUdayadi;
	/**
	 * Label view ids, paired by index with the strings from MyData.getBasicDetailArray() in
	 * initUI. That array must hold at least these ten entries, in the same order. The weekday view
	 * has no entry here.
	 */
	int [] txtLabels = {R.id.txtlbl_name, R.id.txtlbl_date, 
						R.id.txtlbl_time, R.id.txtlbl_place, R.id.txtlbl_latitude, R.id.txtlbl_longitude, 
						R.id.txtlbl_kalidina, R.id.txtlbl_sunrise, R.id.txtlbl_sunset, R.id.txtlbl_udayadi};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Titles the bar with menu entry 0, drawn through a MyTypefaceSpan in the configured typeface.
	 * It then right-aligns a custom view whose button opens the options menu.
	 */
	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
        SpannableString s = new SpannableString(MyData.getMenuItemArrayValue(0));
        s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		mInflater =LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// For example, API 10 shows the button, API 11 to 13 hide it, and API 14 or later shows it
		// only when the device has a hardware menu key. INVISIBLE still keeps the button's space
		// in the bar.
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
	 * Home (up) finishes this screen with the reverse slide. The other three items start their
	 * screen with CLEAR_TOP and NEW_TASK without finishing this one. Every item, unknown ids
	 * included, reports true, so the superclass is never asked.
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
		setContentView(R.layout.lyt_basic_details);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		// MyConfig holds static settings that may not be set yet. Building it here fills them
		// before initActionBar and initUI read the typeface, language and font size.
		if(!MyConfig.hasConfig()){
			new MyConfig(this);
		}
		initActionBar();
		// Without the extra, k stays null, and the screen shows only its labels with empty values.
		Kundli k = null;
		if(getIntent().hasExtra("KUNDLI")){
			k = ((Kundli)getIntent().getSerializableExtra("KUNDLI"));
		}
		initUI();
		if(k!=null)
			fillDetails(k);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	private void initUI(){
		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);
		// With a configured size of 14, English or Hindi labels and the weekday get 14sp, while
		// other languages get 17sp. Values stay at 14sp and the place at 12sp.
		if(MyConfig.getLangType() == Language.ENGLISH || MyConfig.getLangType() == Language.HINDI)
			modifiedFontSize = MyConfig.getFontSize();
		else
			modifiedFontSize = MyConfig.getFontSize() + 3;
		normalFontSize = MyConfig.getFontSize();
		mTxtName = (TextView)findViewById(R.id.txt_name);
		mTxtName.setTypeface(engTypeface);
		mTxtName.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtDate = (TextView)findViewById(R.id.txt_date);
		mTxtDate.setTypeface(engTypeface);
		mTxtDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtWeek = (TextView)findViewById(R.id.txt_week);
		mTxtWeek.setTypeface(typeface);
		mTxtWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, modifiedFontSize);
		
		mTxtTime = (TextView)findViewById(R.id.txt_time);
		mTxtTime.setTypeface(engTypeface);
		mTxtTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtPlace = (TextView)findViewById(R.id.txt_place);
		mTxtPlace.setTypeface(engTypeface);
		mTxtPlace.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize-2);
		
		mTxtLatitude = (TextView)findViewById(R.id.txt_latitude);
		mTxtLatitude.setTypeface(engTypeface);
		mTxtLatitude.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtLongitude = (TextView)findViewById(R.id.txt_longitude);
		mTxtLongitude.setTypeface(engTypeface);
		mTxtLongitude.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtKalidina = (TextView)findViewById(R.id.txt_kalidina);
		mTxtKalidina.setTypeface(engTypeface);
		mTxtKalidina.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);

		mTxtSunset = (TextView)findViewById(R.id.txt_sunset);
		mTxtSunset.setTypeface(engTypeface);
		mTxtSunset.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtSunrise = (TextView)findViewById(R.id.txt_sunrise);
		mTxtSunrise.setTypeface(engTypeface);
		mTxtSunrise.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		mTxtUdayadi = (TextView)findViewById(R.id.txt_udayadi);
		mTxtUdayadi.setTypeface(engTypeface);
		mTxtUdayadi.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalFontSize);
		
		String[] lableTexts = MyData.getBasicDetailArray();
		TextView txt;
		// Sets the text, typeface and size of each label. Reading lableTexts[i] fails if the data
		// array is shorter than txtLabels.
		for(int i=0;i<txtLabels.length;i++){
			txt = (TextView)findViewById(txtLabels[i]);
			txt.setTypeface(typeface);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,modifiedFontSize);
			txt.setText(lableTexts[i]);
		}
	}
	
	/**
	 * Requires initUI to have run, since every field written here is assigned there. The Kundli
	 * and its user must be non-null.
	 */
	private void fillDetails(Kundli kundli){
		mTxtName.setText(kundli.getUser().getName());
		mTxtDate.setText(kundli.getUser().getDate());
		// The weekday name comes from the localized vara array, with two spaces prepended.
		mTxtWeek.setText("  " + getWeekDay(kundli));
		mTxtTime.setText(convert24to12(kundli.getUser().getTime()));
		mTxtPlace.setText(kundli.getUser().getPlace());
		mTxtLatitude.setText(kundli.getUser().getFormatedLatitude());
		mTxtLongitude.setText(kundli.getUser().getFormatedLongitude());
		mTxtKalidina.setText(kundli.getKalidin());
		mTxtSunset.setText(kundli.getSunsetValue());
		mTxtSunrise.setText(kundli.getSunriseValue());
		mTxtUdayadi.setText(kundli.getUdayadi());
	}
	
	
	/**
	 * Parses "HH:mm" and reformats it as "hh:mm a". For example, "14:05" becomes "02:05 PM", with
	 * the AM/PM text taken from the default locale. Input that does not parse leaves the result as
	 * the empty string.
	 */
	@SuppressLint("SimpleDateFormat")
	public String convert24to12(String time){
        String convertedTime = "";
        try{
        	SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            Date date = null;
            try {
                date = parseFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Unparseable input leaves the result empty
            if (date != null) {
                convertedTime  = displayFormat.format(date);
            }
            System.out.println("convertedTime : "+convertedTime );
        }catch (android.net.ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }
	
	/**
	 * Parses the user's date as dd-MM-yyyy and maps Calendar.DAY_OF_WEEK, which runs from 1 for
	 * Sunday to 7 for Saturday, to index 0 to 6 of MyData's vara array. For example, "15-08-1990"
	 * is a Wednesday, so DAY_OF_WEEK is 4 and index 3 is used.
	 */
	@SuppressLint("SimpleDateFormat")
	private String getWeekDay(Kundli kundli){
		int dayOfTheWeek = 0;
		try{
			SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
			String in_date ;
			Date date = null;
			try {
				in_date = kundli.getUser().getDate();
				date = inputFormat.parse(in_date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Both the Calendar and the parser use the default time zone, so the parsed midnight
			// falls on the same calendar day. A date that does not parse keeps today, as Kundli does.
			Calendar cal = Calendar.getInstance();
			if (date != null)
				cal.setTime(date);
			dayOfTheWeek = cal.get(Calendar.DAY_OF_WEEK);
		}catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return MyData.getVaraArray(dayOfTheWeek-1);
	}
}
