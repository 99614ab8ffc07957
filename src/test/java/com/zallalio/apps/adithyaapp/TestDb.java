package com.zallalio.apps.adithyaapp;

import java.io.File;

/** The database path that the app opens, relative to the tests' working folder. */
public final class TestDb {
	public static final String PATH = "data/data/com.zallalio.apps.adithyaapp/databases/adithya.db";

	private TestDb() {
	}

	/** Removes the database, so that the next HomeScreen start makes it anew. */
	public static void reset() {
		new File(PATH).delete();
	}
}
