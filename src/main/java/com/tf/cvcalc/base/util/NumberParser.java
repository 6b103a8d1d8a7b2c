package com.tf.cvcalc.base.util;

import java.util.regex.Pattern;

/**
 * Parses a number typed in a dialog, such as a font size: digits with an optional decimal part.
 */
public class NumberParser {

    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    /**
     * @throws NumberFormatException when text is not such a number, e.g. "", "1e3" or "-2"
     */
    public double parse(String text) {
        if (!NUMBER.matcher(text).matches()) {
            throw new NumberFormatException("not a number: \"" + text + "\"");
        }
        return Double.parseDouble(text);
    }
}
