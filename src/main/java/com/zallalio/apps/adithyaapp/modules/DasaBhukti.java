/*
 * Lists the nine dasa periods of a Kundli passed in the intent, one row per period with a name and
 * a value, and opens Bhukthi for the period the user taps. onCreate builds the action bar,
 * computes typefaces and sizes in init, reads the Kundli, and hands its "name#value" strings to
 * MyCustomAdapter, which splits each string across the row's two labels. Tapping a row fetches
 * that period's bhukthi list from the Kundli. When the list is non-empty, it goes to Bhukthi
 * together with the row's string. The options menu and the custom action-bar button behave as on
 * the other module screens.
 */
package com.zallalio.apps.adithyaapp.modules;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

public class DasaBhukti extends SherlockActivity implements AdapterView.OnItemClickListener {


	/**
	 * Chart supplied by the caller as a Serializable extra; it provides both the dasa list and
	 * each row's bhukthi list.
	 */
	private Kundli mKundli;

	private Typeface typeface, engTypeface;

	private float nameFontsize, valueFontsize;

	/**
	 * Minimum row height in pixels, one tenth of MyConfig.screenHeight.
	 */
	private int listItemsMinimumHieght;

	private MyCustomAdapter dasaAdapter;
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

		// The title is only the shared menu label at index 7, with the app typeface spanned over
		// it.
		SpannableString s = new SpannableString(
				MyData.getMenuItemArrayValue(7));
		s.setSpan(new MyTypefaceSpan(this, MyConfig.getTypefaceName()), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// Same rule as the other screens: the menu button is visible on API 10 and lower, hidden
		// on 11 to 13, and from 14 on visible only with a permanent menu key.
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

		// Each handled item starts its target with CLEAR_TOP and NEW_TASK, so an existing instance
		// is reused and the screens above it are closed; every path returns true.
		switch (item.getItemId()) {
		case R.id.action_home:
        {
		Intent intent = new Intent(DasaBhukti.this, HomeScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
        }
		break;
		case R.id.action_settings:
        {
		Intent intent = new Intent(DasaBhukti.this, MySettings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
        }
		break;
        case R.id.action_about: {
            Intent intent = new Intent(DasaBhukti.this, AboutUs.class);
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_dash_bhukthi);

		// MyConfig has to be built before initActionBar and init, which read its typeface name,
		// language and font size.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}

		initActionBar();

		init();

		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		ListView list = (ListView) findViewById(R.id.thelist);

		// Callers must supply the KUNDLI extra; without it, only a toast is shown.
		if (getIntent().hasExtra("KUNDLI"))
			mKundli = (Kundli) getIntent().getSerializableExtra("KUNDLI");
		else
			Toast.makeText(this, "User Not Available ", Toast.LENGTH_SHORT)
					.show();

		// Each string is "name#value", and the adapter splits it on '#'.
		ArrayList<String> bhuktiList = mKundli.get9DasaBhuktiValues();

		dasaAdapter = new MyCustomAdapter(this,
				R.layout.dasabhukthi_listitem, bhuktiList);

		list.setAdapter(dasaAdapter);
		// A zero (transparent) cache colour hint keeps the list background from being painted over
		// while scrolling.
		list.setCacheColorHint(0);
		list.setTextFilterEnabled(true);
		list.setOnItemClickListener(this);
		// Rows are built in getView during layout, after onCreate returns, so they see this value
		// even though it is set after setAdapter. A screen height of 800 gives rows at least 80 px
		// tall.
		listItemsMinimumHieght = MyConfig.screenHeight / 10;

	}

	private void init() {

		typeface = MyConfig.getTypeface();
		engTypeface = MyConfig.getTypeface(Language.ENGLISH);

		// English and Hindi names get 4 over the base size, other languages get 6, and values
		// always get 4. A base of 14 gives 18 or 20 for names and 18 for values.
		if(MyConfig.getLangType() == Language.ENGLISH || MyConfig.getLangType() == Language.HINDI) {
			nameFontsize = MyConfig.getFontSize()+4f;
		}
		else{
			nameFontsize = MyConfig.getFontSize()+6f;
		}
		valueFontsize = MyConfig.getFontSize()+4f;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

	/**
	 * Adapter over the dasa strings; it builds each row from the dasabhukthi_listitem layout.
	 */
	private class MyCustomAdapter extends ArrayAdapter<String> {

		/**
		 * Copy of the list taken in the constructor; getView reads its rows from here.
		 */
		private List<String> dasaItems = new ArrayList<String>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<String> dasaList) {
			super(context, textViewResourceId, dasaList);
			this.dasaItems.addAll(dasaList);
		}

		/**
		 * Keeps a row's two labels in the view's tag, so recycled rows skip findViewById.
		 */
		private class ViewHolder {		
			TextView name;
			TextView value;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder = null;

			// Typeface and size are set only on newly inflated rows, since they never vary by
			// position. Recycled rows keep them and only get their minimum height reapplied.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.dasabhukthi_listitem, null);

				convertView.setMinimumHeight(listItemsMinimumHieght);

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.label1);
				holder.name.setTypeface(typeface);
				holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						nameFontsize);

				holder.value = (TextView) convertView
						.findViewById(R.id.label2);
				holder.value.setTypeface(engTypeface);
				holder.value.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						valueFontsize);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				convertView.setMinimumHeight(listItemsMinimumHieght);
			}

			// Every item needs text after a '#', because items[1] is read. For example, "A#B"
			// shows A as the name and B as the value.
			String[] items = dasaItems.get(position).split("#");
			holder.name.setText(items[0]);
			holder.value.setText(items[1]);

			return convertView;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(this, Bhukthi.class);
		// A period with no bhukthi entries opens nothing.
		if(mKundli.getADasaBhuktiValues(position).size()>0){
		intent.putExtra("BHUKTHI_VALUES",
				mKundli.getADasaBhuktiValues(position));
		// Passes the whole row string, the adapter item "name#value"; Bhukthi keeps only the part
		// before '#'.
		intent.putExtra("BHUKTHI_NAME",
				parent.getItemAtPosition(position).toString());
		 startActivity(intent);
		}

	}
}
