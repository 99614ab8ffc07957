/*
 * Shows a grid of twelve horoscope-module buttons for one user's record and gates most of them
 * behind a premium in-app purchase. onCreate loads MyConfig and the language data, starts billing
 * setup, reads the serialized "USER" extra and builds a Kundli from it, then sets up the action
 * bar and the buttons. A button click sets isButtonLocked, turns the button's tag into a module
 * index, and either shows the buy dialog or starts the matching activity with values taken from
 * mKundli. The lock is cleared again in onResume or by either dialog button. Purchase results
 * return through onActivityResult to mHelper and then to mPurchaseFinishedListener, which records
 * premium status in MyConfig.
 */
package com.zallalio.apps.adithyaapp.horoscope;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zallalio.apps.adithyaapp.AboutUs;
import com.zallalio.apps.adithyaapp.HomeScreen;
import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.data.Language;
import com.zallalio.apps.adithyaapp.data.MyData;
import com.zallalio.apps.adithyaapp.kundli.BhavaKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.Kundli;
import com.zallalio.apps.adithyaapp.kundli.NavamshaKundliActivity;
import com.zallalio.apps.adithyaapp.kundli.RashiKundliActivity;
import com.zallalio.apps.adithyaapp.modules.Ashtakavarga;
import com.zallalio.apps.adithyaapp.modules.BasicDetails;
import com.zallalio.apps.adithyaapp.modules.BhavaSandhi;
import com.zallalio.apps.adithyaapp.modules.DasaBhukti;
import com.zallalio.apps.adithyaapp.modules.Dhoomadi;
import com.zallalio.apps.adithyaapp.modules.GrahaSputha;
import com.zallalio.apps.adithyaapp.modules.Panchanga;
import com.zallalio.apps.adithyaapp.modules.Shadvarga;
import com.zallalio.apps.adithyaapp.modules.Trisphutadi;
import com.zallalio.apps.adithyaapp.settings.MySettings;
import com.zallalio.apps.adithyaapp.user.User;
import com.zallalio.apps.adithyaapp.utill.IabHelper;
import com.zallalio.apps.adithyaapp.utill.IabResult;
import com.zallalio.apps.adithyaapp.utill.Purchase;

import java.util.Arrays;
import java.util.List;

public class Menus extends SherlockActivity implements View.OnClickListener {
	
	// Debug tag, for logging
	protected static final String TAG = "Adithya Inapp";
	// Purchase request id
	static final int RC_REQUEST = 10001; 
	public static boolean mIsPremium = false;
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	/**
	 * Set on the first accepted click so that further taps are ignored until the next screen or
	 * dialog is handled; onResume and both buy-dialog buttons clear it.
	 */
	boolean isButtonLocked = false;
	/**
	 * Created in setupInAppBilling; onActivityResult and onUpgradeAppButtonClicked call it
	 * directly, so setup must have built it before either runs.
	 */
	private IabHelper mHelper;
	private MyData data;
	private Language langType;
	private Typeface typeface;
	private User user;
	/**
	 * Stays null when the intent carried no "USER" extra; onMenuButtonClick then opens nothing for
	 * the allowed modules.
	 */
	private Kundli mKundli;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The inflated items (home, settings, about) are handled in onOptionsItemSelected.
		getSupportMenuInflater().inflate(R.menu.menu_other, menu);
		return super.onCreateOptionsMenu(menu);
	}
	//Custom Action Bar
	@SuppressLint("NewApi")
	private void initActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setTitle(" Menu ");
		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration.get(this).hasPermanentMenuKey())) {

			btn.setVisibility(View.INVISIBLE);

			// Honeycomb or higher, and either below API 14 or without a
			// permanent menu key: the own overflow button is hidden.
		} else {
			// On API 10 or lower, or on API 14+ with a hardware menu key, the custom button stays
			// visible and opens the same menu.
			btn.setVisibility(View.VISIBLE);
		}
		



		btn.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {

				// Shows the items inflated in onCreateOptionsMenu, for devices where the action
				// bar shows no overflow.
				openOptionsMenu();



			}
		});
		// Places the custom view at the right edge, vertically centred, so it sits where an
		// overflow button would be.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);// Here you can define layout as per your need.
		mActionBar.setCustomView(mCustomView,lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar_navigation));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow acts like back and plays the reverse of the slide animation set in
		// onCreate.
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
			break;
		case R.id.action_home:
			// CLEAR_TOP brings an existing HomeScreen forward and finishes the activities above
			// it, this menu included.
			Intent intent = new Intent(this, HomeScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.action_settings:
			Intent in = new Intent(this, MySettings.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
			break;
		case R.id.action_about:
			Intent myIntent = new Intent(this, AboutUs.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(myIntent);
			break;

		default:
			break;
		}
		// Returns true for every id, unknown ones too, so unmatched items are never passed to the
		// superclass.
		return true;

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isButtonLocked = false;
		// MyConfig must exist before MyData, getLangType, getTypeface and the premium checks are
		// used; it is built once with this context if absent.
		if(!MyConfig.hasConfig()){	new MyConfig(this); }
		data = new MyData(MyConfig.getLangType());
		
		// Any exception from billing setup is discarded so the menu screen still loads.
		try {
			setupInAppBilling();
		} catch (Exception e) {
		}
		
		setContentView(R.layout.lyt_menu);			        
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

		// Without a "USER" extra only a toast is shown; the buttons are still built, but mKundli
		// stays null.
		if(getIntent().hasExtra("USER")){
			user = (User) getIntent().getSerializableExtra("USER");
			getCalculatedValues();
		}else{
			Toast.makeText(this, "Record Not Available ", Toast.LENGTH_SHORT).show();
		}
		
		// Must come after setContentView, because initMenuButtons looks up its buttons in
		// lyt_menu.
		initActionBar();
		initMenuButtons();

	}

	@Override
	public void onClick(View v) {
		if(!isButtonLocked){
			isButtonLocked=true;
			Button btn = (Button)v;
			// The tag is the index set in initMenuButtons and goes through toString and parseInt,
			// e.g. tag 7 gives "7", then 7, which opens DasaBhukti.
			onMenuButtonClick(Integer.parseInt((btn.getTag().toString())));
		}
	}

	/**
	 * Array order defines each button's index: menu_button1 is 0 and menu_button12 is 11, used
	 * alike as label index, tag and switch case.
	 */
	int[] menuButtonsId = new int[]{
			R.id.menu_button1,
			R.id.menu_button2,
			R.id.menu_button3,
			R.id.menu_button4,
			R.id.menu_button5,
			R.id.menu_button6,
			R.id.menu_button7,
			R.id.menu_button8,
			R.id.menu_button9,
			R.id.menu_button10,
			R.id.menu_button11,
			R.id.menu_button12,
	};

	private void initMenuButtons() {		
		typeface = MyConfig.getTypeface();
		langType = MyConfig.getLangType();
		for (int i = 0; i < menuButtonsId.length; i++) {
			final Button btnMenu = (Button) findViewById(menuButtonsId[i]);
			btnMenu.setLines(1);
			// The label comes from MyData at the same index, so label order must match the switch
			// order in onMenuButtonClick.
			btnMenu.setText(MyData.getMenuItemArrayValue(i));
			// Hindi text uses the plain style of the typeface; all other languages use bold.
			if(langType != Language.HINDI){
				btnMenu.setTypeface(typeface, Typeface.BOLD);
			} else {
				btnMenu.setTypeface(typeface);
			}			
			btnMenu.setTag(i);
			btnMenu.setOnClickListener(this);
			btnMenu.setBackgroundResource(R.drawable.menu_button_background_selector);
			btnMenu.setTextColor(MyConfig.getDarkRedColor());

			// Assumes each button sits directly inside a LinearLayout; any other parent type would
			// make these casts throw ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnMenu.getLayoutParams();
			params.setMargins(2, 2, 2, 2);
			btnMenu.setLayoutParams(params);
			LinearLayout lytParent = (LinearLayout)btnMenu.getParent();
			lytParent.setPadding(6, 3, 6, 3);
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Coming back from a module screen or the purchase flow unlocks the buttons.
		setEnableButtons();
	}

	private void setEnableButtons() {
		isButtonLocked = false;
	}

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
		// Same reverse slide as the up button, so leaving looks the same either way.
		overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
	}

	private void getCalculatedValues() {
		if(user != null){
			// Computed once here; every module reads its values from this single Kundli.
			mKundli = new Kundli(user, data);
			mKundli.calculateAllValues();
		}
	}

	/**
	 * Indices open without premium: 0 BasicDetails, 2 Rashi chart, 3 Navamsha chart and 6
	 * Panchanga.
	 */
	List<Integer> freeModules = Arrays.asList(0, 2, 3, 6);

	private void onMenuButtonClick(int position) {
		// Without premium, position 1 (GrahaSputha) shows the buy dialog, while position 2 opens
		// the Rasi chart; with premium every index passes through.
		if (!MyConfig.isPremiumVersion(this) && !freeModules.contains(position)) {
			showBuyAlert();
		} else if (mKundli != null) { // Without a record there is no chart to show.
			Intent intent;
			switch (position) {
			case 0:
				// Cases 0, 7 and 9 pass the whole Kundli; the other modules get only the heading
				// and value arrays they display.
				intent = new Intent(Menus.this, BasicDetails.class);
				intent.putExtra("KUNDLI", mKundli);
				startActivity(intent);
				break;
				
			case 1:
				intent = new Intent(Menus.this, GrahaSputha.class);			
				intent.putExtra("GrahaSputhaValues", mKundli.getGrahaSputhaValues());
				startActivity(intent);
				break;
				
			case 2:
				// The three chart screens share the same extra keys. Rasi and Bhava use
				// getLagnaValue, while Navamsha uses its own getNavamsaLagnaValue; the nakshatra
				// is derived from chandraValue.
				intent = new Intent(Menus.this, RashiKundliActivity.class);
				intent.putExtra("KUNDLI_NAME", "rasi");
				intent.putExtra("LAGNA_VALUE", mKundli.getLagnaValue());
				intent.putExtra("KUNDLI", mKundli.getRasiKundliValues());
				intent.putExtra("USER_NAME", mKundli.getUser().getName());
				intent.putExtra("USER_DOB", mKundli.getUser().getDate());
				intent.putExtra("USER_TIME", mKundli.getUser().getTime());
				intent.putExtra("USER_NAK", mKundli.getNakshatra(mKundli.chandraValue));
				startActivity(intent);
				break;
				
			case 3:
				intent = new Intent(Menus.this, NavamshaKundliActivity.class);
				intent.putExtra("KUNDLI_NAME", "navamsha");
				intent.putExtra("KUNDLI", mKundli.getNavamsaKundliValues());
				intent.putExtra("LAGNA_VALUE", mKundli.getNavamsaLagnaValue());
				intent.putExtra("USER_NAME", mKundli.getUser().getName());
				intent.putExtra("USER_DOB", mKundli.getUser().getDate());
				intent.putExtra("USER_TIME", mKundli.getUser().getTime());
				intent.putExtra("USER_NAK", mKundli.getNakshatra(mKundli.chandraValue));
				startActivity(intent);
				break;
				
			case 4:
				intent = new Intent(Menus.this, BhavaKundliActivity.class);
				intent.putExtra("KUNDLI_NAME", "bhava");
				intent.putExtra("LAGNA_VALUE", mKundli.getLagnaValue());
				intent.putExtra("KUNDLI", mKundli.getBhavaKundliValues());
				intent.putExtra("USER_NAME", mKundli.getUser().getName());
				intent.putExtra("USER_DOB", mKundli.getUser().getDate());
				intent.putExtra("USER_TIME", mKundli.getUser().getTime());
				intent.putExtra("USER_NAK", mKundli.getNakshatra(mKundli.chandraValue));
				startActivity(intent);
				break;
				
			case 5:
				intent = new Intent(Menus.this, BhavaSandhi.class);
				intent.putExtra("BhavaSandhiHeadings", mKundli.getBhavasandhiHeadingArray());
				intent.putExtra("BhavaSandhiValues", mKundli.getBhavasandhiValues());
				startActivity(intent);
				break;
			case 6:
				intent = new Intent(Menus.this, Panchanga.class);
				intent.putExtra("PanchangaHeadings", mKundli.getPanchangaArray());
				intent.putExtra("PanchangaValues", mKundli.getPanchangaValues());
				startActivity(intent);
				break;
				
			case 7:
				intent = new Intent(Menus.this, DasaBhukti.class);
				intent.putExtra("KUNDLI",mKundli);
				startActivity(intent);
				break;
				
			case 8:
				intent = new Intent(Menus.this, Shadvarga.class);
				intent.putExtra("ShadvargaHeadings", mKundli.getShadvargaHeadingArray());
				intent.putExtra("ShadvargaValues", mKundli.getShadvargaValues());
				startActivity(intent);
				break;
				
			case 9:
				intent = new Intent(Menus.this, Ashtakavarga.class);
				intent.putExtra("KUNDLI", mKundli);
				startActivity(intent);
				break;
				
			case 10:
				intent = new Intent(Menus.this, Trisphutadi.class);
				intent.putExtra("TrisphutadiHeadings", mKundli.getTrisphutadiArray());
				intent.putExtra("TrisphutadiValues", mKundli.getTrisphutadiValues());
				startActivity(intent);
				break;
				
			case 11:
				intent = new Intent(Menus.this, Dhoomadi.class);
				intent.putExtra("DhoomadiHeadings", mKundli.getDhoomadiArray());
				intent.putExtra("DhoomadiValues", mKundli.getDhoomadiValues());
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	}
	
	private void showBuyAlert() {
		// Both buttons clear isButtonLocked, so the menu works again once the dialog closes.
		new AlertDialog.Builder(this)
		.setTitle("Adithya")
		.setIcon(R.drawable.ic_launcher)
		.setMessage("Do yo want to buy this product?")
		.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					// An exception from the purchase flow is dropped, and the lock is still
					// released on the next line.
					onUpgradeAppButtonClicked();
				} catch (Exception e) {}
				isButtonLocked = false;
				dialog.dismiss();
			}
		}).setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				isButtonLocked = false;
				dialog.dismiss();
			}
		}).show();
	}

	private void setupInAppBilling() {
		String base64EncodedPublicKey = 
				"YOUR_BASE64_ENCODED_PUBLIC_KEY";

		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			// A failed setup is only logged through complain; buttons and premium checks are
			// unaffected.
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
				}

			}
		});
	}

	public void onUpgradeAppButtonClicked() {
		// When offline the user gets an alert and no purchase flow starts.
		if(!isOnline()) {
			alert("Check your network conectivity!");
		} else {
			Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");

			String payload = "";
			// The SKU "mdsadithya" has to match the one checked in mPurchaseFinishedListener for
			// premium to be recorded.
			mHelper.launchPurchaseFlow(this, "mdsadithya", RC_REQUEST,
					mPurchaseFinishedListener, payload);
		}
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				// A failure with response 7 gets the restore-purchase alert; any other failure is
				// only logged through complain.
				if (!(result.getResponse() == 7)) {
					complain("Error purchasing: " + result);
					return;
				} else {
					alert("Item is already purchased?\n\n Go to: Settings -> Restore purchase");
					return;
				}
			}
			// A success result with a null purchase still counts as a failure.
			if (purchase == null || !verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");

			// Only this SKU grants premium; MyConfig.setPremiumVersion records it, and
			// onMenuButtonClick reads it back through isPremiumVersion.
			if (purchase.getSku().equals("mdsadithya")) {
				// bought the premium upgrade!
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for upgrading Adithya to premium version!");
				MyConfig.setPremiumVersion(Menus.this);
			}
		}
	};

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setIcon(R.drawable.ic_launcher);
		// The null listener means OK simply closes the dialog.
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	/** Accepts every purchase; the developer payload is not checked. */
	boolean verifyDeveloperPayload(Purchase purchase) {
		return true;
	}

	void complain(String message) {
		Log.e(TAG, "****Adithya " + message);
		// complain always logs, but it shows the user an alert only when the message contains
		// "Already Owned".
		if (message.contains("Already Owned")) {
			alert("Item is already purchased?\n\n Go to: Settings -> Restore purchase");
		}
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A connection that is still being set up already counts as online.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}
}
