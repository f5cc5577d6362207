/*
 * Opens the SDK's SQLite database in the host Activity's context and, when it is first created,
 * makes tb_user, which stores logged-in accounts and their access tokens.
 */
package com.norvimex.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;

/**
 * @describe 数据库，保存已登录的账号
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper() {
        // Requires init to have run, since the context is the Activity stored by EgmSDK.
        super(EgmSDK.me().getActivity(), EgmSDKConstant.DATABASE_NAME, null, EgmSDKConstant.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_user (ID INTEGER PRIMARY KEY AUTOINCREMENT, UserID INTEGER, Username TEXT, OpenID TEXT, AccessToken TEXT, PlatformType INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有版本1，尚无升级
    }
}
