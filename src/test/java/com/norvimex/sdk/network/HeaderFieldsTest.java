/*
 * Checks how HeaderFields builds its header map. Standard headers get defaults when unset.
 * Extension headers are merged afterwards and add values to a same-named standard header rather
 * than replacing it.
 */
package com.norvimex.sdk.network;

import static org.junit.Assert.assertEquals;

import com.norvimex.sdk.network.bean.HeaderFields;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HeaderFieldsTest {

    @Test
    public void unsetFieldsGetTheirDefaults() {
        Map<String, List<String>> headers = new HeaderFields().buildHeaderFields();
        assertEquals(Collections.singletonList("*/*"), headers.get("Accept"));
        assertEquals(Collections.singletonList("zh-cn"), headers.get("Accept-Language"));
        assertEquals(Collections.singletonList("gzip,deflate"), headers.get("Accept-Encoding"));
        assertEquals(Collections.singletonList("application/x-www-form-urlencoded"), headers.get("Content-Type"));
        // Host defaults to the empty string and is still present as a one-element list.
        assertEquals(Collections.singletonList(""), headers.get("Host"));
    }

    @Test
    public void extensionHeadersAreAddedAfterTheStandardOnes() {
        HeaderFields fields = new HeaderFields();
        fields.setUser_Agent("game/1.0");
        fields.getExtendHeader().put("Access-Token", Collections.singletonList("abc"));
        // Puts an extension Accept entry alongside the default one.
        fields.getExtendHeader().put("Accept", Collections.singletonList("application/json"));
        Map<String, List<String>> headers = fields.buildHeaderFields();
        // Setting User_Agent fills the hyphenated User-Agent header.
        assertEquals(Collections.singletonList("game/1.0"), headers.get("User-Agent"));
        assertEquals(Collections.singletonList("abc"), headers.get("Access-Token"));
        assertEquals(Arrays.asList("*/*", "application/json"), headers.get("Accept"));
    }
}
