package com.ixlatix.inf.tpp.helper;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The encoding of the values the app keeps in its shared preferences: UTF-8 text as Base64.
 * getDecodeTEXT(getEncodedTEXT(s)) gives s back; "" stays "".
 */
public class EncoderString {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String getEncodedTEXT(String text) {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String getDecodeTEXT(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
    }
}
