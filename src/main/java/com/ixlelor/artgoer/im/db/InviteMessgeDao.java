/*
 * Reads and updates the notice table through the shared DbOpenHelper, opening the database through
 * it on every call; only cursors are closed here. Read marks set status to 1 on rows matched by
 * user and type, by type alone, or by message id, and deletes match user and type.
 */
package com.ixlelor.artgoer.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlelor.artgoer.data.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Push and IM notices in im.db: who sent them (userId), the message id, the push type
 * ("1" attention, "2"/"4" praise, "3"/"5" reply) and the read status (0 unread, 1 read).
 */
public class InviteMessgeDao {
	static final String TABLE_NAME = "invite_message";
	static final String COLUMN_NAME_ID = "id";
	static final String COLUMN_NAME_USER_ID = "userId";
	static final String COLUMN_NAME_MSG_ID = "msgId";
	static final String COLUMN_NAME_PUSH_TYPE = "pushType";
	static final String COLUMN_NAME_STATUS = "status";

	private DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 获取全部推送消息
	 */
	public List<InviteMessage> getMessagesList() {
		List<InviteMessage> msgs = new ArrayList<InviteMessage>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ordered by id descending, so the most recently inserted notice comes first; an empty
		// table gives an empty list, never null.
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " order by " + COLUMN_NAME_ID + " desc", null);
		try {
			while (cursor.moveToNext()) {
				InviteMessage msg = new InviteMessage();
				msg.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_USER_ID)));
				msg.setMsgId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_MSG_ID)));
				msg.setPushType(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PUSH_TYPE)));
				msg.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_STATUS)));
				msgs.add(msg);
			}
		} finally {
			// Runs even if a column read throws, so the cursor is never left open.
			cursor.close();
		}
		return msgs;
	}

	/**
	 * 设置某用户某类推送消息为已读
	 */
	public void setMessageRead(String userId, String pushType) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_STATUS, 1);
		// Both the user and the type must match; matching no rows changes nothing and raises no
		// error.
		dbHelper.getWritableDatabase().update(TABLE_NAME, values,
				COLUMN_NAME_USER_ID + " = ? and " + COLUMN_NAME_PUSH_TYPE + " = ?",
				new String[] { userId, pushType });
	}

	/**
	 * 设置某类推送消息全部为已读
	 */
	public void setAllAttentMessageRead(String pushType) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_STATUS, 1);
		dbHelper.getWritableDatabase().update(TABLE_NAME, values,
				COLUMN_NAME_PUSH_TYPE + " = ?", new String[] { pushType });
	}

	/**
	 * 设置某条消息为已读
	 */
	public void updateMessageRead(String msgId) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_STATUS, 1);
		// Every row with this msgId is marked, if there is more than one.
		dbHelper.getWritableDatabase().update(TABLE_NAME, values,
				COLUMN_NAME_MSG_ID + " = ?", new String[] { msgId });
	}

	/**
	 * 某条消息是否已读
	 */
	public boolean getMessageRead(String msgId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, new String[] { COLUMN_NAME_STATUS },
				COLUMN_NAME_MSG_ID + " = ?", new String[] { msgId }, null, null, null);
		try {
			// No matching row gives false; with several rows for the same msgId only the first one
			// returned decides.
			return cursor.moveToFirst() && cursor.getInt(0) == 1;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 删除某用户某类推送消息
	 */
	public void deleteMessage(String userId, String pushType) {
		// Removes every row matching both the user and the type.
		dbHelper.getWritableDatabase().delete(TABLE_NAME,
				COLUMN_NAME_USER_ID + " = ? and " + COLUMN_NAME_PUSH_TYPE + " = ?",
				new String[] { userId, pushType });
	}
}
