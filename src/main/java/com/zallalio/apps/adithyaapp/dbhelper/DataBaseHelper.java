/*
 * Builds the SQLite database file, only if the file does not exist yet, by running an SQL script
 * from the assets line by line inside one transaction. If a statement fails, the half-built file
 * is deleted and an IOException is thrown, so the next call starts over. The database is closed
 * when the call ends, whether it succeeded or not.
 */
package com.zallalio.apps.adithyaapp.dbhelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Creates the app database at the path every screen opens, the first time the app runs, from the
 * SQL script assets/adithya.sql (tables cities and UserTable, and the starting cities).
 */
public class DataBaseHelper {

	private static final String DB_PATH = "data/data/com.zallalio.apps.adithyaapp/databases/";
	private static final String DB_NAME = "adithya.db";
	private static final String DB_SCRIPT = "adithya.sql";

	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	/** Creates the database unless it is already there. */
	public void createDataBase() throws IOException {
		File dbFile = new File(DB_PATH + DB_NAME);
		// The file's presence is the only check, so an existing file, even an empty one, is never
		// rebuilt.
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				myContext.getAssets().open(DB_SCRIPT), "UTF-8"));
		try {
			myDataBase = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
			myDataBase.beginTransaction();
			// One statement per line; blank lines and "--" comments are skipped.
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Each trimmed line must be a whole statement. A statement spread over several
				// lines would be run one line at a time.
				if (line.length() > 0 && !line.startsWith("--")) {
					myDataBase.execSQL(line);
				}
			}
			myDataBase.setTransactionSuccessful();
			myDataBase.endTransaction();
		} catch (SQLException e) {
			close();
			dbFile.delete();
			throw new IOException("Unable to create database", e);
		} finally {
			close();
			reader.close();
		}
	}

	/**
	 * close sets the field to null, so the second call from finally, after the one in catch, does
	 * nothing.
	 */
	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
			myDataBase = null;
		}
	}
}
