/*
 * Stores rows for either the "history" table or the "xiaoxizhongxin" table in local SQLite through
 * one process-wide instance. The constructor picks the schema and database file from the table
 * name given to the first getInstance call. addXiaoXi inserts a row and then trims the oldest one,
 * using the ascending id list from getXiaoXiData1. getXiaoXiData reads one user's rows newest
 * first. All methods share the single DbHelper built at construction.
 */
package com.welvano.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvano.Model.XiaoXiM;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterDao {
    // 数据库帮助类
    private DbHelper dbHelper;
    private static MsgCenterDao instance;

    /**
     * Each known table gets its own database file at version 1, with its CREATE statement passed
     * to DbHelper. The history schema has name/address/starlevel/price columns, while the message
     * schema has goodsname/shopname/goodspic.
     */
    private MsgCenterDao(Context context, String tableName) {

        // 创建数据库
        if (!CommonUtil.isEmpty(tableName)) {
            if ("history".equals(tableName)) {
                String sql = "create table " + tableName + " (_id integer primary key autoincrement, "
                        + "name varchar(20), " + "address varchar(20), " + "loginid varchar(20),"
                        + "userindustry varchar(20)," + "starlevel varchar(20)," + "image varchar(50),"
                        + "shopid varchar(20)," + "price varchar(20) , " + "lasttime varchar(50));";
                dbHelper = new DbHelper(context, "history.db", null, 1, sql);
            } else if ("xiaoxizhongxin".equals(tableName)) {
                String sql = "create table " + tableName + " (_id integer primary key autoincrement, "
                        + "goodsname varchar(20), " + "shopname varchar(20), " + "loginid varchar(20),"
                        + "userindustry varchar(20)," + "shopid varchar(20)," + "goodspic varchar(50),"
                        + "lasttime varchar(50));";
                dbHelper = new DbHelper(context, "xiaoxizhongxin.db", null, 1, sql);
            }
        }
    }

    /**
     * Synchronized lazy singleton: context and tableName are used only on the first call, and
     * later calls return that same instance whatever arguments they pass.
     */
    public static synchronized MsgCenterDao getInstance(Context context, String tableName) {
        if (instance == null) {
            instance = new MsgCenterDao(context, tableName);
        }
        return instance;
    }

    /**
     * tableName selects the insert target, but the trimming count below always comes from the
     * xiaoxizhongxin table for this loginid.
     */
    public void addXiaoXi(String tableName, String loginid, String goodsname, String shopid,
                          String goodsPic, String userindustry, String shopname) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // lasttime is stored as text from CommonUtil.getCurrentDate, and both queries sort on that
        // text.
        values.put("lasttime", CommonUtil.getCurrentDate());
        values.put("goodsname", goodsname);
        values.put("shopname", shopname);
        values.put("shopid", shopid);
        values.put("goodspic", goodsPic);
        values.put("userindustry", userindustry);
        values.put("loginid", loginid);
        db.insert(tableName, null, values);
        // 存满30条数据，清除老一点的数据
        List<XiaoXiM> history = getXiaoXiData1(loginid);
        if (history.size() > 30) {
            delHistory(history.get(history.size() - 31).getId(), tableName);
        }
    }

    /**
     * 按id删除一条记录
     */
    public boolean delHistory(int id, String tableName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // id is an int, so concatenating it gives a plain numeric match such as "_id = 7".
        int count = db.delete(tableName, "_id = " + id, null);
        // True only when at least one row matched; an unknown id returns false.
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取所有的消息记录
     */
    public List<XiaoXiM> getXiaoXiData(String loginid) {
        List<XiaoXiM> history = new ArrayList<XiaoXiM>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Always reads the xiaoxizhongxin table, whatever table the instance was built for, newest
        // lasttime first.
        String sql = "select * from xiaoxizhongxin where loginid = ? order by lasttime desc;";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(loginid)});
        while (cursor.moveToNext()) {
            // Column 0 is _id, the autoincrement key declared first in the schema.
            int id = cursor.getInt(0);
            // The local names do not follow the columns; the setter calls below match each value
            // by the column it was read from, e.g. address holds shopid.
            int index1 = cursor.getColumnIndex("goodsname");
            String orderid = cursor.getString(index1);

            int index2 = cursor.getColumnIndex("shopid");
            String address = cursor.getString(index2);

            int index3 = cursor.getColumnIndex("goodspic");
            String logid = cursor.getString(index3);

            int index4 = cursor.getColumnIndex("shopname");
            String userindustry = cursor.getString(index4);

            int index5 = cursor.getColumnIndex("userindustry");
            String userstarlevel = cursor.getString(index5);

            int index6 = cursor.getColumnIndex("lasttime");
            String lasttime = cursor.getString(index6);

            XiaoXiM historyItem = new XiaoXiM();
            historyItem.setId(id);
            historyItem.setGoodsname(orderid);
            historyItem.setShopname(userindustry);
            historyItem.setShopId(address);
            historyItem.setGoodspic(logid);
            historyItem.setUserindustry(userstarlevel);
            // Copied from the argument rather than the row, since the query already filters on it.
            historyItem.setLoginId(loginid);
            historyItem.setTime(lasttime);
            history.add(historyItem);
        }
        cursor.close();
        return history;
    }

    /**
     * 获取所有消息记录的id，按时间升序
     */
    public List<XiaoXiM> getXiaoXiData1(String loginid) {
        List<XiaoXiM> history = new ArrayList<XiaoXiM>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only ids are filled in; addXiaoXi uses this ascending list solely to find the oldest row
        // to delete.
        String sql = "select * from xiaoxizhongxin where loginid = ? order by lasttime ASC;";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(loginid)});
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            XiaoXiM historyItem = new XiaoXiM();
            historyItem.setId(id);
            history.add(historyItem);
        }
        cursor.close();
        return history;
    }
}
