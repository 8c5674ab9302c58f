/*
 * Keeps friend-request push records in a local SQLite table, with each row tagged by the login id
 * it was stored for. One shared instance is created through getInstance, and its constructor
 * passes the table's create statement to DbHelper. addHaoYou inserts a record and stamps it with
 * the current date. getHaoYouTData reads back one login id's records, newest first, and each
 * returned object carries its row _id. delHaoYouT takes that _id to remove a single row.
 */
package com.welvano.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvano.Model.PushAddFriData;

import java.util.ArrayList;
import java.util.List;

public class AddHaoYouDao {
	private DbHelper dbHelper;
	
	private static AddHaoYouDao instance;
	private AddHaoYouDao(Context context) {
		String databaseName = "addhaoyou.db";
		int version = 1;
		String sql = "create table addhaoyou (_id integer primary key autoincrement, addtype varchar(20), " +
				" faccid varchar(20),headimg varchar(20),iscustom varchar(50),nickname varchar(20),pushtype varchar(20)"
				+" ,loginid varchar(20) , lasttime varchar(50));";
		dbHelper = new DbHelper(context, databaseName, null, version, sql);
	}
	/**
	 * Synchronized, so concurrent first calls build only one instance. Only the context from the
	 * first call is kept; contexts passed on later calls are ignored.
	 */
	public synchronized static AddHaoYouDao getInstance(Context context){
		if(null == instance){
			instance = new AddHaoYouDao(context);
		}
		return instance;
	}
	
	public void addHaoYou(PushAddFriData pushfri,String loginid){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// lasttime holds the insert date as text, and this is the value getHaoYouTData sorts on.
		values.put("lasttime", CommonUtil.getCurrentDate());
		values.put("addtype", pushfri.getAddtype());
		values.put("faccid", pushfri.getFaccid());
		values.put("headimg", pushfri.getHeadimg());
		values.put("iscustom", pushfri.getIscustom());
		values.put("nickname", pushfri.getNickname());
		values.put("pushtype", pushfri.getPushtype());
		values.put("loginid", loginid);
		db.insert("addhaoyou", null, values);
	}
	public boolean delHaoYouT(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Returns true only when a row with this _id existed and was removed; an unknown id
		// returns false.
		return db.delete("addhaoyou", "_id = "+id, null)>0;
	}

	public List<PushAddFriData> getHaoYouTData(String loginid) {
		List<PushAddFriData> list = new ArrayList<PushAddFriData>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// lasttime is compared as text, so the newest-first order is only as good as the stored
		// date strings. String.valueOf turns a null loginid into the text "null", which does not
		// match rows stored with a SQL NULL loginid.
		Cursor cursor = db.rawQuery("select * from addhaoyou where loginid = ? order by lasttime desc;",
				new String[]{String.valueOf(loginid)});
		while (cursor.moveToNext()) {
			// Column 0 is _id, the first column of the create statement under select *.
			int id = cursor.getInt(0);
			String addtype = cursor.getString(cursor.getColumnIndex("addtype"));
			String faccid = cursor.getString(cursor.getColumnIndex("faccid"));
			String headimg = cursor.getString(cursor.getColumnIndex("headimg"));
			String iscustom = cursor.getString(cursor.getColumnIndex("iscustom"));
			String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
			String pushtype = cursor.getString(cursor.getColumnIndex("pushtype"));
			String lasttime = cursor.getString(cursor.getColumnIndex("lasttime"));
			PushAddFriData pushfri = new PushAddFriData();
			pushfri.setId(id);
			pushfri.setAddtype(addtype);
			pushfri.setFaccid(faccid);
			pushfri.setIscustom(iscustom);
			// loginid comes from the argument rather than the row, because the where clause makes
			// them equal.
			pushfri.setLoginid(loginid);
			pushfri.setHeadimg(headimg);
			pushfri.setPushtype(pushtype);
			pushfri.setNickname(nickname);
			pushfri.setTime(lasttime);
			list.add(pushfri);
		}
		cursor.close();    //游标关闭
		return list;
	}
	
}
