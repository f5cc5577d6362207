/*
 * Checks the saved-account table through DBManager. After clearTable it must report no row, no
 * account and an empty access token. After two inserts, findFirst must return the later row, with
 * every column read back as text.
 */
package com.norvimex.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvimex.sdk.SDKTestSupport;

import org.junit.Test;

import java.util.Map;

public class DBManagerTest extends SDKTestSupport {

    @Test
    public void emptyTableAnswersNoAccount() {
        // A row is inserted first, so the test shows that clearTable removes existing rows.
        DBManager.me().insert(1, "one", "open1", "token1", 4);
        DBManager.me().clearTable();
        assertTrue(DBManager.me().findFirst().isEmpty());
        assertFalse(DBManager.me().hasAccount());
        assertEquals("", DBManager.me().getAccessToken());
    }

    @Test
    public void findFirstReadsTheLastSavedRow() {
        DBManager.me().insert(1, "one", "open1", "token1", 4);
        DBManager.me().insert(2, "two", "open2", "token2", 3);
        // Although the method is named findFirst, it must give the row inserted last, with its
        // numbers returned as the strings 2 and 3.
        Map<String, String> row = DBManager.me().findFirst();
        assertEquals("2", row.get("UserID"));
        assertEquals("two", row.get("Username"));
        assertEquals("open2", row.get("OpenID"));
        assertEquals("3", row.get("PlatformType"));
        assertTrue(DBManager.me().hasAccount());
        assertEquals("token2", DBManager.me().getAccessToken());
    }
}
