/*
 * Counts app launches in the "apprater" preferences. Once at least seven launches are counted and
 * three days have passed since the first one, it shows a dialog with three buttons. Rate and "No,
 * thanks" set "dontshowagain", so every later call to app_launched returns at once. Later sets the
 * count back to zero, so seven more launches are needed before the next prompt.
 */
package com.zallalio.apps.adithyaapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks once to rate the app, after it has been launched often enough over enough days. The
 * counts are kept in the "apprater" preferences.
 */
public class AppRater {
	private final static String APP_TITLE = "Adithya";
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		// The count includes this launch, so the seventh call is the first one that can reach the
		// prompt.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch is stored yet. The first call stores the current time, and
		// the three days run from that moment.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Three days are 3 * 24 * 60 * 60 * 1000L = 259,200,000 ms; the L makes the last product a
		// long. Both conditions must hold: seven launches in one day still wait for day three, and
		// an old install with few launches waits for its seventh launch.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= date_firstLaunch
						+ (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L)) {
			showRateDialog(mContext, editor);
		}
		// This commit runs right after show returns, before any button is pressed. A button's own
		// commit therefore lands after this launch's count; Later's zero, for example, replaces
		// it.
		editor.commit();
	}

	private static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(mContext)
				.setTitle("Rate " + APP_TITLE)
				.setMessage("If you enjoy using " + APP_TITLE
						+ ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// This is the same editor app_launched used, and its edits were already
						// committed, so this commit writes only the flag.
						editor.putBoolean("dontshowagain", true).commit();
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + mContext.getPackageName())));
						dialog.dismiss();
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Count the launches again before the next prompt.
						editor.putLong("launch_count", 0).commit();
						dialog.dismiss();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true).commit();
						dialog.dismiss();
					}
				}).show();
	}
}
