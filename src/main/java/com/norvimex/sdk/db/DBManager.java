/*
 * Stores saved user login records in the SQLite table tb_user, reads them back, and can delete
 * them all. Every public method opens its own DBHelper and closes it before returning, so no
 * database handle stays open between calls. findFirst turns one row into a map from column name to
 * string value. hasAccount and getAccessToken are built on findFirst, and each runs its own query.
 * The class is a process-wide singleton reached through me().
 */
package com.norvimex.sdk.db;

import android.database.Cursor;

import com.norvimex.sdk.util.CommUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 数据库管理
 */
public class DBManager {

    //私有构造器，不允许外部创建
    private DBManager() {

    }

    /**
     * Returns the single instance held by the enum; the private constructor stops code outside the
     * class from making another.
     */
    public static DBManager me() {

        return DBManagerSingleton.INSTANCE.getInstance();
    }

    /**
     * 实例化 DBHelper
     *
     * @return
     */
    public DBHelper getHelper() {
        // Each call builds a new helper, so whoever gets one has to close it; the methods here
        // pass it to close when they are done.
        return new DBHelper();
    }

    /**
     * 关闭数据库对象
     *
     * @param helper
     */
    private void close(DBHelper helper) {
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * 插入
     *
     */
    public void insert(long userId, String username, String openId, String accessToken, int platformType) {
        DBHelper helper = getHelper();
        // Values are passed as bound arguments, not spliced into the SQL text, and their order has
        // to match the five column names.
        helper.getWritableDatabase().execSQL("INSERT INTO tb_user (UserID,Username,OpenID,AccessToken,PlatformType) VALUES (?,?,?,?,?);", new Object[]{userId, username, openId, accessToken, platformType});

        close(helper);

    }

    public Map<String, String> findFirst() {
        Map<String, String> map = new HashMap<>();
        DBHelper helper = getHelper();
        String sql = "SELECT * FROM tb_user";
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);

        // With a null cursor or no rows this block is skipped, and the empty map is returned
        // below.
        if (cursor != null && cursor.getCount() > 0) {
            // Reads the last row the cursor holds; the query has no ORDER BY, so SQLite decides
            // that order.
            cursor.moveToLast();

            // Every column is read as a string, so an integer UserID of 42 comes back as "42".
            String userId = cursor.getString(cursor.getColumnIndex("UserID"));
            String username = cursor.getString(cursor.getColumnIndex("Username"));
            String openId = cursor.getString(cursor.getColumnIndex("OpenID"));
            String accessToken = cursor.getString(cursor.getColumnIndex("AccessToken"));
            String platformType = cursor.getString(cursor.getColumnIndex("PlatformType"));

            map.put("UserID", userId);
            map.put("Username", username);
            map.put("OpenID", openId);
            map.put("AccessToken", accessToken);
            map.put("PlatformType", platformType);

            cursor.close();
            close(helper);

            return map;
        }

        if (cursor != null) {
            cursor.close();
        }
        close(helper);

        return map;
    }

    /**
     * 清空表
     */
    public void clearTable() {
        DBHelper helper = getHelper();
        // A null where clause deletes every row but keeps the table.
        helper.getWritableDatabase().delete("tb_user", null, null);
        close(helper);
    }

    /**
     * 是否已保存账号
     *
     * @return
     */
    public boolean hasAccount() {
        Map<String, String> map = findFirst();

        // True when findFirst found a row; it returns an empty map only when the table has no
        // rows.
        return !map.isEmpty();
    }

    /**
     * 从本地数据库中获取访问令牌
     *
     * @return
     */
    public String getAccessToken() {
        Map<String, String> map = findFirst();
        // With no saved row the method returns an empty string rather than null.
        if (map.isEmpty()) {
            return "";
        } else {
            return CommUtil.null2String(map.get("AccessToken"));
        }
    }


    /**
     * @describe 枚举单例实现方式
     */
    private enum DBManagerSingleton {
        INSTANCE;

        private DBManager instance;

        //枚举类型是线程安全的，并且只会装载一次
        DBManagerSingleton() {
            // Runs once, when the enum class is initialised on the first call to me().
            instance = new DBManager();
        }

        public DBManager getInstance() {
            return instance;
        }
    }

}
