/*
 * Pins the MD5 helpers. Digests must be lowercase hex and repeatable. The double digest must equal
 * hashing twice, and the N-round form with zero rounds must return the input. A one-space salt
 * must act as no salt, while other salts are appended in braces. main must print the double digest
 * of its fixed input.
 */
package com.norvimex.sdk.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class MD5Test {

    @Test
    public void digestsAreLowercaseHexAndRepeatable() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.toMD5("123456"));
        assertEquals(MD5.toMD5(MD5.toMD5("123456")), MD5.toMD5LowerCaseX2("123456"));
        assertEquals(MD5.toMD5LowerCaseX2("123456"), MD5.toMD5LowerCaseXN("123456", 2));
        assertEquals("123456", MD5.toMD5LowerCaseXN("123456", 0));
        // A salt of one space gives the unsalted digest, while the salt x hashes abc{x}.
        assertEquals(MD5.toMD5("a"), MD5.toMD5("a", " "));
        assertEquals(MD5.toMD5("abc{x}"), MD5.toMD5("abc", "x"));
    }

    @Test
    public void mainPrintsTheDoubleDigest() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // System.out is swapped for a buffer and restored in finally, so a failure in main
            // cannot leave output redirected for later tests.
            MD5.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals(MD5.toMD5LowerCaseX2("123456"), printed.toString().trim());
    }
}
