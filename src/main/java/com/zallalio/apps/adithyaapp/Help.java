/*
 * Shows the bundled help page. onCreate sets the shared help/about layout with a right slide-in,
 * creates MyConfig only if no context is stored yet, configures the action bar, and loads an HTML
 * file from the app's assets into the WebView. The home item and the back key both finish with a
 * left slide-out, as in AboutUs.
 */
package com.zallalio.apps.adithyaapp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class Help extends SherlockActivity {

	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.menu_help_about, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Same setup as in AboutUs apart from the title: Up navigation, the navigation bar background,
	 * and the shared right-aligned custom view with button2 hidden but still taking space.
	 */
	private void initActionBar() {

		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setTitle(" Help ");

		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

		final Button btn = (Button) mCustomView
				.findViewById(R.id.button2);
		
		btn.setVisibility(View.INVISIBLE);

		LayoutParams lp = new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);

		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in,
					R.anim.left_slide_out);
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_help_about);
		overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}

		initActionBar();

		WebView wv = (WebView) findViewById(R.id.web_help);
		wv.setBackgroundColor(0x00000000);
		wv.loadUrl("file:///android_asset/HelpWeb.htm");
		wv.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

}
