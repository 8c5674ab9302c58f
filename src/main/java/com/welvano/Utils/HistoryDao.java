/*
 * Keeps a local record of the shops each login has visited, in a SQLite table opened through
 * DbHelper. The single instance is built by the first getInstance call, and that call's table name
 * goes into the create statement. The data methods take the table name again, so callers must pass
 * the same name. addHistory deletes any row for the login and shop before inserting a new one.
 * That leaves one row per pair and gives the newest visit the highest _id, which getHistory sorts
 * on.
 */
package com.welvano.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvano.Model.HisNameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shops a user has looked at (浏览记录), one row per login and shop, in the local "history"
 * table.
 */
public class HistoryDao {

    private static HistoryDao instance;

    private final DbHelper dbHelper;

    private HistoryDao(Context context, String tableName) {
        // This statement runs only when history.db is first created, at version 1. onUpgrade does
        // nothing, so editing the columns here does not change a database that already exists.
        String sql = "create table " + tableName + " (_id integer primary key autoincrement, "
                + "name varchar(20), address varchar(20), loginid varchar(20), "
                + "userindustry varchar(20), starlevel varchar(20), image varchar(50), "
                + "shopid varchar(20), price varchar(20), lasttime varchar(50));";
        // The application context is kept rather than the caller's, because the singleton outlives
        // any one screen.
        dbHelper = new DbHelper(context.getApplicationContext(), "history.db", null, 1, sql);
    }

    /**
     * The first caller's table name is the one used.
     */
    public static synchronized HistoryDao getInstance(Context context, String tableName) {
        if (instance == null) {
            instance = new HistoryDao(context, tableName);
        }
        return instance;
    }

    /**
     * Records a visit to a shop now; an earlier row for the same login and shop is replaced.
     */
    public void addHistory(String tableName, String loginid, String name, String shopid, String image,
                           String starlevel, String userindustry, String address, String price) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting first means a revisit moves the shop to the top instead of adding a duplicate
        // row.
        db.delete(tableName, "loginid = ? and shopid = ?", new String[]{String.valueOf(loginid), String.valueOf(shopid)});
        ContentValues values = new ContentValues();
        // The current time is stored in milliseconds in a text column and comes back from
        // getString as its digits.
        values.put("lasttime", CommonUtil.getCurrentDate());
        values.put("name", name);
        values.put("address", address);
        values.put("loginid", loginid);
        values.put("userindustry", userindustry);
        values.put("starlevel", starlevel);
        values.put("image", image);
        values.put("shopid", shopid);
        values.put("price", price);
        db.insert(tableName, null, values);
    }

    /**
     * The login's visits, newest first (a revisit is stored as a new row, so the row order is the
     * visit order).
     */
    public List<HisNameBean> getHistory(String tableName, String loginid) {
        List<HisNameBean> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Sorting by _id descending works because _id autoincrements and each revisit gets a fresh
        // row.
        Cursor cursor = db.query(tableName, null, "loginid = ?", new String[]{String.valueOf(loginid)},
                null, null, "_id desc");
        try {
            while (cursor.moveToNext()) {
                list.add(new HisNameBean(
                        cursor.getString(cursor.getColumnIndexOrThrow("lasttime")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("starlevel")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image")),
                        cursor.getString(cursor.getColumnIndexOrThrow("shopid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("userindustry"))));
            }
        } finally {
            // The cursor is closed even if getColumnIndexOrThrow throws because a column is
            // missing.
            cursor.close();
        }
        return list;
    }

    /**
     * Removes every row for this login and shop; this is at most one row when all rows come from
     * addHistory.
     */
    public void deleteHistory(String tableName, String loginid, String shopid) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(tableName, "loginid = ? and shopid = ?", new String[]{String.valueOf(loginid), String.valueOf(shopid)});
    }
}
