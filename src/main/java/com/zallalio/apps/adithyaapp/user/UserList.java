/*
 * Shows the user records stored in the SQLite table UserTable as a list, and lets the user either
 * pick one or delete records in an edit mode. onCreate builds the action bar and then calls
 * setupListView, which reads every row into a fresh adapter. The edit menu item flips canShowAll,
 * which getView reads each time it binds a row to show or hide that row's delete button. A delete
 * removes matching rows by name and then calls setupListView again to rebuild the list. Tapping a
 * row reports that user to the static observer, if one is set, and closes the screen.
 */
package com.zallalio.apps.adithyaapp.user;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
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
import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.settings.MySettings;

import java.util.ArrayList;

public class UserList extends SherlockActivity
{
	private ActionBar mActionBar;
	private LayoutInflater mInflater;
	private View mCustomView;

	/**
	 * Static, so it is shared by every instance of this screen and kept until
	 * setUserSelectionChangedObserver replaces it; while it is null, tapping a row only closes the
	 * screen.
	 */
	private static UserSelectionObserver mUserChangedObserver;
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.menu_userlist, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private MyCustomAdapter userDataAdapter;
	/**
	 * Toggled by the edit menu item and read by getView on every bind, so notifyDataSetChanged is
	 * enough to show or hide all delete buttons.
	 */
	boolean canShowAll = false;

	private void initActionBar()
	{
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setTitle(" Records ");
		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);
		Button btn = (Button) mCustomView.findViewById(R.id.button2);
		// The button that opens the overflow menu shows up to Gingerbread MR1, or from Ice Cream
		// Sandwich on with a hardware menu key. Otherwise it is INVISIBLE, so it keeps its space;
		// API 11 to 13 always fall in this branch.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && ViewConfiguration
						.get(this).hasPermanentMenuKey()))
		{
			btn.setVisibility(View.VISIBLE);
		} else
		{
			btn.setVisibility(View.INVISIBLE);
		}

		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UserList.this.openOptionsMenu();
			}
		});
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		mActionBar.setCustomView(mCustomView, lp);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bar_navigation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
		// Uses the same left-slide exit as onBackPressed, so up and back look alike.
		case android.R.id.home:
			this.finish();
			this.overridePendingTransition(R.anim.left_slide_in,
					R.anim.left_slide_out);
			break;
		case R.id.action_home:
		{
			Intent intent = new Intent(this, HomeScreen.class);
			// CLEAR_TOP removes the activities above an existing HomeScreen instance in the task
			// instead of stacking a new copy on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);
		}
			break;
		case R.id.action_settings:
		{
			Intent intent = new Intent(this, MySettings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);
		}
			break;
		case R.id.action_about:
		{
			Intent intent = new Intent(this, AboutUs.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);
		}
			break;

		// Redraws the current rows with the toggled mode without reloading them from the database.
		case R.id.action_edit:
			canShowAll = !canShowAll;

			userDataAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}

		return true;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_user_list);
		initActionBar();
		overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);

		setupListView();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		UserList.this.finish();
		UserList.this.overridePendingTransition(R.anim.left_slide_in,
				R.anim.left_slide_out);
	}

	private class MyCustomAdapter extends ArrayAdapter<User>
	{

		/**
		 * getView reads rows from this copy, not from the superclass list, so the adapter's data
		 * stays as it was at construction; a refresh builds a new adapter instead.
		 */
		private ArrayList<User> userList = new ArrayList<User>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<User> userList)
		{
			super(context, textViewResourceId, userList);
			this.userList.addAll(userList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder;

			// The click listener is attached only when a row view is first inflated. Recycled
			// views keep it, and it reads the user from the button tag, which is reset on every
			// bind below.
			if (convertView == null)
			{
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.lyt_user_info, null);

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.delete = (Button) convertView
						.findViewById(R.id.btn_delete);
				holder.delete
						.setBackgroundResource(R.drawable.menu_button_background_selector);
				convertView.setTag(holder);
				if (canShowAll)
					holder.delete.setVisibility(View.VISIBLE);
				else
				{
					holder.delete.setVisibility(View.INVISIBLE);
				}

				holder.delete.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						Button cb = (Button) v;
						User user = (User) cb.getTag();
						deleteUser(user);
						Toast.makeText(getApplicationContext(),
								"\" " + user.getName() + "\"  deleted",
								Toast.LENGTH_SHORT).show();
					}
				});

			} else
			{
				holder = (ViewHolder) convertView.getTag();
				if (canShowAll)
					holder.delete.setVisibility(View.VISIBLE);
				else
				{
					holder.delete.setVisibility(View.INVISIBLE);
				}
			}

			User user = userList.get(position);

			holder.name.setText(user.getName());
			holder.delete.setText(" Delete ");
			// Deleting always acts on the user the row shows now, even after the view has been
			// recycled for another position.
			holder.delete.setTag(user);
			return convertView;

		}

		private class ViewHolder
		{
			TextView name;
			Button delete;
		}
	}

	/**
	 * Deletes every row whose Name equals this user's name, so duplicates go together. SQLite
	 * errors are ignored, and the list is reloaded either way.
	 */
	private void deleteUser(User user)
	{
		SQLiteDatabase mDb = null;
		try
		{
			mDb = SQLiteDatabase.openDatabase(
					"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			mDb.delete("UserTable", "Name=?",
					new String[] { user.getName() });
		} catch (SQLiteException se)
		{
		} finally
		{
			if (mDb != null)
			{
				mDb.close();
			}

		}
		setupListView();

	}

	/**
	 * Callback that receives the record tapped in the list before this screen closes.
	 */
	public static interface UserSelectionObserver
	{
		void onUserSelectionChanged(User selectedUser);
	}
	/**
	 * Each call opens the database, reads all rows, closes it and installs a new adapter and click
	 * listener. Each User is built with "0" and false plus the row's columns.
	 */
	private void setupListView()
	{
		ListView userListview = (ListView) findViewById(R.id.thelist);
		userListview.setCacheColorHint(0);

		TextView txt = (TextView) findViewById(R.id.no_contents);
		// The empty-list message is five units larger than the configured size, for example 14
		// becomes 19.
		txt.setTextSize(MyConfig.getFontSize() + 5);
		userListview.setEmptyView(txt);

		ArrayList<User> userList = new ArrayList<User>();
		SQLiteDatabase mDb = null;
		Cursor cur = null;
		try
		{
			try
			{
				mDb = SQLiteDatabase.openDatabase(
						"data/data/com.zallalio.apps.adithyaapp/databases/adithya.db", null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (SQLiteException e)
			{
			}
			// If the open failed, mDb is null here and this throws; the outer catch then leaves
			// the list empty.
			cur = mDb.rawQuery(
					"Select * from UserTable",
					null);
			// On an empty table this returns false, but the do-while still reads once, which
			// throws; the catch then leaves the list empty and the empty view appears.
			cur.moveToFirst();
			do
			{
				String name = cur.getString(cur
						.getColumnIndex("Name"));
				String date = cur.getString(cur
						.getColumnIndex("Date"));
				String time = cur.getString(cur
						.getColumnIndex("Time"));
				String place = cur.getString(cur
						.getColumnIndex("Place"));

				double timezone = cur.getDouble(cur
						.getColumnIndex("TimeZoneValue"));
				double latitude = cur.getDouble(cur
						.getColumnIndex("Latitude"));
				double longitude = cur.getDouble(cur
						.getColumnIndex("Longitude"));
				User user = new User("0", name, date, time, place, timezone,
						latitude, longitude, false);
				userList.add(user);

			} while (cur.moveToNext());

		} catch (Exception e)
		{
			System.out.println(e);
		}
		// Closing happens after the catch, so the cursor and database are released whether or not
		// reading failed.
		if (cur != null)
		{
			cur.close();
		}
		if (mDb != null)
		{
			mDb.close();
		}
		// create an adapter from the list of users
		userDataAdapter = new MyCustomAdapter(this,
				R.layout.lyt_user_info, userList);
		userDataAdapter.setNotifyOnChange(true);

		userListview.setAdapter(userDataAdapter);
		userListview.setCacheColorHint(0);
		userDataAdapter.notifyDataSetChanged();

		userListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Returns the adapter's User for the row; the observer is notified before finish
				// so it receives the choice first.
				final User user = (User) parent.getItemAtPosition(position);
				// notify the observer of the selected user
				if (mUserChangedObserver != null)
				{
					mUserChangedObserver.onUserSelectionChanged(user);
				}

				UserList.this.finish();
				UserList.this.overridePendingTransition(
						R.anim.left_slide_in, R.anim.left_slide_out);
			}
		});
	}

	/**
	 * Replaces any earlier observer; passing null stops notifications.
	 */
	public static void setUserSelectionChangedObserver(
			UserSelectionObserver observer)
	{
		mUserChangedObserver = observer;
	}
}
