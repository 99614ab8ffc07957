/*
 * Lists the cities stored in a local SQLite database, narrows the list as the user types, and
 * passes a tapped city to a statically registered PlaceChangedObserver. When the user presses the
 * keyboard's search action, a dialog offers an online lookup. Accepting it geocodes the typed
 * text, then fetches the time-zone offset for the first match and parses the XML reply. The result
 * goes to a static NewPlaceObserver as locality, latitude, longitude and an offset in hours. The
 * geocoding callback stores locality, latitude and longitude in fields that the time-zone task
 * reads afterwards. On creation the activity also seeds the cities table with a fixed list of
 * places unless a shared-preference flag shows this was done before.
 */
package com.zallalio.apps.adithyaapp.place;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ChoosePlace extends SherlockActivity{

	/**
	 * Receives the tapped list entry, with the two leading spaces that every entry carries trimmed
	 * off.
	 */
	public interface PlaceChangedObserver {
	       void onPlaceChanged(String place);
	}
	/**
	 * Receives a place found online, with its time-zone offset in hours, for example 5.5.
	 */
	public interface NewPlaceObserver {
	       void onNewPlace(String locality, double lat, double lon,double timezone);
	}
	/**
	 * Both observers are static, so they are registered from outside before the activity opens; a
	 * list tap does nothing while mPlaceChangedObserver is null.
	 */
	private static PlaceChangedObserver mPlaceChangedObserver = null;
	private static NewPlaceObserver mNewPlaceObserver = null;

	
	
	EditText edt;
	ListView lst;
	/**
	 * Stays null until the first edit of the search box, when beforeTextChanged builds it, so the
	 * list is empty until the user starts typing.
	 */
	ArrayAdapter<String> arrad=null;
	private ArrayList<String> places;
	private ListView lv1;
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	/**
	 * locality, latitude and longitude are written by the geocoding callback and read later by
	 * getTimeZone.onPostExecute, so they describe the most recent successful lookup.
	 */
	private String locality="", placeName;
	private double latitude,longitude;
	
	//================ Action Bar Codes Start ===================
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				getSupportMenuInflater().inflate(R.menu.menu_chooseplace, menu);
				return super.onCreateOptionsMenu(menu);
			}
			/**
			 * Besides setting up the bar, this runs the one-time database seeding through
			 * addNewPlacesDb on every onCreate.
			 */
			private void initActionBar() {
				mActionBar = getSupportActionBar();
				mActionBar.setDisplayHomeAsUpEnabled(true);
				mActionBar.setDisplayShowHomeEnabled(true);
				mActionBar.setTitle(" City List ");		
				mInflater = LayoutInflater.from(this);
			
				mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

				final Button btn = (Button) mCustomView.findViewById(R.id.button2);	
				
				// Hidden on API 11 to 13, and on API 14 or later when there is no hardware menu
				// key. Shown on API 10 or lower, or on API 14 or later with a hardware key. For
				// example, API 19 with a menu key gives true and then false, so the button is
				// shown.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 
						&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !ViewConfiguration.get(this).hasPermanentMenuKey())) {
					//Hide the custom menu button where the action bar
					//shows its own overflow menu
					btn.setVisibility(View.INVISIBLE);
				} else {
					btn.setVisibility(View.VISIBLE);
				}
				
				
				btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the menu inflated from menu_chooseplace in onCreateOptionsMenu.
						openOptionsMenu();						
					}
				});
			
				ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
					ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				
				mActionBar.setCustomView(mCustomView, lp);
				mActionBar.setDisplayShowCustomEnabled(true);
				mActionBar.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bar_navigation));
				
				addNewPlacesDb();
			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				Intent intent;
				switch (item.getItemId()) {
					case android.R.id.home:
						// The keyboard is hidden before finishing so it does not stay open over
						// the previous screen.
						hideKeyBoard();
						finish();
						overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
						break;
					case R.id.action_addcity:
						intent=new Intent(ChoosePlace.this,AddCity.class);
						// Each destination is started with CLEAR_TOP and NEW_TASK, so an existing
						// instance in the task is brought forward and the activities above it are
						// removed.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);					
						break;
					case R.id.action_home:
						intent=new Intent(ChoosePlace.this,HomeScreen.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);					
						break;
					case R.id.action_settings:
						intent=new Intent(ChoosePlace.this,MySettings.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);					
						break;
					case R.id.action_about:
						intent=new Intent(ChoosePlace.this,AboutUs.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);					
						break;	
					default:
						
				}
				return true;
			}
			
			private void hideKeyBoard()
			{			
				// edt is assigned in onCreate after initActionBar, so the check covers any call
				// made before that assignment.
				if(edt!=null)
				{
				    InputMethodManager imm = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
				}
			}
			
			//================ Action Bar Codes End ===================
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_choose_place);
		//actionbar
		initActionBar();
		//end
		
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	
		lv1 = (ListView) findViewById(R.id.thelist);
		edt = (EditText) findViewById(R.id.editText1);
		
		// Handles only the keyboard's search action; see SearchOnEditorActionListener.
		edt.setOnEditorActionListener(new SearchOnEditorActionListener());
		lv1.setTextFilterEnabled(true);
		lv1.setCacheColorHint(0);
		lv1.setTextFilterEnabled(true);

		edt.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {					

			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Builds the adapter lazily on the first keystroke, before the text changes, so
				// afterTextChanged already has an adapter to filter.
				if (arrad == null) {
					setupListAdapter();
				}
			}
			public void afterTextChanged(Editable s) {
				if (arrad != null)
					arrad.getFilter().filter("  " + s.toString());
			}
		});
						

		lv1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) 
			{				
				// The activity finishes before the observer is notified. The observer receives the
				// trimmed name, for example "PUNE" from "  PUNE".
				if(mPlaceChangedObserver != null){
					MyConfig.showLog("Place change Listner called");
					hideKeyBoard();		
					finish();
					overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
					String place =arg0.getItemAtPosition(arg2).toString().trim();
					mPlaceChangedObserver.onPlaceChanged(place);
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Uses the left-slide animation, the reverse of the right-slide used on entry in onCreate.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	/**
	 * called on the first text change to fill the places list
	 * from the database and attach the filterable adapter
	 */
	private void setupListAdapter() {	
		
		// A new list is made each time, and the adapter is replaced at the end even when loading
		// fails and the list is empty.
		places = new ArrayList<String>();
    	SQLiteDatabase mDb = null;
    	Cursor cur=null;
    	try
    	{
    		try
    		{
    			// An open failure is ignored here. mDb then stays null and the rawQuery below
    			// throws; the outer catch swallows that, leaving places empty.
    			mDb =SQLiteDatabase.openDatabase("data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    		}catch(SQLiteException ex){}
    		cur=mDb.rawQuery("Select city from cities ORDER BY city ASC", null);
    		// On an empty table, moveToFirst returns false and the getString below throws. The
    		// catch then ends the loop with no entries added.
    		cur.moveToFirst();
    		String city_name;
    		do
    		{
    			// Entries are stored padded and in upper case, for example "Pune" becomes "
    			// PUNE", which the filter prefix in afterTextChanged relies on.
    			city_name= "  "+cur.getString(cur.getColumnIndex("city"));
    			try{city_name=city_name.toUpperCase(Locale.getDefault());}catch(Exception ex){}
    			places.add(city_name);
    		}while(cur.moveToNext());
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex);
    	}
    	// Cursor and database are closed after the try, whether or not the loop threw.
    	if(cur!=null)
    		cur.close();
    	if(mDb!=null)
    		mDb.close();
    	
		arrad = new ArrayAdapter<String>(this,
				R.layout.choose_place_list_row, places);
		lv1.setAdapter(arrad);

	}	
	
	public static void setPlaceChangedObserver(PlaceChangedObserver observer) {
        mPlaceChangedObserver = observer;
    }
	public static void setNewPlaceObserver(NewPlaceObserver observer) {
        mNewPlaceObserver = observer;
    }
	class SearchOnEditorActionListener implements
			TextView.OnEditorActionListener {

	    @Override
	    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        boolean handled = false;
	        if(actionId==EditorInfo.IME_ACTION_SEARCH)
	        {
	        	InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);						
				// Uses the whole text of the search box as the place to look up.
				showAlert(edt.getText().toString());
				handled = true;				
	        }	       
	        return handled;
	    }
	}
	/**
	 * Takes latitude and longitude as params[0] and params[1] and returns the raw response body,
	 * or null on any network or HTTP failure.
	 */
	private class getTimeZone extends AsyncTask<Double, Void, String>
	{
		@Override
		protected String doInBackground(Double... params) {
			
			HttpClient httpclient = new DefaultHttpClient();
			
			String responseString = null;
			try {
				Date objDate = new Date();
				// params[0] is latitude and params[1] longitude; the timestamp is the current time
				// in whole seconds.
				// The service address is a setting ("timeZoneUrl"), so it can point at another host.
				String timezoneURL = getSharedPreferences(MyConfig.PREFS_NAME, MODE_PRIVATE).getString("timeZoneUrl", "https://maps.googleapis.com/maps/api/timezone/xml")+"?location="+params[0]+","+params[1]+"&timestamp=" + objDate.getTime()/1000;
				HttpResponse response = httpclient.execute(new HttpGet(timezoneURL));
				StatusLine statusLine = response.getStatusLine();
				if(statusLine.getStatusCode() == HttpStatus.SC_OK){
	                ByteArrayOutputStream out = new ByteArrayOutputStream();
	                response.getEntity().writeTo(out);
	                out.close();
	                responseString = out.toString();
	            } else {
	                //Closes the connection.
	                response.getEntity().getContent().close();
	                // The thrown IOException is caught just below, so any non-200 status ends with
	                // responseString still null.
	                throw new IOException(statusLine.getReasonPhrase());
	            }
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
			return responseString;
		
		}
		
		@Override
		protected void onPreExecute() {
			
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			
		}
		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {		
			// A null or empty body, meaning a failed request, gets the same error toast as a parse
			// failure.
			if(result!=null && result.length()>0)
			{
				String timeZone=parseByDOM(result);	
				
				if(timeZone==null)
				{
					Toast.makeText(ChoosePlace.this, "Error occured ", Toast.LENGTH_SHORT).show();
				}
				else
				{
			   		if(mNewPlaceObserver != null){
			   			MyConfig.showLog("LISTENER CALLED");
			   			// The activity finishes only when an observer is registered; otherwise it
			   			// stays open after logging.
			   			mNewPlaceObserver.onNewPlace(locality,latitude,longitude,Double.parseDouble(timeZone));	
			   			finish();
						overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			   		}else{
			   			MyConfig.showLog("LISTENER IS NULL");
			   		}
				}			
			}else{
				Toast.makeText(ChoosePlace.this, "Error occured ", Toast.LENGTH_SHORT).show();
			}
									
		}		
	}
	/**
	 * Finds the first TimeZoneResponse element, takes its first direct child named raw_offset,
	 * ignoring case, and converts that value from seconds to hours. Returns null if there is no
	 * such child or if parsing throws one of the caught exceptions.
	 */
	private String parseByDOM(String response) {  //parse using DOM method
		DocumentBuilderFactory dbf=null;
		DocumentBuilder db=null;
		Document doc=null;
		Node node=null,temp=null;
		String timeZone=null;
		dbf = DocumentBuilderFactory.newInstance();
		 try {
			db = dbf.newDocumentBuilder();
			//never resolve external entities from the response
			db.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every external entity resolves to empty input, so parsing never opens
					// another source.
					return new InputSource(new StringReader(""));
				}
			});
			doc= db.parse(new InputSource(new StringReader(response)));			
			doc.getDocumentElement().normalize();	
			node=doc.getElementsByTagName("TimeZoneResponse").item(0);	
			for (int j = 0; j < node.getChildNodes().getLength(); j++)
			{
				temp=node.getChildNodes().item(j);
				if(temp.getNodeName().equalsIgnoreCase("raw_offset"))
				{
					timeZone=temp.getTextContent();
					break;
				}
			}			
			if(timeZone!=null)
				timeZone=(""+(Double.parseDouble(timeZone)/3600));	
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;										
		}   
		catch (SAXException e) {						
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}		
		return timeZone;
	}
	private void showAlert(final String place) {
		placeName=place;
		new AlertDialog.Builder(this).setTitle("Online Search!").setMessage("Search \"" + place + "\" online?").setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The network lookup runs only when the user answers Yes.
						findNewPlaceDetails(place);
						dialog.dismiss();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	
	/**
	 * False when there is no active network; true while a connection is being made, as well as
	 * when it is up.
	 */
	public boolean isOnline() {
		ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{
		    return true;
		}
		return false;
	}
	
	
	protected void findNewPlaceDetails(final String place) {
		if(!isOnline())
			Toast.makeText(this, "Check your network conectivity", Toast.LENGTH_SHORT).show();
		else
		{ 
			// Coordinates are reset before each lookup so a failed search does not keep values
			// from an earlier one.
			latitude=0.0;longitude=0.0;
			final Geocoder geocoder = new Geocoder(this);
			// The lookup waits on the network, so it runs in the background and its answer is
			// handled back on the main thread.
			new AsyncTask<Void, Void, List<Address>>() {
			@Override
			protected List<Address> doInBackground(Void... params) {
    		try {
    			// Asks for up to five matches; only the first one is used.
    			return geocoder.getFromLocationName(place, 5);
    		} 
    		catch (IOException e) {
    			e.printStackTrace();
    			return null;
    		}
			}
			@Override
			protected void onPostExecute(List<Address> address) {
    			if(address!=null && address.size()>0)
    			{
    				Address location = address.get(0);
    			    
    			    // Gives "City,Country", for example "Pune,India", or an empty string when the
    			    // match has no locality.
    			    if(location.getLocality() != null)
    			    	locality=(location.getLocality()+","+location.getCountryName());
    			    else
    			    	locality="";
    			    latitude =location.getLatitude();
    			    longitude =location.getLongitude();
    			    MyConfig.showLog(location.getLatitude() + "  " +  location.getLongitude());
    			    // Starts the second stage of the lookup. It receives the coordinates directly,
    			    // while the fields hold them for its onPostExecute.
    			    new getTimeZone().execute(latitude,longitude);
    			}
    			else
    			{
    				// No match, or a failed lookup.
    				Toast.makeText(ChoosePlace.this, "Place Not Found", Toast.LENGTH_SHORT).show();
    			}
			}
			}.execute();
		}
	}
	/**
	 * Starts a background task that adds the extra cities to the database,
	 * unless the shared preference shows that this was already done.
	 */	
	private void addNewPlacesDb() {
		SharedPreferences sharedPrefs;
		boolean isDbUpdated;
		sharedPrefs = this.getSharedPreferences(MyConfig.PREFS_NAME, MODE_PRIVATE);
		// The flag defaults to false, so a fresh install seeds the table.
		isDbUpdated = sharedPrefs.getBoolean("UpdateDb",false);
		if(!isDbUpdated)
		{
			
			Log.d("MSG","Going to update db");
			new UpdateDB().execute("");
		}
		else
		{
			Log.d("MSG","Db Already updated");
		}
	}
	/**
	 * Shows a cancelable progress dialog while the fixed cities are inserted, and sets the
	 * UpdateDb flag when the background step reports true.
	 */
	private class UpdateDB extends AsyncTask<String, Integer, Boolean>
	{
		private ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {		
			pDialog = new ProgressDialog(ChoosePlace.this);
			pDialog.setMessage("Loading... Please wait...");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(true);
			pDialog.show();
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// doInBackground returns false only if an exception escapes addCity. Skipped
			// duplicates and failed inserts still set the flag, so seeding is not retried.
			if(result){
				SharedPreferences settings;
			   	SharedPreferences.Editor editor;
			   	settings = getSharedPreferences(MyConfig.PREFS_NAME, MODE_PRIVATE);
			   	editor = settings.edit();		   	
			   	editor.putBoolean("UpdateDb",true);		   	
			   	editor.commit();
			}
			if (pDialog != null)
	            pDialog.dismiss();
			
		}
		@Override
		protected Boolean doInBackground(String... params) {
			boolean isAdded;
			try
			{
				// Arguments are latitude degrees and minutes, longitude degrees and minutes,
				// time-zone hour and minute, then the north and east flags.
				isAdded=addCity("Tirthahalli,KAR,IND","13","42","75","14","5","30",true,true);
				if(isAdded){
					Log.d("MSG","Tirthahalli added");
				}else{
					Log.d("MSG","Tirthahalli is not added! May be already exists");
				}
				addCity("HosaNagar,KAR,IND","13","55","75","04","5","30",true,true);
				addCity("Bhagamandala,KAR,IND","12","24","75","32","5","30",true,true);
				addCity("Mulki,KAR,IND","13","06","74","48","5","30",true,true);
				addCity("Moodabidri,KAR,IND","13","05","74","59","5","30",true,true);
				addCity("Hebri,KAR,IND","13","28","74","59","5","30",true,true);
				addCity("Agumbe,KAR,IND","13","30","75","06","5","30",true,true);
				addCity("Pune,Maharashtra,IND","18","31","73","51","5","30",true,true);
			}
			catch(Exception ex)
			{
			  return false;
			}
			return true;
		}
		
		/**
		 * Inserts one city after an existing-name check. For Pune, latitude is 18 + 31/60 ≈
		 * 18.5167 and longitude is 73 + 51/60 = 73.85, stored with tz_hour "+5" and tz_min "30".
		 */
		private boolean addCity(String city, String l1, String l2,
				String ln1, String ln2, String hour, String min,boolean isNorthActive,boolean isEastActive) {
			boolean isSuccess=true;
			try
			{
				// The name is stored in upper case, in the same form that setupListAdapter shows.
				city=city.toUpperCase(Locale.getDefault());
			}catch(Exception ex){}
			if(checkCityNameExists(city)) 
				isSuccess=false;
			else
			{
				double lat1 = Double.parseDouble(l1);
				double latitude = lat1 + Double.parseDouble(l2) / 60.0;
				if (!isNorthActive)
					latitude = -latitude;
				
				double long1 = Double.parseDouble(ln1);
				double longitude = long1
						+ Double.parseDouble(ln2) / 60.0;
				if (!isEastActive)
					longitude = -longitude;
				String s;
				// The hour sign follows the longitude: western places get "-hour", while eastern
				// ones and an hour of "0" get "+", for example "+5".
				if(longitude<0 && !hour.equalsIgnoreCase("0"))
					s="-"+hour;
				else
					s="+"+hour;
				SQLiteDatabase mDb = null;
				try
				{		
					// Each insert opens and closes its own connection, as checkCityNameExists does
					// for its check.
					mDb =SQLiteDatabase.openDatabase("data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);		
					
					ContentValues values = new ContentValues();			
					values.put("city", city);
					values.put("latitude", latitude );
					values.put("longitude", longitude);
					values.put("tz_hour",s);
					values.put("tz_min",min);
					
					// An SQLiteException from opening, or -1 from insert, counts as a failure here.
					if(mDb.insert("cities", null, values) == -1)
						isSuccess=false;
				}
				catch(SQLiteException ex)
				{
					isSuccess=false;
				}
				if(mDb!=null)
					mDb.close();
			}
			// False when the city already exists, opening the database throws or the insert fails.
			return isSuccess;	
		}
		/**
		 * Scans every city name and compares it ignoring case. If opening fails or the table is
		 * empty, the exception is swallowed and the result is false.
		 */
		private boolean checkCityNameExists(String name) {
			
			SQLiteDatabase mDb = null;
			Cursor cur=null;
			boolean isExists=false;		
			
			try
			{
				try
				{
					mDb =SQLiteDatabase.openDatabase("data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				}catch(SQLiteException ex){}
				String u_name;
				cur=mDb.rawQuery("Select city from cities",null );
				cur.moveToFirst();
				do
				{
					u_name= cur.getString(cur.getColumnIndex("city"));
				
					if(u_name.equalsIgnoreCase(name))
					{
						isExists=true;
						break;					
					}
				}while(cur.moveToNext());						
				
			}
			catch(Exception ex)
			{
				System.out.println(ex);
			}
			if(cur!=null)
				cur.close();
			if(mDb!=null)
				mDb.close();		

			return isExists;	
		}
	}
	
}
