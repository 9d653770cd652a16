/*
 * One shared SQLiteOpenHelper for im.db. The create statement takes its table and column names
 * from InviteMessgeDao's constants, so the two classes must stay in step.
 */
package com.ixlelor.artgoer.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's im.db, which holds the table of push and IM notices kept with their read status.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "im.db";

	/**
	 * The auto-numbered id gives insertion order, which the list query sorts by; status is an
	 * integer, and the other columns are text.
	 */
	private static final String CREATE_INVITE_MESSAGE_TABLE = "CREATE TABLE "
			+ InviteMessgeDao.TABLE_NAME + " ("
			+ InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ InviteMessgeDao.COLUMN_NAME_USER_ID + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_MSG_ID + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_PUSH_TYPE + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_STATUS + " INTEGER);";

	private static DbOpenHelper instance;

	private DbOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Synchronized so that two threads can't create two helpers. The application context is kept
	 * so that the helper holds no activity alive.
	 */
	public static synchronized DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created.
		db.execSQL(CREATE_INVITE_MESSAGE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
