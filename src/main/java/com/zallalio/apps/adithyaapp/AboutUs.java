/*
 * Shows a static about page with the installed app's version. onCreate sets the layout and a right
 * slide-in, builds MyConfig only if no context is stored yet, and configures the action bar. It
 * then renders an HTML string containing the version label into a WebView. The action bar's home
 * item and the back key both finish the screen with a left slide-out, so entry and exit animate in
 * opposite directions. Help uses the same layout and menu resources.
 */
package com.zallalio.apps.adithyaapp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class AboutUs extends SherlockActivity {

	/**
	 * These fields are filled in initActionBar and are not read anywhere else in this class.
	 */
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	/**
	 * Starts empty so the HTML still concatenates if the version lookup fails. Otherwise it holds
	 * the prefixed label: a versionName of 1.2 becomes " Version :1.2".
	 */
	private String mVersionNumber = "";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.menu_help_about, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Sets up Up navigation (handled in onOptionsItemSelected), a fixed title, the navigation bar
	 * background, and a right-aligned custom view from the shared layout. In that view button2 is
	 * made INVISIBLE, which unlike GONE still reserves its space.
	 */
	private void initActionBar() {

		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);

		mActionBar.setTitle(" About Us ");

		mInflater = LayoutInflater.from(this);
		
		// Inflated with a null parent, so the view's sizing comes from the ActionBar.LayoutParams
		// passed to setCustomView below, not from the XML root.
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		
		final Button btn = (Button) mCustomView
				.findViewById(R.id.button2);
		btn.setVisibility(View.INVISIBLE);
		
		LayoutParams lp = new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mActionBar.setCustomView(mCustomView, lp);
		// setCustomView alone does not display the view; custom display must also be switched on.
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is acted on. Every item, handled or not, returns true and is reported
		// as consumed.
		switch (item.getItemId()) { // Respond to the action bar's Up/Home
			// button
		case android.R.id.home:
			finish();
			// Called right after finish so the exit uses the left slides, mirroring the right
			// slides applied on entry in onCreate.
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
		// Builds MyConfig only when no context has been stored yet, so its static display metrics
		// and settings are available before the screen reads them.
		if (!MyConfig.hasConfig()) {
			new MyConfig(this);
		}
		initActionBar();
		// If looking up this app's own package fails with NameNotFoundException, the version line
		// is left empty and the screen still opens.
		try {
			String pkg = getPackageName();
			PackageInfo info = getPackageManager().getPackageInfo(pkg, 0);
			mVersionNumber = info.versionName;
			mVersionNumber = " Version :" + mVersionNumber;
		} catch (PackageManager.NameNotFoundException e) {
			mVersionNumber = "";
		}

		// Built as one HTML string with the version label inserted in the first justified
		// paragraph, then handed to loadData.
		String aboutText = "<br><h3><p align=\"center\" ><b> Adithya for Android  </b></p></h3>"
				+ "<p align=\"justify\"> "
				+ mVersionNumber
				+ "</p>"
				+ "<p align=\"justify\">An app by  Lumora Inc, Lakeside and Corvane Digital Works Pvt. Ltd. (CDW), Hilltown. Adithya is a "
				+ "vedic astrology application designed to meet the necessities of professional astrologers. This app is based on "
				+ "Shuddha Drigganitha and designed according to ancient Hindu system of Astrology. Design concept, necessary formulas "
				+ "provided by Anand Rao, Lakeside.Graphic Design by Kiran Shet, Lakeside.</p>"

				+ "<p align=\"left\">About Lumora Inc : </p>"
				+ "<p align=\"justify\"> Lumora Inc is a company located at Lord Krishna's land Lakeside and formed to develop "
				+ "various utility applications for smart phones, to meet the common man's needs. </p>"
				+ "<p align=\"left\"><a href=\"https://lumora.example\">www.lumora.example</a></p>"
				+ "<p align=\"left\"><a href=\"https://facebook.com/lumora.apps\">like us on facebook</a></p>"
				+ "<p align=\"left\"><a href=\"https://twitter.com/Lumoraapps \">follow us on twitter</a></p>"
				+ "<p align=\"left\">Email : lumoraapps@mail.example </a></p>"

				+ "<br><p align=\"left\">About CDW :</p>"

				+ "<p align=\"justify\">Corvane Digital Works Pvt. Ltd. (CDW) is one of the India's leading Pre-media and New-media "
				+ "services enterprise with inexhaustible interest in delivering nothing less than the best. CDW is a \"One stop shop\" "
				+ "for mobility and tablet application development through our extensive competencies. We at CDW are dedicated to "
				+ "deliver design & development to a wide spectrum of industries which includes mobile development(iPad, iPhone, "
				+ "Android, window's phone), Product development & Rich internet application for MAC & Windows.</p>"
				+ "<p align=\"left\"> <a href=\"http://www.corvane.example\">www.corvane.example</a> </p ";
		WebView wv = (WebView) findViewById(R.id.web_help);
		// A fully transparent colour lets the layout's background show through the WebView.
		wv.setBackgroundColor(0x00000000);
		wv.loadData(aboutText, "text/html", "UTF-8");

		wv.getSettings().setBuiltInZoomControls(true);
	}

	/**
	 * super.onBackPressed finishes the activity by default; this override adds the left slide-out
	 * so back matches the Up button path.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}

}
