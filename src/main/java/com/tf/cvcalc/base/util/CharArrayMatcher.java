package com.tf.cvcalc.base.util;

/**
 * Tells whether a character array holds a string at a given offset.
 */
public class CharArrayMatcher {

    /**
     * True when chars holds s from offset on; false where s runs past the end.
     */
    public static boolean matchesAt(char[] chars, int offset, String s) {
        return matches(chars, offset, s, false);
    }

    /**
     * The same as matchesAt, ignoring case.
     */
    public static boolean matchesAtIgnoreCase(char[] chars, int offset, String s) {
        return matches(chars, offset, s, true);
    }

    private static boolean matches(char[] chars, int offset, String s, boolean ignoreCase) {
        return new String(chars).regionMatches(ignoreCase, offset, s, 0, s.length());
    }
}
